/*
 * Implements a two-argument callback that renders one text line for a catalogue item, chosen by
 * kind. Kind 0 shows the name of the item's shop, looked up in shops by the item's "shop" value,
 * or "Magasin non précisé" when the shop is absent. Any other kind shows the name of that shop's
 * city, or an empty string when either the shop or the city is missing.
 */
package app.shopping;

import d5.q_2;
import java.util.Map;
import p0.q8;
import p5.e_2;
import s0.r_2;

public final class ShopLabel implements e_2 {
    public final int kind;
    public final Map shops;
    public final CatalogueItem item;

    public ShopLabel(Map m, CatalogueItem ci, int kind) {
        this.kind = kind;
        this.shops = m;
        this.item = ci;
    }

    @Override
    public final Object f(Object first, Object second) {
        switch (kind) {
            case 0:
                r_2 composer = (r_2) first;
                int changed = (Integer) second;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    String shopId = item.getValue("shop");
                    CatalogueItem shop = (CatalogueItem) shops.get(shopId);
                    q8.b(shop != null ? shop.getValue("name") : "Magasin non précisé", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }
                return q_2.a;
            default:
                r_2 composer2 = (r_2) first;
                int changed2 = (Integer) second;
                if (composer2.S(changed2 & 1, (changed2 & 3) != 2)) {
                    String shopId2 = item.getValue("shop");
                    CatalogueItem shop2 = (CatalogueItem) shops.get(shopId2);
                    String cityId = shop2 != null ? shop2.getValue("city") : null;
                    // The city id is resolved in the same shops map, so city entries must be
                    // stored there alongside shops for a name to appear.
                    CatalogueItem city = (CatalogueItem) shops.get(cityId);
                    String cityName =
                            city != null ? city.getValue("name") : null;
                    q8.b(cityName == null ? "" : cityName, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.V();
                }
                return q_2.a;
        }
    }
}
