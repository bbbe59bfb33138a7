/*
 * Stores a text value under a fixed key in a JsonStore, with extra steps that depend on the case.
 * Case 0 also clears "price" when the key is "shop" or "product", and case 1 stores the value as
 * it is. Every other id first turns decimal commas into dots for numeric keys.
 */
package app.shopping;

import app.functions.Function1;
import app.kotlin.Intrinsics;
import app.kotlin.Unit;
import app.store.JsonStore;
import app.util.CollectionUtils;
import app.util.Strings;

public final class FieldUpdater implements Function1 {
    public final int caseId;
    public final String key;
    public final JsonStore target;

    public FieldUpdater(JsonStore target, String key, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.key = key;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.caseId) {
        default:
            String s = (String) it;
            Intrinsics.checkNotNullParameter(s, "it");
            // For amount, unitAmount, quantity and size, "1,5" is stored as "1.5"; other keys keep
            // their commas.
            boolean isWhitelisted = CollectionUtils.listOf(new String[]{"amount", "unitAmount", "quantity", "size"}).contains(this.key);
            if (isWhitelisted) {
                s = Strings.replace(s, ',', '.');
            }
            this.target.put(this.key, s);
            return Unit.INSTANCE;
        case 1:
            Intrinsics.checkNotNullParameter(it, "it");
            this.target.put(this.key, (String) it);
            return Unit.INSTANCE;
        case 0:
            Intrinsics.checkNotNullParameter(it, "it");
            this.target.put(this.key, (String) it);
            // Runs after the new value is stored, so changing shop or product leaves price empty.
            if (Intrinsics.areEqual(this.key, "shop") || Intrinsics.areEqual(this.key, "product")) {
                this.target.put("price", "");
            }
            return Unit.INSTANCE;
        }
    }
}
