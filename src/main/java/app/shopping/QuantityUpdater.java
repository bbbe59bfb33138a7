/*
 * Sends an updated copy of a HistoryState to onConfirm, and the variant picks which fields change.
 */
package app.shopping;

public final class QuantityUpdater implements m5.a_2 {
    public final int $r8$classId;
    public final m5.c_2 $onConfirm;
    public final HistoryState $updatedRecord$delegate;
    public final r0.y0_2 $version$delegate;

    public QuantityUpdater(m5.c_2 function1, HistoryState historyState, r0.y0_2 mutableState, int variant) {
        this.$r8$classId = variant;
        this.$onConfirm = function1;
        this.$updatedRecord$delegate = historyState;
        this.$version$delegate = mutableState;
    }

    @Override
    public final Object a() {
        int variant = this.$r8$classId;
        HistoryState record = this.$updatedRecord$delegate;
        m5.c_2 function1 = this.$onConfirm;
        switch (variant) {
            case 0:
                // parseInt throws NumberFormatException on an empty or non-numeric version string.
                // Mask 13 is binary 1101, which leaves only bit 1 clear, the slot of the parsed
                // int.
                function1.e(HistoryState.copy$default(record, false, Integer.parseInt((String) this.$version$delegate.getValue()), 0L, null, 13));
                break;
            default:
                long currentTimeMillis = System.currentTimeMillis();
                b5.t_2 updatedAt = b5.t_2.d;
                // Mask 3 leaves bits 2 and 3 clear, the slots that get the current time and
                // b5.t_2.d. This variant then stores Boolean.FALSE in the same state that variant
                // 0 parses as a string.
                function1.e(HistoryState.copy$default(record, false, 0, currentTimeMillis, updatedAt, 3));
                this.$version$delegate.setValue(Boolean.FALSE);
                break;
        }
        return a5.o_2.a;
    }
}
