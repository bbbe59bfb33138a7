/*
 * Writes the incoming String into the shared fields map under a key chosen by kind: 0 uses
 * "product", 1 uses "shop", and any other value uses "notes". Each call replaces the earlier value
 * for that key and returns Unit.
 */
package app.shopping;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProductFieldSetter implements Function1 {
    public final int kind;
    public final Map fields;

    public ProductFieldSetter(Map fields, int kind) {
        this.kind = kind;
        this.fields = fields;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                String it = (String) value;
                // A null value fails this check before the map is touched, so this setter puts no
                // null into the map.
                Intrinsics.checkNotNullParameter(it, "it");
                fields.put("product", it);
                break;
            case 1:
                String it2 = (String) value;
                Intrinsics.checkNotNullParameter(it2, "it");
                fields.put("shop", it2);
                break;
            default:
                String it3 = (String) value;
                Intrinsics.checkNotNullParameter(it3, "it");
                fields.put("notes", it3);
                break;
        }
        return Unit.INSTANCE;
    }
}
