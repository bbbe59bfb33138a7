/*
 * Holds four captured objects and an int that picks one of two composable bodies run by d. Branch
 * 0 draws a padded column for one version of a field: first the version's raw value turned into a
 * readable French label, then a line naming every author and device whose version holds the same
 * value. Any other branch wraps three state holders in callbacks and hands them, with the row
 * model and the onPick argument, to CartUtils.purchaseItemRow. The four Object fields mean
 * different things per branch, so each body casts them to its own types.
 */
package app.shopping;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import p0.x8;

public final class ItemRow implements p5.f_2 {
    public final int branch;
    /**
     * Branch 0 reads this as the field name String and the next three as the AppVersion, the
     * record list and the versions list; other branches read all four as the ShoppingRowModel and
     * three s0.x0_2 holders.
     */
    public final Object fieldName;
    public final Object version;
    public final Object records;
    public final Object versions;

    /**
     * The int comes last but becomes branch: 0 selects the version-label body, every other value
     * the purchase-row body.
     */
    public ItemRow(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.branch = i;
        this.fieldName = obj;
        this.version = obj2;
        this.records = obj3;
        this.versions = obj4;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        switch (this.branch) {
            case 0:
                {
                    String str2 = (String) this.fieldName;
                    AppVersion appVersion = (AppVersion) this.version;
                    List list = (List) this.records;
                    Iterable list2 = (List) this.versions;
                    s.c1_2 buttonScope = (s.c1_2) obj;
                    s0.r_2 composer2 = (s0.r_2) obj2;
                    int intValue = (Integer) obj3;
                    q5.j_2.e(buttonScope, "$this$OutlinedButton");
                    if (composer2.S(intValue & 1, (intValue & 17) != 16)) {
                        e1.r_2 paddedModifier = androidx.compose.foundation.layout.b_2.i(
                                androidx.compose.foundation.layout.c_2.a, 0.0F, 4, 1);
                        s.r_2 measurePolicy = s.p_2.a(s.h_2.c, e1.c_2.p, composer2, 0);
                        int keyHash = Long.hashCode(composer2.T);
                        s0.l1_2 localMap = composer2.l();
                        e1.r_2 modifier = e1.a_2.c(paddedModifier, composer2);
                        d2.k_2.b.getClass();
                        d2.i_2 nodeFactory = d2.j_2.b;
                        composer2.f0();
                        if (composer2.S) {
                            composer2.k(nodeFactory);
                        } else {
                            composer2.p0();
                        }
                        s0.b_2.w(measurePolicy, d2.j_2.f, composer2);
                        s0.b_2.w(localMap, d2.j_2.e, composer2);
                        d2.h_2 setKeyHash = d2.j_2.g;
                        if (composer2.S || !q5.j_2.a(composer2.P(), keyHash)) {
                            a4.d_2.q(keyHash, composer2, keyHash, setKeyHash);
                        }
                        s0.b_2.w(modifier, d2.j_2.d, composer2);
                        // The label rules are tried in order, and the empty check comes first, so
                        // an empty reference or quantity never reaches the lookups and number
                        // formatting below.
                        String str3 = appVersion.value;
                        q5.j_2.e(str2, "field");
                        q5.j_2.e(str3, "raw");
                        q5.j_2.e(list, "records");
                        String str = str3;
                        if (str3.length() == 0) {
                            str = "(vide)";
                        } else if (str2.equals("done")) {
                            str = str3.equals("true") ? "Acheté" : "À acheter";
                        } else if (str2.equals("archived")) {
                            str = str3.equals("true") ? "Archivé" : "Actif";
                        } else if (str2.equals("unit") || str2.equals("sizeUnit")) {
                            str = SyncUtils.unitLabel(str3);
                        } else if (e5.l_2.V(new String[]{"product", "category", "city", "shop", "price", "list"}).contains(str2)) {
                            // Reference fields hold the id of another record
                            Object obj4;
                            // Linear scan for the first record whose recordId equals the raw
                            // value; obj4 is set to null when the list runs out, which the next
                            // check turns into an unavailable-reference label that still shows the
                            // id.
                            Iterator it = list.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    obj4 = it.next();
                                    if (q5.j_2.a(((GroceryRecord) obj4).recordId, str3)) {
                                        break;
                                    }
                                } else {
                                    obj4 = null;
                                    break;
                                }
                            }
                            GroceryRecord groceryRecord = (GroceryRecord) obj4;
                            if (groceryRecord == null) {
                                str = "Référence indisponible (" + str3 + ")";
                            } else if (str2.equals("price")) {
                                String recordLabel = CartUtils.recordLabel(groceryRecord, list);
                                String value = groceryRecord.getValue("amount");
                                // An empty amount becomes null here so the part is filtered out
                                // below rather than showing a bare euro sign; unitAmount gets the
                                // same treatment.
                                if (!(value.length() > 0)) {
                                    value = null;
                                }
                                String decimalComma = value != null ? SyncUtils.toDecimalComma(value).concat(" €") : null;
                                String value2 = groceryRecord.getValue("unitAmount");
                                if (!(value2.length() > 0)) {
                                    value2 = null;
                                }
                                Iterable parts = e5.l_2.V(new String[]{recordLabel, decimalComma,
                                        value2 != null ? a4.d_2.l(SyncUtils.toDecimalComma(value2), " €/", SyncUtils.unitLabel(groceryRecord.getValue("unit"))) : null});
                                // Nulls are removed before joining: a price with a label, no
                                // amount and a unitAmount joins just two parts with " · ".
                                ArrayList presentParts = new ArrayList<>();
                                for (Object part : parts) {
                                    if (part != null) {
                                        presentParts.add(part);
                                    }
                                }
                                str = e5.m_2.c0(presentParts, " · ", null, null, null, 62);
                            } else {
                                str = CartUtils.recordLabel(groceryRecord, list);
                            }
                        } else if (e5.l_2.V(new String[]{"quantity", "size", "amount", "unitAmount"}).contains(str2)) {
                            // Quantities and amounts go through decimal-comma formatting; any
                            // field name matched by no rule above keeps the raw value as its
                            // label.
                            str = SyncUtils.toDecimalComma(str3);
                        }
                        p0.q8.b(str, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                        // Authors of the versions that share this value
                        ArrayList sameValue = new ArrayList<>();
                        // Matches by value, not by identity, so this version is itself included
                        // whenever it is also in the versions list, and every version with an
                        // equal value shares this one line.
                        for (Object item : list2) {
                            if (q5.j_2.a(((AppVersion) item).value, appVersion.value)) {
                                sameValue.add(item);
                            }
                        }
                        ArrayList arrayList = new ArrayList<>(e5.n_2.Q(sameValue));
                        for (Object item : sameValue) {
                            AppVersion appVersion2 = (AppVersion) item;
                            q5.j_2.e(appVersion2, "version");
                            Object frenchFieldNames = SyncUtils.frenchFieldNames;
                            String str4 = appVersion2.author;
                            q5.j_2.e(str4, "user");
                            // Two fixed author ids are swapped for display names; any other author
                            // string is shown as stored.
                            if (str4.equals("User 1")) {
                                str4 = "Alex";
                            } else if (str4.equals("User 2")) {
                                str4 = "Sam";
                            }
                            Source source = appVersion2.source;
                            // A version without a source reads as the author followed by "Appareil
                            // inconnu"; with a source, any platform other than "android" is
                            // labelled Web.
                            arrayList.add(source == null ? str4.concat(" · Appareil inconnu") : str4 + " · " + source.deviceName + " · " + (source.platform.equals("android") ? "Android" : "Web"));
                        }
                        // The author entries pass through e5.m_2.V before being joined with ", ",
                        // and this line takes its color from the theme read through x8.a rather
                        // than the default used for the label above.
                        p0.q8.b(e5.m_2.c0(e5.m_2.V(arrayList), ", ", null, null, null, 62), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((p0.w8) composer2.j(x8.a)).n, composer2, 0, 0, 65534);
                        composer2.p(true);
                    } else {
                        composer2.V();
                    }
                    return d5.q_2.a;
                }
            default:
                {
                    ShoppingRowModel shoppingRowModel = (ShoppingRowModel) this.fieldName;
                    s0.x0_2 firstState = (s0.x0_2) this.version;
                    s0.x0_2 secondState = (s0.x0_2) this.records;
                    s0.x0_2 thirdState = (s0.x0_2) this.versions;
                    p5.e_2 onPick = (p5.e_2) obj;
                    s0.r_2 composer = (s0.r_2) obj2;
                    int i = (Integer) obj3;
                    if ((i & 6) == 0) {
                        i |= composer.h(onPick) ? 4 : 2;
                    }
                    if (composer.S(i & 1, (i & 19) != 18)) {
                        // Each callback is built only when P() returns the s0.n_2.a sentinel and
                        // is then stored with m0; unlike the cached callbacks in the other bodies,
                        // no changed-check on the state holders guards the rebuild.
                        Object firstCallback = composer.P();
                        s0.t0_2 empty = s0.n_2.a;
                        if (firstCallback == empty) {
                            firstCallback = new StateCallback(firstState, 0);
                            composer.m0(firstCallback);
                        }
                        p5.a_2 firstAction = (p5.a_2) firstCallback;
                        Object secondCallback = composer.P();
                        if (secondCallback == empty) {
                            // The second callback takes the second and first holders together, so
                            // it works across both states rather than just one.
                            secondCallback = new StatePairCallback(secondState, firstState, 10);
                            composer.m0(secondCallback);
                        }
                        p5.a_2 secondAction = (p5.a_2) secondCallback;
                        Object thirdCallback = composer.P();
                        if (thirdCallback == empty) {
                            thirdCallback = new StateCallback(thirdState, 1);
                            composer.m0(thirdCallback);
                        }
                        // The three callbacks are passed in the order they were created, followed
                        // by the onPick argument received by d.
                        CartUtils.purchaseItemRow(shoppingRowModel, firstAction, secondAction, (p5.a_2) thirdCallback, onPick, composer, i << 12 & 57344 | 3504);
                    } else {
                        composer.V();
                    }
                    return d5.q_2.a;
                }
        }
    }
}
