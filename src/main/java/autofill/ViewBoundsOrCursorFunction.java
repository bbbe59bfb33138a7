/*
 * Four-argument function with two unrelated jobs chosen by kind. Kind 0 writes view bounds into a
 * ViewStructure. Any other kind acts as a SQLite cursor factory that binds a query's arguments
 * before building the cursor.
 */
package autofill;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.view.ViewStructure;

import base.Unit;

import functions.Function4;

import internal.Lambda;

public final class ViewBoundsOrCursorFunction extends Lambda implements Function4 {
    public final int kind;
    public final Object target;

    public ViewBoundsOrCursorFunction(int i, Object obj) {
        super(4);
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                int intValue = ((Number) obj).intValue();
                int intValue2 = ((Number) obj2).intValue();
                int intValue3 = ((Number) obj3).intValue();
                int intValue4 = ((Number) obj4).intValue();
                ((ViewStructure) this.target).setDimens(intValue, intValue2, 0, 0, intValue3 - intValue, intValue4 - intValue2);
                return Unit.INSTANCE;
            default:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                SQLiteCursorDriver driver = (SQLiteCursorDriver) obj2;
                String str = (String) obj3;
                SQLiteQuery query = (SQLiteQuery) obj4;
                dbsupport.SupportQuery collector = (dbsupport.SupportQuery) this.target;
                internal.Intrinsics.checkNotNull(query);
                // The SupportQuery's arguments are bound into the SQLiteQuery before the
                // SQLiteCursor is created over it. A null query fails the check first.
                collector.bindTo(new dbquery.SqliteProgram(query));
                return new SQLiteCursor(driver, str, query);
        }
    }
}
