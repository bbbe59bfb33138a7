/*
 * Exposes the downloaded update APK to other apps as one read-only content URI, and also creates
 * the shared UpdateChecker when the app starts. getApkFile accepts only the package-specific
 * authority with path /update.apk and maps it to a fixed file in the cache directory. openFile and
 * query both resolve through that check. Insert, update and delete always throw.
 */
package studio.beldavan.updater;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.updater.UpdateChecker;

import java.io.File;
import java.io.FileNotFoundException;

import studio.beldavan.groceries.R;

public final class UpdateProvider extends ContentProvider {
    public final File getApkFile(Uri uri) throws FileNotFoundException {
        // Both checks must pass; any other authority or path yields FileNotFoundException instead
        // of a file.
        if (!uri.getAuthority().equals(getContext().getPackageName() + ".camille-updater") || !"/update.apk".equals(uri.getPath())) {
            throw new FileNotFoundException();
        }
        return new File(getContext().getCacheDir(), "camille-updater/update.apk");
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String getType(Uri uri) {
        return "application/vnd.android.package-archive";
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean onCreate() {
        Application application = (Application) getContext().getApplicationContext();
        // The checker is created once per process, and only when the app id string is non-empty;
        // with an empty id no update checks are ever registered.
        if (UpdateChecker.instance == null && !application.getString(R.string.camille_update_app_id).isEmpty()) {
            UpdateChecker updateChecker = new UpdateChecker(application);
            UpdateChecker.instance = updateChecker;
            application.registerActivityLifecycleCallbacks(updateChecker);
        }
        // Returns true even when no checker was created, so the provider itself always stays
        // usable.
        return true;
    }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Any mode other than exactly "r", such as "rw" or "w", is rejected before the file path
        // is even resolved.
        if (!"r".equals(mode)) {
            throw new FileNotFoundException("Read only");
        }
        return ParcelFileDescriptor.open(getApkFile(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            File apkFile = getApkFile(uri);
            if (projection == null) {
                // Without a projection the cursor has two columns, the display name and the size.
                projection = new String[]{"_display_name", "_size"};
            }
            MatrixCursor matrixCursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            // Columns that are not recognised stay null in the single row.
            for (int i = 0; i < projection.length; i++) {
                if ("_display_name".equals(projection[i])) {
                    row[i] = "update.apk";
                }
                if ("_size".equals(projection[i])) {
                    // The size is the current file length; File.length gives 0 when the file is
                    // not there yet.
                    row[i] = Long.valueOf(apkFile.length());
                }
            }
            matrixCursor.addRow(row);
            return matrixCursor;
        } catch (FileNotFoundException e) {
            // A rejected URI returns a null cursor instead of throwing, unlike openFile.
            return null;
        }
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
