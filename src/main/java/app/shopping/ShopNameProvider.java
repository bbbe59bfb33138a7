/*
 * Produces a value for r0.b_2.r from two optional records, with kind choosing the field. Kind 0
 * reads the "shop" attribute; any other kind reads "price", falling back to the fallback record's
 * id.
 */
package app.shopping;

public final class ShopNameProvider implements m5.a_2 {
    public final int kind;
    public final Record primary;
    public final Record fallback;

    public ShopNameProvider(Record primary, Record fallback, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                Record primary = this.primary;
                String h;
                // The primary record wins whenever it is present; the "" default applies only on
                // the fallback path.
                if (primary != null) {
                    h = primary.attribute("shop");
                } else {
                    Record fallback = this.fallback;
                    h = fallback != null ? fallback.attribute("shop") : null;
                    if (h == null) {
                        h = "";
                    }
                }
                return r0.b_2.r(h);
            }
            default: {
                Record primary2 = this.primary;
                String h2;
                if (primary2 != null) {
                    h2 = primary2.attribute("price");
                } else {
                    Record fallback2 = this.fallback;
                    // This kind falls back to the fallback record's id, not its price attribute.
                    h2 = fallback2 != null ? fallback2.id : null;
                    if (h2 == null) {
                        h2 = "";
                    }
                }
                return r0.b_2.r(h2);
            }
        }
    }
}
