/*
 * Orders records for sorting, with the ordering chosen by caseId. Grocery records are ordered by
 * id, by done state or by lower-cased name. History sessions are ordered by endedAt with a first
 * and b second in case 3, and with the operands swapped for every other id.
 */
package app.shopping;

import app.kotlin.Intrinsics;
import app.logging.Logger;
import java.util.Comparator;
import java.util.Locale;

public final class ItemComparator implements Comparator {
    public final int caseId;

    public ItemComparator(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.caseId) {
        default:
            HistorySession second = (HistorySession) b;
            // b is passed first here, mirroring case 3 and so reversing its order.
            return Logger.compareStrings(second.endedAt, ((HistorySession) a).endedAt);
        case 3:
            HistorySession first = (HistorySession) a;
            return Logger.compareStrings(first.endedAt, ((HistorySession) b).endedAt);
        case 2:
            GroceryRecord left = (GroceryRecord) a;
            // Locale.ROOT keeps lower-casing independent of the device language, so "Banana" and
            // "banana" yield the same key and sort together after "apple".
            String leftName = left.getFieldValue("name").toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(leftName, "toLowerCase(...)");
            GroceryRecord right = (GroceryRecord) b;
            String rightName = right.getFieldValue("name").toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(rightName, "toLowerCase(...)");
            return Logger.compareStrings(leftName, rightName);
        case 1:
            GroceryRecord record = (GroceryRecord) a;
            return Logger.compareStrings(record.isDone(), ((GroceryRecord) b).isDone());
        case 0:
            return Logger.compareStrings(((GroceryRecord) a).id, ((GroceryRecord) b).id);
        }
    }
}
