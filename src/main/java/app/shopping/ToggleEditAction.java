/*
 * A zero-argument click callback that bundles one grocery record with many shared value holders
 * and passes them on when invoked. Both variants run the same steps. If flag holds true, the
 * record is stored into detail and ChoiceScreenKt.setToggle is called on items with true;
 * otherwise everything is forwarded to ChoiceScreenKt.handleEntryClick. Most holders are kept only
 * to be passed through to that call, in an order that differs from the constructor's.
 */
package app.shopping;

import java.util.List;

public final class ToggleEditAction implements m5.a_2 {
    public final int variant;
    public final GroceryRecord entry;
    /**
     * Must hold a Boolean; its value picks between the two paths, and the holder itself is also
     * forwarded to handleEntryClick.
     */
    public final r0.y0_2 flag;
    public final r0.y0_2 detail;
    public final r0.y0_2 items;
    public final String query;
    public final GroceryRecord ownerRecord;
    public final List item;
    public final GroceryRecord relatedRecord;
    public final r0.y0_2 entryState;
    public final r0.y0_2 op;
    public final r0.y0_2 message;
    public final r0.y0_2 notice;
    public final r0.y0_2 hint;
    public final r0.y0_2 action;
    public final r0.y0_2 data;
    public final r0.y0_2 text;
    public final r0.y0_2 label;
    public final r0.y0_2 secondary;
    public final r0.y0_2 caption;
    public final r0.y0_2 tertiary;
    public final r0.y0_2 mode;
    public final r0.y0_2 title;
    public final r0.y0_2 detailState;

    /**
     * handleEntryClick receives the records as ownerRecord, relatedRecord, then entry, followed by
     * query and the list. Swapping constructor arguments of the same type would still compile, so
     * the order of arguments here must be kept exactly.
     */
    public ToggleEditAction(GroceryRecord groceryRecord, r0.y0_2 mutableState, r0.y0_2 mutableState2, r0.y0_2 mutableState3, String str, GroceryRecord groceryRecord2, List list, GroceryRecord groceryRecord3, r0.y0_2 mutableState4, r0.y0_2 mutableState5, r0.y0_2 mutableState6, r0.y0_2 mutableState7, r0.y0_2 mutableState8, r0.y0_2 mutableState9, r0.y0_2 mutableState10, r0.y0_2 mutableState11, r0.y0_2 mutableState12, r0.y0_2 mutableState13, r0.y0_2 mutableState14, r0.y0_2 mutableState15, r0.y0_2 mutableState16, r0.y0_2 mutableState17, r0.y0_2 mutableState18, int i) {
        this.variant = i;
        this.entry = groceryRecord;
        this.flag = mutableState;
        this.detail = mutableState2;
        this.items = mutableState3;
        this.query = str;
        this.ownerRecord = groceryRecord2;
        this.item = list;
        this.relatedRecord = groceryRecord3;
        this.entryState = mutableState4;
        this.op = mutableState5;
        this.message = mutableState6;
        this.notice = mutableState7;
        this.hint = mutableState8;
        this.action = mutableState9;
        this.data = mutableState10;
        this.text = mutableState11;
        this.label = mutableState12;
        this.secondary = mutableState13;
        this.caption = mutableState14;
        this.tertiary = mutableState15;
        this.mode = mutableState16;
        this.title = mutableState17;
        this.detailState = mutableState18;
    }

    @Override
    public final Object a() {
        // When the flag is set the entry is stored and the toggle switched on; otherwise the click is handled
        switch (this.variant) {
            // Variant 0 and every other value behave identically, so the variant does not change
            // the outcome.
            case 0:
                r0.y0_2 mutableState = this.flag;
                boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                GroceryRecord groceryRecord = this.entry;
                if (booleanValue) {
                    // The record is stored before the toggle is set, so detail already holds it
                    // when the toggle becomes true.
                    this.detail.setValue(groceryRecord);
                    ChoiceScreenKt.setToggle(this.items, true);
                } else {
                    // flag is passed after notice and before hint, not in the position it has in
                    // the constructor.
                    ChoiceScreenKt.handleEntryClick(this.ownerRecord, this.relatedRecord, groceryRecord, this.query, this.item, this.entryState, this.op, this.message, this.notice, mutableState, this.hint, this.action, this.data, this.text, this.label, this.secondary, this.caption, this.tertiary, this.mode, this.title, this.detailState);
                }
                return a5.o_2.a;
            default:
                r0.y0_2 mutableState2 = this.flag;
                boolean booleanValue2 = ((Boolean) mutableState2.getValue()).booleanValue();
                GroceryRecord groceryRecord2 = this.entry;
                if (booleanValue2) {
                    this.detail.setValue(groceryRecord2);
                    ChoiceScreenKt.setToggle(this.items, true);
                } else {
                    ChoiceScreenKt.handleEntryClick(this.ownerRecord, this.relatedRecord, groceryRecord2, this.query, this.item, this.entryState, this.op, this.message, this.notice, mutableState2, this.hint, this.action, this.data, this.text, this.label, this.secondary, this.caption, this.tertiary, this.mode, this.title, this.detailState);
                }
                return a5.o_2.a;
        }
    }
}
