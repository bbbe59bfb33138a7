/*
 * Renders two kinds of composable content, chosen by kind, and reinterprets the four constructor
 * values differently for each kind. Kind 0 draws a column inside an outlined button for one
 * recorded Version of a field. It first shows the version's value turned into readable text, then
 * one label for each version that shares that value. Kind 1 draws a summary item for a list. It
 * shows a title chosen from the selection and shop states, then either a note that no price is
 * known or the summed price of the remaining items with a count of how many were priced. When
 * composer.S rejects the changed flags, both kinds call composer.V() instead of drawing.
 */
package app.shopping;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import o0.d8;
import o0.j8;
import o0.k8;

public final class ProductRowContent implements m5.f_2 {
    public final int kind;
    public final Serializable first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 0 expects a String field, a Version, a List of ListItem records and a List of Version.
     * Kind 1 expects an ArrayList of remaining items, a LinkedHashMap from id to ListItem, and two
     * state holders that hold Strings. Values of the wrong type fail with a ClassCastException
     * inside c().
     */
    public ProductRowContent(Serializable first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object c(Object scope, Object composerObject, Object changedObject) {
        int kind = this.kind;
        a5.o_2 unit = a5.o_2.a;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Serializable first = this.first;
        switch (kind) {
            case 0: {
                String field = (String) first;
                Version version = (Version) second;
                List records = (List) third;
                Iterable versions = (List) fourth;
                s.b1_2 buttonScope = (s.b1_2) scope;
                r0.r_2 composer = (r0.r_2) composerObject;
                int changed = (Integer) changedObject;
                n5.j_2.e(buttonScope, "$this$OutlinedButton");
                // Whether the body is drawn depends on the low bit of changed and on whether bits
                // 0 and 4 together equal exactly 16, both passed to composer.S.
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    d1.r_2 layoutModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.a, 0.0f, 4, 1);
                    s.r_2 measurePolicy = s.p_2.a(s.h_2.c, d1.c_2.p, composer, 0);
                    int hashCode = Long.hashCode(composer.T);
                    r0.m1_2 locals = composer.l();
                    d1.r_2 materialized = d1.a_2.c(layoutModifier, composer);
                    c2.i_2 nodeFactory = c2.j_2.b;
                    // Emits the layout node and applies its measure policy, locals and modifier.
                    composer.e0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.o0();
                    }
                    r0.b_2.v(measurePolicy, c2.j_2.f, composer);
                    r0.b_2.v(locals, c2.j_2.e, composer);
                    c2.h_2 setHash = c2.j_2.g;
                    // The hash is written when composer.S is set, or when the value returned by
                    // composer.P() differs from the current hash.
                    if (composer.S || !n5.j_2.a(composer.P(), hashCode)) {
                        b.b_2.p(hashCode, composer, hashCode, setHash);
                    }
                    r0.b_2.v(materialized, c2.j_2.d, composer);
                    // raw is rewritten in place into the text that is shown. The checks run in
                    // order and the first match wins, so an empty value shows "(vide)" whatever
                    // the field is.
                    String raw = version.value;
                    n5.j_2.e(field, "field");
                    n5.j_2.e(raw, "raw");
                    if (raw.length() == 0) {
                        raw = "(vide)";
                    } else if (field.equals("done")) {
                        // Only the exact string "true" counts as bought. Any other non-empty
                        // value, such as "false" or "1", shows "À acheter".
                        raw = raw.equals("true") ? "Acheté" : "À acheter";
                    } else if (field.equals("archived")) {
                        raw = raw.equals("true") ? "Archivé" : "Actif";
                    } else if (field.equals("unit") || field.equals("sizeUnit")) {
                        raw = Catalog.localizeUnit(raw);
                    } else if (b5.l_2.I(new String[]{"product", "category", "city", "shop", "price", "list"}).contains(field)) {
                        Iterator iterator = records.iterator();
                        Object found = null;
                        while (iterator.hasNext()) {
                            Object candidate = iterator.next();
                            if (n5.j_2.a(((ListItem) candidate).id, raw)) {
                                found = candidate;
                                break;
                            }
                        }
                        ListItem listItem = (ListItem) found;
                        if (listItem == null) {
                            // An unresolved id stays visible in the text. For example, id "p42"
                            // with no matching record shows "Référence indisponible (p42)".
                            raw = "Référence indisponible (" + raw + ")";
                        } else if (field.equals("price")) {
                            // A price reference shows up to three parts: the record description,
                            // the amount followed by " €", and the unit amount followed by " €/"
                            // and the localized unit. Empty amount fields become null and are
                            // dropped before joining with " · ", so a price with only an amount
                            // shows "description · amount €".
                            String description = ChoiceScreenKt.describeRecord(listItem, records);
                            String amount = listItem.getFieldValue("amount");
                            if (amount.length() <= 0) {
                                amount = null;
                            }
                            String amountText = amount != null ? Catalog.formatDecimal(amount).concat(" €") : null;
                            String unitAmount = listItem.getFieldValue("unitAmount");
                            if (unitAmount.length() <= 0) {
                                unitAmount = null;
                            }
                            String unitPriceText = unitAmount != null ? Catalog.formatDecimal(unitAmount) + " €/" + Catalog.localizeUnit(listItem.getFieldValue("unit")) : null;
                            Iterable parts = b5.l_2.I(new String[]{description, amountText, unitPriceText});
                            ArrayList presentParts = new ArrayList();
                            for (Object part : parts) {
                                if (part != null) {
                                    presentParts.add(part);
                                }
                            }
                            raw = b5.m_2.j0(presentParts, " · ", null, null, null, 62);
                        } else {
                            raw = ChoiceScreenKt.describeRecord(listItem, records);
                        }
                    } else if (b5.l_2.I(new String[]{"quantity", "size", "amount", "unitAmount"}).contains(field)) {
                        raw = Catalog.formatDecimal(raw);
                    }
                    d8.b(raw, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    // Collects every version whose value equals this version's value. This set
                    // supplies the contributor labels shown on the second line.
                    ArrayList sameValue = new ArrayList();
                    for (Object candidate : versions) {
                        if (n5.j_2.a(((Version) candidate).value, version.value)) {
                            sameValue.add(candidate);
                        }
                    }
                    ArrayList labels = new ArrayList(b5.n_2.X(sameValue));
                    int size = sameValue.size();
                    int index = 0;
                    while (index < size) {
                        Object candidate = sameValue.get(index);
                        index++;
                        Version other = (Version) candidate;
                        n5.j_2.e(other, "version");
                        String author = other.author;
                        n5.j_2.e(author, "user");
                        // Maps account keys to display names.
                        if (author.equals("User 1")) {
                            author = "Alice";
                        } else if (author.equals("User 2")) {
                            author = "Bob";
                        }
                        DeviceSource deviceSource = other.source;
                        // Without a source, the label reads "author · Appareil inconnu". Otherwise
                        // the device name and platform are appended, and any platform other than
                        // exactly "android" is shown as "Web".
                        labels.add(deviceSource == null ? author.concat(" · Appareil inconnu")
                                : author + " · " + deviceSource.name + " · "
                                + (deviceSource.platform.equals("android") ? "Android" : "Web"));
                    }
                    // The labels pass through b5.m_2.c0 and are joined with ", " into one line,
                    // styled with the n text style read from k8.a.
                    d8.b(b5.m_2.j0(b5.m_2.c0(labels), ", ", null, null, null, 62), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((j8) composer.j(k8.a)).n, composer, 0, 0, 65534);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            default: {
                // In kind 1, remaining holds the list items still to buy. recordsById is used to
                // resolve both their price ids and the selected shop id.
                ArrayList remaining = (ArrayList) first;
                LinkedHashMap recordsById = (LinkedHashMap) second;
                r0.o2_2 selectionState = (r0.y0_2) third;
                r0.o2_2 shopState = (r0.y0_2) fourth;
                u.c_2 itemScope = (u.c_2) scope;
                r0.r_2 composer = (r0.r_2) composerObject;
                int changed = (Integer) changedObject;
                n5.j_2.e(itemScope, "$this$item");
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    // Computes one price per remaining item from the record named by the item's
                    // "price" field, and a missing record passes null to Catalog.computeUnitPrice.
                    // Null results are dropped below, so knownPrices can be shorter than
                    // remaining.
                    ArrayList prices = new ArrayList(b5.n_2.X(remaining));
                    int size = remaining.size();
                    int index = 0;
                    while (index < size) {
                        Object entry = remaining.get(index);
                        index++;
                        ListItem listItem = (ListItem) entry;
                        prices.add(Catalog.computeUnitPrice(listItem, (ListItem) recordsById.get(listItem.getFieldValue("price"))));
                    }
                    ArrayList knownPrices = new ArrayList();
                    int priceCount = prices.size();
                    int priceIndex = 0;
                    while (priceIndex < priceCount) {
                        Object price = prices.get(priceIndex);
                        priceIndex++;
                        if (price != null) {
                            knownPrices.add(price);
                        }
                    }
                    d1.r_2 layoutModifier = androidx.compose.foundation.layout.b_2.i(d1.o_2.a, 0.0f, 28, 1);
                    s.r_2 measurePolicy = s.p_2.a(s.h_2.g(6), d1.c_2.p, composer, 6);
                    int hashCode = Long.hashCode(composer.T);
                    r0.m1_2 locals = composer.l();
                    d1.r_2 materialized = d1.a_2.c(layoutModifier, composer);
                    c2.i_2 nodeFactory = c2.j_2.b;
                    // Emits the layout node and applies its measure policy, locals and modifier.
                    composer.e0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.o0();
                    }
                    r0.b_2.v(measurePolicy, c2.j_2.f, composer);
                    r0.b_2.v(locals, c2.j_2.e, composer);
                    c2.h_2 setHash = c2.j_2.g;
                    if (composer.S || !n5.j_2.a(composer.P(), hashCode)) {
                        b.b_2.p(hashCode, composer, hashCode, setHash);
                    }
                    r0.b_2.v(materialized, c2.j_2.d, composer);
                    String title;
                    // Title precedence: a non-empty selection wins over a non-empty shop id, which
                    // wins over the whole-list title. A shop id missing from recordsById falls
                    // back to "Reste à acheter" with no shop name.
                    if (((String) selectionState.getValue()).length() > 0) {
                        title = "Total de cette sélection";
                    } else if (((String) shopState.getValue()).length() > 0) {
                        ListItem shop = (ListItem) recordsById.get((String) shopState.getValue());
                        title = shop != null ? "Reste à acheter à " + shop.getFieldValue("name") : "Reste à acheter";
                    } else {
                        title = "Total de la liste";
                    }
                    d8.b(title, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    // With no known prices, no total is drawn. The text distinguishes an empty
                    // selection from remaining items that simply lack prices.
                    if (knownPrices.isEmpty()) {
                        // Each branch opens a group with its own key through b0 and closes it with
                        // p(false) before the outer p(true).
                        composer.b0(-1178512025);
                        String emptyText = remaining.isEmpty() ? "Aucun article restant dans cette sélection" : "Prix non renseignés";
                        n2.n0_2 emptyStyle = ((j8) composer.j(k8.a)).k;
                        d8.b(emptyText, null, ((o0.b1_2) composer.j(o0.d1_2.a)).s, 0L, null, null, 0L, 0L, 0, false, 0, 0, emptyStyle, composer, 0, 0, 65530);
                        composer.p(false);
                    } else {
                        composer.b0(-1179306245);
                        Iterator iterator = knownPrices.iterator();
                        // Sums starting from BigDecimal.ZERO so the total keeps exact decimal
                        // values. knownPrices is guaranteed non-empty in this branch.
                        BigDecimal total = BigDecimal.ZERO;
                        while (iterator.hasNext()) {
                            total = total.add((BigDecimal) iterator.next());
                            n5.j_2.d(total, "add(...)");
                        }
                        n5.j_2.d(total, "fold(...)");
                        // The total is rounded to two decimals with HALF_UP and then formatted as
                        // French currency. For example, 1.005 + 2.000 = 3.005 becomes 3.01 before
                        // formatting.
                        String totalText = NumberFormat.getCurrencyInstance(Locale.FRANCE).format(total.setScale(2, RoundingMode.HALF_UP));
                        n5.j_2.d(totalText, "format(...)");
                        r0.p2_2 textStyles = k8.a;
                        n2.n0_2 priceStyle = ((j8) composer.j(textStyles)).f;
                        d8.b(totalText, null, 0L, 0L, null, ShoppingListComposables.nunitoFamily, 0L, 0L, 0, false, 0, 0, priceStyle, composer, 1572864, 0, 65470);
                        // Shows the number of priced items against all remaining items built by
                        // b.b_2.i. For example, five remaining items with two missing prices give
                        // the counts 3 and 5.
                        d8.b(b.b_2.i(knownPrices.size(), remaining.size(), "Prix connus : ", " sur "), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((j8) composer.j(textStyles)).l, composer, 0, 0, 65534);
                        composer.p(false);
                    }
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
        }
    }
}
