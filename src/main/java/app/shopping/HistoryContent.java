/*
 * Gives the text for one history session, in one of two forms chosen by kind. Kind 0 shows the
 * session's end time as a French date and time. Any other kind shows the list name and item count.
 * Both take a composer and an int of flags, and call composer.V instead of emitting text when
 * composer.S returns false.
 */
package app.shopping;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import o0.d8;

public final class HistoryContent implements Function2 {
    public final int kind;
    public final HistorySession state;

    public HistoryContent(HistorySession session, int kind) {
        this.kind = kind;
        this.state = session;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                {
                    r0.r_2 composer = (r0.r_2) arg1;
                    int flags = (Integer) arg2;
                    if (composer.S(flags & 1, (flags & 3) != 2)) {
                        long endedAt = this.state.endedAt;
                        // DateFormat style 2 is MEDIUM for the date and 3 is SHORT for the time;
                        // endedAt is read as epoch milliseconds by Date.
                        String date = DateFormat.getDateTimeInstance(2, 3, Locale.FRANCE).format(new Date(endedAt));
                        d8.b(date, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    } else {
                        composer.V();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    r0.r_2 composer = (r0.r_2) arg1;
                    int flags = (Integer) arg2;
                    if (composer.S(flags & 1, (flags & 3) != 2)) {
                        HistorySession state = this.state;
                        String name = state.listName;
                        List items = state.items;
                        // Plural only above one: 0 gives "0 article", 1 gives "1 article", 3 gives
                        // "3 articles".
                        String suffix = items.size() + " article" + (items.size() > 1 ? "s" : "");
                        d8.b(name + " · " + suffix, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    } else {
                        composer.V();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
