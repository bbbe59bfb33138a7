/*
 * Supplies the callbacks a history dialog entry needs for one shopping session: a stable item key,
 * a formatted date line and a title line with an item count. kind picks which one invoke runs.
 */
package app.shopping;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import base.Unit;
import function.Function2;
import material.TextKt;
import runtime.Checks;
import state.Composer;

public final class HistoryDialogLambda implements Function2 {
    public final int kind;
    /**
     * The session every branch reads, fixed at construction.
     */
    public final ShoppingSession session;

    public HistoryDialogLambda(ShoppingSession shoppingSession, int i) {
        this.kind = i;
        this.session = shoppingSession;
    }

    @Override // function.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                int intValue = (Integer) p0;
                Checks.checkNotNullParameter((SessionItem) p1, "<unused var>");
                // Keys join the session id and the item index, so id 7 and index 2 give 7:2 and
                // keys stay distinct across sessions; the item itself is only null-checked.
                return this.session.id + ":" + intValue;
            case 1:
                Composer composer = (Composer) p0;
                int intValue2 = (Integer) p1;
                if (composer.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    long timestamp = this.session.timestamp;
                    // Styles 2 and 3 are DateFormat.MEDIUM for the date and SHORT for the time, in
                    // the French locale; Date takes the timestamp as epoch milliseconds.
                    String format = DateFormat.getDateTimeInstance(2, 3, Locale.FRANCE).format(new Date(timestamp));
                    Checks.checkNotNullExpressionValue(format, "HistoryDialog$date(...)");
                    TextKt.Text(format, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p0;
                int intValue3 = (Integer) p1;
                if (composer2.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    ShoppingSession shoppingSession2 = this.session;
                    String title = shoppingSession2.title;
                    List list = shoppingSession2.items;
                    // The plural s is added only for more than one item: 0 gives 0 article, 1
                    // gives 1 article, 3 gives 3 articles.
                    String str = title + " · " + list.size() + " article" + (list.size() > 1 ? "s" : "");
                    TextKt.Text(str, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
