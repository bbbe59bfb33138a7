/*
 * The download of one Release, shared by every UpdateActivity showing it. A worker thread copies
 * the release URL to a temporary file while hashing it, checks the size and SHA-256, then moves it
 * to cacheDir/camille-updater/update.apk, the file UpdateProvider serves. state goes "downloading",
 * "verifying", then "ready" or "failed"; each change of state or percent is posted to the main
 * thread and renders the observing activity, if any.
 */
package studio.beldavan.updater;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class Download {
    private static Download current;
    private static final Object FILES = new Object();
    private final Release release;
    private final File dir;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UpdateActivity observer;
    volatile String state = "downloading";
    volatile int percent;

    private Download(Context context, Release release) {
        this.release = release;
        this.dir = new File(context.getCacheDir(), "camille-updater");
    }

    /** The running or finished job for this release; a fresh one when there is none or it failed. */
    static synchronized Download obtain(Context context, Release release) {
        if (current == null || "failed".equals(current.state) || current.release.code != release.code || !current.release.sha256.equals(release.sha256)) {
            current = new Download(context, release);
            Download job = current;
            new Thread(() -> { synchronized (FILES) { job.run(); } }, "camille-update-download").start();
        }
        return current;
    }

    void observe(UpdateActivity activity) { observer = activity; }
    void detach(UpdateActivity activity) { if (observer == activity) observer = null; }

    private void run() {
        File temp = new File(dir, "update.apk.part"), apk = new File(dir, "update.apk");
        try {
            dir.mkdirs();
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            long done = 0;
            try (InputStream in = new URL(release.url).openStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[16384];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n); digest.update(buffer, 0, n); done += n;
                    publish("downloading", (int) Math.min(100, done * 100 / release.size));
                }
            }
            publish("verifying", percent);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) hex.append(String.format("%02x", b));
            if (done != release.size || !hex.toString().equalsIgnoreCase(release.sha256) || !temp.renameTo(apk)) throw new IOException("Bad update file");
            publish("ready", 100);
        } catch (IOException | NoSuchAlgorithmException e) {
            temp.delete(); apk.delete();
            publish("failed", percent);
        }
    }

    private void publish(String state, int percent) {
        if (state.equals(this.state) && percent == this.percent) return;
        this.percent = percent; this.state = state;
        main.post(() -> { if (observer != null) observer.render(); });
    }
}
