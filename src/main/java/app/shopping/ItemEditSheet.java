/*
 * Renders the body of an edit sheet for one record whose kind ("product", "price", "entry", "list"
 * or another) is fixed at construction, reading field values from args with get and handing
 * per-field FieldUpdater objects to the inputs. invoke either emits the whole body or, when its
 * first check fails, calls composer.V and emits nothing. Inside the body, the kind and the current
 * tab value decide which sections run: the title, an optional summary, kind-specific subtitles, a
 * filtered field form, actions for an existing record, a shops-and-prices section, and a
 * cancel/save footer. Every callback object follows one pattern: the value from composer.P is
 * reused unless a captured input is flagged by composer.f or composer.h or the value equals the
 * empty sentinel, and only then is a new object built and passed to composer.l0.
 */
package app.shopping;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ui.OffersTabContent;
import app.ui.StateAction;
import app.actionmode.ToggleLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import o0.d8;
import o0.j8;
import o0.k8;
import o0.m7;
import o0.z7;

public final class ItemEditSheet implements Function3 {
    /**
     * Chooses which sections and fields appear, and is compared against the literal strings
     * "product", "price", "entry" and "list" throughout invoke.
     */
    public final String kind;
    /**
     * Existing record for this sheet; when it is null the title comes from ListItem.sheetTitles(),
     * the product tabs are hidden, and neither the duplicate nor the onDelete action is offered.
     */
    public final GroceryRecord product;
    /**
     * Lookup from ids to GroceryRecord, used with the "product" and "list" ids from args, with
     * category ids, and inside price labels and offer rows.
     */
    public final LinkedHashMap itemsById;
    /**
     * Source of current field values, read with get(field); the same object is captured by every
     * FieldUpdater and passed to the selector, new-offer and save actions.
     */
    public final b1.b0_2 args;
    /**
     * Searched for reference-field options (same kind, not archived) and passed to availableShops
     * and categoryIdFor.
     */
    public final List allItems;
    /**
     * Field order of the form before per-kind filtering; it is also captured by the save callback.
     */
    public final List fieldNames;
    /**
     * Boolean state: while it is false, "entry" sheets show only quantity, unit and notes; the
     * details action flips it.
     */
    public final r0.y0_2 editingState;
    public final GroceryViewModel callbacks;
    /**
     * Boolean bound to the copy option on "list" sheets and captured by the duplicate action.
     */
    public final r0.y0_2 restockAllState;
    /**
     * Passed to cancel, delete, duplicate and save, so each of them can close the sheet.
     */
    public final Function0 onDismiss;
    /**
     * When empty, the per-shop add actions are not shown, the add-shop action gets false as its
     * third argument, and a hint to save the product first appears.
     */
    public final String productId;
    /**
     * GroceryRecord offers, each carrying a "shop" id; they supply price options, exclude shops
     * that already have an offer, and are grouped for display.
     */
    public final ArrayList offers;
    /**
     * Captured by the offer-related actions and by the save callback.
     */
    public final Function1 onChange;
    /**
     * String state; it is shown under the title only when it is non-empty.
     */
    public final r0.y0_2 summary;
    /**
     * String state for product sheets: "general" shows the form, actions and footer; "offers"
     * shows the shops-and-prices section.
     */
    public final r0.y0_2 tab;
    /**
     * Captured once by the add-shop action.
     */
    public final r0.y0_2 pendingShop;
    /**
     * Passed unchanged to the save callback.
     */
    public final String label;

    /**
     * Stores all seventeen values as given, with no checks or copies; every decision is made in
     * invoke.
     */
    public ItemEditSheet(String kind, GroceryRecord product, LinkedHashMap itemsById, b1.b0_2 args, List allItems,
            List fieldNames, r0.y0_2 editingState, GroceryViewModel callbacks, r0.y0_2 restockAllState,
            Function0 onDismiss, String productId, ArrayList offers, Function1 onChange, r0.y0_2 summary,
            r0.y0_2 tab, r0.y0_2 pendingShop, String label) {
        this.kind = kind;
        this.product = product;
        this.itemsById = itemsById;
        this.args = args;
        this.allItems = allItems;
        this.fieldNames = fieldNames;
        this.editingState = editingState;
        this.callbacks = callbacks;
        this.restockAllState = restockAllState;
        this.onDismiss = onDismiss;
        this.productId = productId;
        this.offers = offers;
        this.onChange = onChange;
        this.summary = summary;
        this.tab = tab;
        this.pendingShop = pendingShop;
        this.label = label;
    }

    /**
     * Called with the sheet scope, the composer and an int of flags; it always returns Unit, and
     * all drawing happens as side effects on the composer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        s.s_2 scope = (s.s_2) obj;
        r0.r_2 composer = (r0.r_2) obj2;
        // The flags int is unboxed here, so a null third argument would fail at this cast.
        int intValue = (Integer) obj3;
        Intrinsics.checkNotNullParameter(scope, "$this$ModalBottomSheet");
        // Both arguments come from the flags: for 17 they are 1 and true (17 & 0x11 is 17, not
        // 16), and for 16 they are 0 and false; a false result leads to the else branch at the
        // end.
        if (composer.S(intValue & 1, (intValue & 0x11) != 16)) {
            d1.o_2 companion = d1.o_2.a;
            // Outer container: its policy and modifier feed the group sequence that follows, and
            // composer.r at the very end closes it.
            d1.r_2 sheetModifier = s.b_2.j(androidx.compose.foundation.layout.c_2.c(companion));
            s.c_2 top = s.h_2.c;
            d1.h_2 start = d1.c_2.p;
            s.r_2 columnPolicy = s.p_2.a(top, start, composer, 0);
            int keyHash = Long.hashCode(r0.b_2.o(composer));
            r0.m1_2 localMap = composer.y();
            d1.r_2 materialized = d1.a_2.c(sheetModifier, composer);
            c2.k_2.a.getClass();
            c2.i_2 nodeFactory = c2.j_2.a();
            // Each container repeats this sequence: composer.e0, then composer.k(factory) when
            // composer.C() is true and composer.o0() otherwise, then four r0.b_2.v stores; each
            // opening is paired with a later composer.r.
            composer.e0();
            if (composer.C()) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            r0.b_2.v(columnPolicy, c2.j_2.c(), composer);
            r0.b_2.v(localMap, c2.j_2.e(), composer);
            c2.h_2 setKeyHash = c2.j_2.b();
            // The key hash is written only when composer.C() is true or the stored value differs
            // from keyHash.
            if (composer.C() || !Intrinsics.areEqual(composer.P(), keyHash)) {
                b.b_2.p(keyHash, composer, keyHash, setKeyHash);
            }
            r0.b_2.v(materialized, c2.j_2.d(), composer);
            d1.r_2 bodyModifier = androidx.compose.foundation.layout.c_2.c(companion);
            if (!(1.0F > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            // A LayoutWeightElement with weight 1 and fill false lets the body share the column's
            // remaining height, while the footer added later sits outside this weighted part.
            d1.r_2 weight = n4.t_2.U(bodyModifier.f(new LayoutWeightElement(1.0F, false)), n4.t_2.E(composer));
            // 22 is reused for the footer's horizontal padding, and spacing 12 is reused as the
            // gap in front of each offer group and as the footer's vertical padding.
            float horizontalPadding = 22;
            d1.r_2 paddedBody = androidx.compose.foundation.layout.b_2.i(weight, horizontalPadding, 0.0F, 2);
            float spacing = 12;
            s.r_2 bodyPolicy = s.p_2.a(s.h_2.g(spacing), start, composer, 6);
            int bodyKeyHash = Long.hashCode(r0.b_2.o(composer));
            r0.m1_2 bodyLocalMap = composer.y();
            d1.r_2 bodyMaterialized = d1.a_2.c(paddedBody, composer);
            c2.i_2 bodyNodeFactory = c2.j_2.a();
            composer.e0();
            if (composer.C()) {
                composer.k(bodyNodeFactory);
            } else {
                composer.o0();
            }
            r0.b_2.v(bodyPolicy, c2.j_2.c(), composer);
            r0.b_2.v(bodyLocalMap, c2.j_2.e(), composer);
            c2.h_2 bodySetKeyHash = c2.j_2.b();
            if (composer.C() || !Intrinsics.areEqual(composer.P(), bodyKeyHash)) {
                b.b_2.p(bodyKeyHash, composer, bodyKeyHash, bodySetKeyHash);
            }
            r0.b_2.v(bodyMaterialized, c2.j_2.d(), composer);
            String str = this.kind;
            GroceryRecord item = this.product;
            String title;
            // Title rules: with no record, the title comes from the kind and
            // ListItem.sheetTitles(); a product shows its own "name"; price uses a fixed text; any
            // other kind prefixes "Modifier : " to the value derived from kindLabels, so an
            // existing "list" gets "Modifier : " followed by the entry for "list".
            if (item == null) {
                title = (String) b5.x_2.O(str, ListItem.sheetTitles());
            } else if (Intrinsics.areEqual(str, "product")) {
                title = item.getString("name");
            } else if (Intrinsics.areEqual(str, "price")) {
                title = "Format et prix";
            } else {
                title = "Modifier : " + b5.x_2.O(str, ListItem.kindLabels());
            }
            r2.m_2 titleFont = AppFonts.titleFontFamily;
            d8.b(title, null, 0L, z2.t_2.d(26), null, titleFont, 0L, 0L, 0, false, 0, 0, null, composer, 1575936, 0,
                    130998);
            r0.o2_2 summary = this.summary;
            if (((String) summary.getValue()).length() > 0) {
                // Every optional section follows the same shape: one composer.b0 with a distinct
                // key in each branch, then a single composer.s after the if, so exactly one b0/s
                // pair runs whatever the branch; new branches must keep this pairing.
                composer.b0(2068143341);
                d8.b((String) summary.getValue(), null, ((o0.b1_2) composer.j(o0.d1_2.a)).w, 0L, null, null, 0L, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 131066);
            } else {
                composer.b0(-398746455);
            }
            composer.s();
            // For an entry, the subtitle joins the names of its product and list records from
            // itemsById, found through the args ids; a missing record or name becomes "", so the
            // worst case is " · ".
            boolean isEntry = Intrinsics.areEqual(str, "entry");
            LinkedHashMap itemsById = this.itemsById;
            b1.b0_2 args = this.args;
            if (isEntry) {
                composer.b0(2068146764);
                GroceryRecord groceryRecord = (GroceryRecord) itemsById.get(args.get("product"));
                String string;
                if (groceryRecord != null) {
                    string = groceryRecord.getString("name");
                } else {
                    string = null;
                }
                if (string == null) {
                    string = "";
                }
                GroceryRecord groceryRecord2 = (GroceryRecord) itemsById.get(args.get("list"));
                String string2;
                if (groceryRecord2 != null) {
                    string2 = groceryRecord2.getString("name");
                } else {
                    string2 = null;
                }
                d8.b(string + " · " + (string2 == null ? "" : string2), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0,
                        0, ((j8) composer.j(k8.a)).c(), composer, 0, 0, 65534);
            } else {
                composer.b0(-398746455);
            }
            composer.s();
            boolean isProduct = Intrinsics.areEqual(str, "product");
            ArrayList offers = this.offers;
            r0.o2_2 tab = this.tab;
            // The tab selector appears only for an existing product; its first argument is 0 when
            // tab is "general" and 1 otherwise, and OffersTabContent gets the tab state and the
            // offers.
            if (isProduct && item != null) {
                composer.b0(-311693123);
                m7.a(!Intrinsics.areEqual((String) tab.getValue(), "general") ? 1 : 0, null, 0L, 0L, null, null,
                        z0.i_2.d(-621615346, new OffersTabContent(2, tab, offers), composer), composer, 1572864);
            } else {
                composer.b0(-398746455);
            }
            composer.s();
            // Price sheets show the name of the product record referenced by args "product", or ""
            // when there is none.
            if (Intrinsics.areEqual(str, "price")) {
                composer.b0(2068167736);
                GroceryRecord groceryRecord = (GroceryRecord) itemsById.get(args.get("product"));
                String string;
                if (groceryRecord != null) {
                    string = groceryRecord.getString("name");
                } else {
                    string = null;
                }
                String string3 = string == null ? "" : string;
                d8.b(string3, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((j8) composer.j(k8.a)).c(), composer,
                        0, 0, 65534);
            } else {
                composer.b0(-398746455);
            }
            composer.s();
            boolean isProductAgain = Intrinsics.areEqual(str, "product");
            List allItems = this.allItems;
            List fieldNames = this.fieldNames;
            r0.u0_2 empty = r0.n_2.a;
            // The form is shown for every kind except a product whose tab is not "general".
            if (!isProductAgain || Intrinsics.areEqual((String) tab.getValue(), "general")) {
                composer.b0(-311052446);
                // Price sheets additionally get PriceProductSelector, fed with args and allItems.
                if (Intrinsics.areEqual(str, "price")) {
                    composer.b0(2068173778);
                    ListScreens.PriceProductSelector(args, allItems, composer, 6);
                } else {
                    composer.b0(-398746455);
                }
                composer.s();
                composer.b0(2068188584);
                // destination keeps the surviving field names in their original order.
                ArrayList destination = new ArrayList<>();
                Iterator fieldIterator = fieldNames.iterator();
                r0.y0_2 editingState;
                while (true) {
                    boolean hasNext = fieldIterator.hasNext();
                    // editingState is assigned on every pass, including the pass that breaks, so
                    // it is set for the entry details action after the loop.
                    editingState = this.editingState;
                    if (!hasNext) {
                        break;
                    }
                    Object element = fieldIterator.next();
                    String field = (String) element;
                    // A field is kept only when the kind is not "price", the field is not
                    // "currency", and, for "entry", either editingState is true or the field is
                    // quantity, unit or notes; for example an entry with editingState false and
                    // fields [product, quantity, notes] keeps [quantity, notes].
                    if (!Intrinsics.areEqual(str, "price") && !Intrinsics.areEqual(field, "currency")
                            && (!Intrinsics.areEqual(str, "entry")
                            || (Boolean) editingState.getValue()
                            || a.a_2.H(new String[]{"quantity", "unit", "notes"}).contains(field))) {
                        if (Intrinsics.areEqual(str, "price") && Intrinsics.areEqual(field, "product")) {
                            CharSequence selectedProduct = (CharSequence) args.get("product");
                            if (selectedProduct != null && selectedProduct.length() != 0) {
                                continue;
                            }
                        }
                        destination.add(element);
                    }
                }
                int fieldCount = destination.size();
                int fieldIndex = 0;
                while (fieldIndex < fieldCount) {
                    Object element = destination.get(fieldIndex);
                    fieldIndex++;
                    String str3 = (String) element;
                    // The label comes from ListItem.fieldLabels(), and a field without a label
                    // shows its raw name.
                    String label2 = (String) ListItem.fieldLabels().get(str3);
                    if (label2 == null) {
                        label2 = str3;
                    }
                    // Three input styles: reference fields get a record dropdown; any other field
                    // except "unit" and "sizeUnit" gets a text input; "unit" and "sizeUnit" get
                    // the unit dropdown. The reference test runs first, so a reference field never
                    // reaches the other two.
                    if (ListItem.referenceFields().containsKey(str3)) {
                        composer.b0(-565111182);
                        ArrayList matchingItems;
                        // A "price" reference lists only offers whose "shop" equals args "shop";
                        // if args has no shop, that comparison is against null.
                        if (Intrinsics.areEqual(str3, "price")) {
                            matchingItems = new ArrayList<>();
                            int offerCount = offers.size();
                            int offerIndex = 0;
                            while (offerIndex < offerCount) {
                                Object offer = offers.get(offerIndex);
                                offerIndex++;
                                if (Intrinsics.areEqual(((GroceryRecord) offer).getString("shop"), args.get("shop"))) {
                                    matchingItems.add(offer);
                                }
                            }
                        } else {
                            // Any other reference lists allItems records whose kind equals the
                            // field name and that are not archived; for example "category" lists
                            // the active category records.
                            matchingItems = new ArrayList<>();
                            Iterator itemIterator = allItems.iterator();
                            while (itemIterator.hasNext()) {
                                Object candidate = itemIterator.next();
                                GroceryRecord item2 = (GroceryRecord) candidate;
                                if (Intrinsics.areEqual(item2.getKind(), str3) && !item2.isArchived()) {
                                    matchingItems.add(candidate);
                                }
                            }
                        }
                        ArrayList options2 = new ArrayList<>(b5.n_2.X(matchingItems));
                        int matchCount = matchingItems.size();
                        int matchIndex = 0;
                        while (matchIndex < matchCount) {
                            Object match = matchingItems.get(matchIndex);
                            matchIndex++;
                            GroceryRecord item4 = (GroceryRecord) match;
                            String str6 = item4.getId();
                            String optionLabel;
                            // Each option pairs a label with the record id: price options use
                            // priceLabel with itemsById, and the others use the record's "name".
                            if (Intrinsics.areEqual(str3, "price")) {
                                optionLabel = ListScreens.priceLabel(item4, itemsById);
                            } else {
                                optionLabel = item4.getString("name");
                            }
                            options2.add(p5.a_2.M(optionLabel, str6));
                        }
                        // A missing value falls back to "", the same value given to the leading
                        // "Non renseigné" option added next, so an unset field lines up with that
                        // option.
                        String str7 = (String) args.get(str3);
                        if (str7 == null) {
                            str7 = "";
                        }
                        ArrayList options99 = b5.m_2.o0(a.a_2.G(p5.a_2.M("Non renseigné", "")), options2);
                        // The updater is rebuilt only when the field name is flagged or the slot
                        // is empty; the three input styles use FieldUpdater modes 0, 2 and 1.
                        boolean fieldChanged = composer.f(str3);
                        Object updaterNext = composer.P();
                        if (fieldChanged || updaterNext == empty) {
                            updaterNext = new FieldUpdater(args, str3, 0);
                            composer.l0(updaterNext);
                        }
                        ListScreens.DropdownField(label2, str7, options99, false, (Function1) updaterNext, composer, 0,
                                8);
                        composer.s();
                    } else if (!Intrinsics.areEqual(str3, "unit") && !Intrinsics.areEqual(str3, "sizeUnit")) {
                        composer.b0(-563981449);
                        String text12;
                        // The four numeric fields are displayed through ListItem.formatNumber,
                        // with a missing value passed in as "", and the same four names pick the
                        // first argument of the keyboard options.
                        if (a.a_2.H(new String[]{"amount", "unitAmount", "quantity", "size"}).contains(str3)) {
                            String rawNumber = (String) args.get(str3);
                            if (rawNumber == null) {
                                rawNumber = "";
                            }
                            text12 = ListItem.formatNumber(rawNumber);
                        } else {
                            text12 = (String) args.get(str3);
                            if (text12 == null) {
                                text12 = "";
                            }
                        }
                        boolean isCurrency = Intrinsics.areEqual(str3, "currency");
                        z.n0_2 keyboardOptions = new z.n0_2(a.a_2.H(new String[]{"amount", "unitAmount", "quantity",
                                "size"}).contains(str3) ? 9 : 1, 123);
                        int i2 = Intrinsics.areEqual(str3, "notes") ? 2 : 1;
                        d1.r_2 fieldModifier = androidx.compose.foundation.layout.c_2.c(companion);
                        boolean fieldChanged = composer.f(str3);
                        Object text24 = composer.P();
                        if (fieldChanged || text24 == empty) {
                            text24 = new FieldUpdater(args, str3, 2);
                            composer.l0(text24);
                        }
                        z7.a(text12, (Function1) text24, fieldModifier, false, isCurrency, null,
                                z0.i_2.d(943177876, new CategoryLabelLambda(label2, 1), composer), null,
                                keyboardOptions, null, false, 0, i2, null, null, composer, 1573248, 0, 7831464);
                        composer.s();
                    } else {
                        composer.b0(1090172419);
                        String text34 = (String) args.get(str3);
                        if (text34 == null) {
                            text34 = "";
                        }
                        // Unit choices start with "Non précisé" paired with "", followed by one
                        // pair per entry of ListItem.units, labelled by unitLabel, in that order.
                        List noneOption = a.a_2.G(p5.a_2.M("Non précisé", ""));
                        Iterable units = ListItem.units;
                        ArrayList unitOptions = new ArrayList<>(b5.n_2.X(units));
                        for (String unit : (Iterable<String>) units) {
                            unitOptions.add(p5.a_2.M(ListItem.unitLabel(unit), unit));
                        }
                        ArrayList allUnitOptions = b5.m_2.o0(noneOption, unitOptions);
                        boolean fieldChanged = composer.f(str3);
                        Object text50 = composer.P();
                        if (fieldChanged || text50 == empty) {
                            text50 = new FieldUpdater(args, str3, 1);
                            composer.l0(text50);
                        }
                        ListScreens.DropdownField(label2, text34, allUnitOptions, false, (Function1) text50, composer,
                                0, 8);
                        composer.s();
                    }
                }
                composer.s();
                // Entry sheets get an action built from StateAction(editingState, 16) with
                // DetailsContent; flipping editingState changes which fields pass the filter above
                // on the next pass.
                if (Intrinsics.areEqual(str, "entry")) {
                    composer.b0(2068270320);
                    boolean editingChanged = composer.f(editingState);
                    Object onToggleDetails = composer.P();
                    if (editingChanged || onToggleDetails == empty) {
                        onToggleDetails = new StateAction(editingState, 16);
                        composer.l0(onToggleDetails);
                    }
                    o0.g5_2.k((Function0) onToggleDetails, null, false, null, null, null,
                            z0.i_2.d(1142764213, new DetailsContent(str, editingState), composer), composer,
                            805306368, 510);
                } else {
                    composer.b0(-398746455);
                }
                composer.s();
                composer.s();
            } else {
                composer.b0(-398746455);
                composer.s();
            }
            GroceryViewModel callbacks = this.callbacks;
            Function0 onDismiss = this.onDismiss;
            // Record actions need an existing record and are hidden only for a product off the
            // "general" tab.
            if (item != null && (!Intrinsics.areEqual(str, "product")
                    || Intrinsics.areEqual((String) tab.getValue(), "general"))) {
                composer.b0(-307705965);
                // "list" sheets add the restockAllState option, toggled through ToggleLambda mode
                // 7, in their own container closed by composer.r, and then the duplicate action.
                if (Intrinsics.areEqual(str, "list")) {
                    composer.b0(-307681785);
                    d1.i_2 centerVertically = d1.c_2.n;
                    s.a1_2 rowPolicy = s.z0_2.a(s.h_2.a, centerVertically, composer, 48);
                    int rowKeyHash = Long.hashCode(r0.b_2.o(composer));
                    r0.m1_2 rowLocalMap = composer.y();
                    d1.r_2 rowMaterialized = d1.a_2.c(companion, composer);
                    c2.k_2.a.getClass();
                    c2.i_2 rowNodeFactory = c2.j_2.a();
                    composer.e0();
                    if (composer.C()) {
                        composer.k(rowNodeFactory);
                    } else {
                        composer.o0();
                    }
                    r0.b_2.v(rowPolicy, c2.j_2.c(), composer);
                    r0.b_2.v(rowLocalMap, c2.j_2.e(), composer);
                    c2.h_2 rowSetKeyHash = c2.j_2.b();
                    if (composer.C() || !Intrinsics.areEqual(composer.P(), rowKeyHash)) {
                        b.b_2.p(rowKeyHash, composer, rowKeyHash, rowSetKeyHash);
                    }
                    r0.b_2.v(rowMaterialized, c2.j_2.d(), composer);
                    r0.y0_2 restockAllState = this.restockAllState;
                    boolean booleanValue = (Boolean) restockAllState.getValue();
                    boolean restockChanged = composer.f(restockAllState);
                    Object onCheckedChange = composer.P();
                    if (restockChanged || onCheckedChange == empty) {
                        onCheckedChange = new ToggleLambda(restockAllState, 7);
                        composer.l0(onCheckedChange);
                    }
                    o0.s0_2.a(booleanValue, (Function1) onCheckedChange, null, false, null, composer, 0, 60);
                    d8.b("Tout remettre à acheter dans la copie", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                            null, composer, 6, 0, 131070);
                    composer.r();
                    // The duplicate action captures callbacks, the record, onDismiss and
                    // restockAllState, and is rebuilt when any of these is flagged.
                    boolean duplicateChanged = composer.h(callbacks) | composer.h(item) | composer.f(restockAllState)
                            | composer.f(onDismiss);
                    Object onDuplicate = composer.P();
                    if (duplicateChanged || onDuplicate == empty) {
                        onDuplicate = new SheetAction(callbacks, item, onDismiss, restockAllState, 2);
                        composer.l0(onDuplicate);
                    }
                    o0.g5_2.k((Function0) onDuplicate, null, false, null, null, null,
                            ListScreens.duplicateButtonContent, composer, 805306368, 510);
                } else {
                    composer.b0(-398746455);
                }
                composer.s();
                // onDelete is ShopActionTask mode 5 over callbacks, the record and onDismiss; its
                // content is TextButtonContent for the record.
                boolean deleteChanged = composer.h(callbacks) | composer.h(item) | composer.f(onDismiss);
                Object onDelete = composer.P();
                if (deleteChanged || onDelete == empty) {
                    onDelete = new ShopActionTask(callbacks, item, onDismiss, 5);
                    composer.l0(onDelete);
                }
                o0.g5_2.k((Function0) onDelete, null, false, null, null, null,
                        z0.i_2.d(-220222426, new TextButtonContent(item, 0), composer), composer, 805306368, 510);
            } else {
                composer.b0(-398746455);
            }
            composer.s();
            boolean showOffers = Intrinsics.areEqual(str, "product");
            Function1 onChange = this.onChange;
            // && binds before ||, so this section runs for a product on the "offers" tab and for
            // every entry, whatever its tab.
            if (showOffers && Intrinsics.areEqual((String) tab.getValue(), "offers")
                    || Intrinsics.areEqual(str, "entry")) {
                composer.b0(-306632187);
                o0.g5_2.f(null, 0.0F, 0L, composer, 0, 7);
                d8.b("Magasins et prix", null, 0L, 0L, r2.t_2.k, null, 0L, 0L, 0, false, 0, 0, null, composer,
                        196614, 0, 131038);
                d8.b("Un produit peut être disponible dans plusieurs magasins, avec ou sans prix.", null, 0L,
                        z2.t_2.d(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                String str8 = this.productId;
                if (str8.length() > 0) {
                    composer.b0(-306231884);
                    // Shops returned by availableShops for this product are kept only when no
                    // offer already names their id; for example shops A, B, C with one offer at B
                    // leave A and C.
                    Iterable shops = ListScreens.availableShops(str8, allItems);
                    ArrayList destination2 = new ArrayList<>();
                    shopLoop:
                    for (Object element : shops) {
                        GroceryRecord shop = (GroceryRecord) element;
                        if (!offers.isEmpty()) {
                            int offerCount = offers.size();
                            int offerIndex = 0;
                            while (offerIndex < offerCount) {
                                Object offer = offers.get(offerIndex);
                                offerIndex++;
                                if (Intrinsics.areEqual(((GroceryRecord) offer).getString("shop"), shop.getId())) {
                                    // The labelled continue drops the current shop as soon as one
                                    // matching offer is found.
                                    continue shopLoop;
                                }
                            }
                        }
                        destination2.add(element);
                    }
                    int shopCount = destination2.size();
                    int shopIndex = 0;
                    while (shopIndex < shopCount) {
                        Object element = destination2.get(shopIndex);
                        shopIndex++;
                        GroceryRecord item3 = (GroceryRecord) element;
                        // One add action per remaining shop, ShopActionTask mode 3 capturing
                        // onChange, productId and that shop.
                        boolean shopChanged = composer.f(onChange) | composer.f(str8) | composer.h(item3);
                        Object onAddOffer = composer.P();
                        if (shopChanged || onAddOffer == empty) {
                            onAddOffer = new ShopActionTask(onChange, str8, item3, 3);
                            composer.l0(onAddOffer);
                        }
                        o0.g5_2.k((Function0) onAddOffer, null, false, null, null, null,
                                z0.i_2.d(-372059197, new TextButtonContent(item3, 1), composer), composer, 805306368,
                                510);
                    }
                } else {
                    composer.b0(-398746455);
                }
                composer.s();
                composer.b0(2068353808);
                // LinkedHashMap keeps groups in first-seen order: offers with keys x, y, x produce
                // x:[first, third] and then y:[second].
                LinkedHashMap groupedProductShops = new LinkedHashMap<>();
                int offerCount = offers.size();
                int offerIndex = 0;
                while (offerIndex < offerCount) {
                    Object offer = offers.get(offerIndex);
                    offerIndex++;
                    String groupKey = ListScreens.offerGroupKey((GroceryRecord) offer);
                    Object group = groupedProductShops.get(groupKey);
                    if (group == null) {
                        group = new ArrayList<>();
                        groupedProductShops.put(groupKey, group);
                    }
                    ((List) group).add(offer);
                }
                for (Map.Entry entry : (Set<Map.Entry>) groupedProductShops.entrySet()) {
                    String key = (String) entry.getKey();
                    Iterable groupOffers = (List) entry.getValue();
                    s.b_2.d(androidx.compose.foundation.layout.c_2.d(companion, spacing), composer);
                    String groupTitle = ListScreens.offerGroupTitle(key);
                    r0.p2_2 typography = k8.a;
                    d8.b(groupTitle, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                            ((j8) composer.j(typography)).c(), composer, 0, 0, 65534);
                    // The category is resolved from allItems, productId and the group key; when
                    // there is no record, "Sans catégorie" is shown.
                    GroceryRecord category = (GroceryRecord) itemsById.get(ListScreens.categoryIdFor(allItems, str8,
                            key));
                    String categoryName = category != null ? category.getString("name") : "Sans catégorie";
                    n2.n0_2 smallStyle = ((j8) composer.j(typography)).a();
                    d8.b(categoryName, null, ((o0.b1_2) composer.j(o0.d1_2.a)).s, 0L, null, null, 0L, 0L, 0, false,
                            0, 0, smallStyle, composer, 0, 0, 65530);
                    composer.b0(2068366283);
                    for (GroceryRecord groceryRecord2 : (Iterable<GroceryRecord>) groupOffers) {
                        // Each offer row gets a click action, ChoiceBuilder mode 1 over onChange
                        // and that offer, plus two EntryRow parts and a PriceRow; a separator
                        // follows each row.
                        boolean offerChanged = composer.f(onChange) | composer.h(groceryRecord2);
                        Object onOpenOffer = composer.P();
                        if (offerChanged || onOpenOffer == empty) {
                            onOpenOffer = new ChoiceBuilder(onChange, groceryRecord2, 1);
                            composer.l0(onOpenOffer);
                        }
                        d1.r_2 rowModifier = androidx.compose.foundation.a_2.c(companion, null, null,
                                (Function0) onOpenOffer, 15);
                        o0.n2_2.a(z0.i_2.d(-181079806, new EntryRow(itemsById, groceryRecord2, 0), composer),
                                rowModifier, z0.i_2.d(749477983, new EntryRow(itemsById, groceryRecord2, 1), composer),
                                null, z0.i_2.d(-61805923, new PriceRow(groceryRecord2, 0), composer), null, 0.0F, 0.0F,
                                composer, 199686, 468);
                        o0.g5_2.f(null, 0.0F, 0L, composer, 0, 7);
                    }
                    composer.s();
                }
                composer.s();
                // No input is compared here, so the action built first around pendingShop is
                // reused for as long as the slot holds it.
                Object onAddShop = composer.P();
                if (onAddShop == empty) {
                    onAddShop = new StateAction(this.pendingShop, 15);
                    composer.l0(onAddShop);
                }
                // The third argument is true only when productId is non-empty; the hint below
                // covers the empty case.
                o0.g5_2.i((Function0) onAddShop, null, str8.length() > 0, null, null, null, null,
                        ListScreens.addShopButtonContent, composer, 805306374, 506);
                if (str8.length() == 0) {
                    composer.b0(2068393606);
                    d8.b("Enregistrez le produit pour lui ajouter un magasin.", null, 0L, z2.t_2.d(12), null, null,
                            0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                } else {
                    composer.b0(-398746455);
                }
                composer.s();
                // The new-offer action captures onChange, the kind, the record and args, but only
                // the first three are checked for changes.
                boolean newOfferChanged = composer.f(onChange) | composer.f(str) | composer.h(item);
                Object onNewOffer = composer.P();
                if (newOfferChanged || onNewOffer == empty) {
                    onNewOffer = new SheetAction(onChange, str, item, args, 1);
                    composer.l0(onNewOffer);
                }
                o0.g5_2.k((Function0) onNewOffer, null, false, null, null, null, ListScreens.newOfferButtonContent,
                        composer, 805306368, 510);
                // Entry sheets also get ShopActionTask mode 4 over onChange, itemsById and args.
                if (Intrinsics.areEqual(str, "entry")) {
                    composer.b0(2068422519);
                    boolean entryOfferChanged = composer.f(onChange) | composer.h(itemsById);
                    Object onEntryOffer = composer.P();
                    if (entryOfferChanged || onEntryOffer == empty) {
                        onEntryOffer = new ShopActionTask(onChange, itemsById, args, 4);
                        composer.l0(onEntryOffer);
                    }
                    o0.g5_2.k((Function0) onEntryOffer, null, false, null, null, null,
                            ListScreens.entryOfferButtonContent, composer, 805306368, 510);
                } else {
                    composer.b0(-398746455);
                }
                composer.s();
            } else {
                composer.b0(-398746455);
            }
            composer.s();
            // Trailing gap of 28 at the end of the weighted body, which the following composer.r
            // closes.
            s.b_2.d(androidx.compose.foundation.layout.c_2.d(companion, 28), composer);
            composer.r();
            // The footer is skipped only for a product off the "general" tab, matching the earlier
            // form and action rules.
            if (Intrinsics.areEqual(str, "product") && !Intrinsics.areEqual((String) tab.getValue(), "general")) {
                composer.b0(978488371);
            } else {
                composer.b0(1074156541);
                o0.g5_2.f(null, 0.0F, 0L, composer, 0, 7);
                d1.r_2 footerModifier = androidx.compose.foundation.layout.b_2.h(
                        androidx.compose.foundation.layout.c_2.c(companion), horizontalPadding, spacing);
                // The footer box and the row of two actions inside it are each closed by one of
                // the two composer.r calls at its end.
                a2.p0_2 boxPolicy = s.k_2.d(d1.c_2.d, false);
                int footerKeyHash = Long.hashCode(r0.b_2.o(composer));
                r0.m1_2 footerLocalMap = composer.y();
                d1.r_2 footerMaterialized = d1.a_2.c(footerModifier, composer);
                c2.k_2.a.getClass();
                c2.i_2 footerNodeFactory = c2.j_2.a();
                composer.e0();
                if (composer.C()) {
                    composer.k(footerNodeFactory);
                } else {
                    composer.o0();
                }
                r0.b_2.v(boxPolicy, c2.j_2.c(), composer);
                r0.b_2.v(footerLocalMap, c2.j_2.e(), composer);
                c2.h_2 footerSetKeyHash = c2.j_2.b();
                if (composer.C() || !Intrinsics.areEqual(composer.P(), footerKeyHash)) {
                    b.b_2.p(footerKeyHash, composer, footerKeyHash, footerSetKeyHash);
                }
                r0.b_2.v(footerMaterialized, c2.j_2.d(), composer);
                s.a1_2 buttonRowPolicy = s.z0_2.a(s.h_2.g(8), d1.c_2.m, composer, 6);
                int buttonRowKeyHash = Long.hashCode(r0.b_2.o(composer));
                r0.m1_2 buttonRowLocalMap = composer.y();
                d1.r_2 buttonRowMaterialized = d1.a_2.c(companion, composer);
                c2.i_2 buttonRowNodeFactory = c2.j_2.a();
                composer.e0();
                if (composer.C()) {
                    composer.k(buttonRowNodeFactory);
                } else {
                    composer.o0();
                }
                r0.b_2.v(buttonRowPolicy, c2.j_2.c(), composer);
                r0.b_2.v(buttonRowLocalMap, c2.j_2.e(), composer);
                c2.h_2 buttonRowSetKeyHash = c2.j_2.b();
                if (composer.C() || !Intrinsics.areEqual(composer.P(), buttonRowKeyHash)) {
                    b.b_2.p(buttonRowKeyHash, composer, buttonRowKeyHash, buttonRowSetKeyHash);
                }
                r0.b_2.v(buttonRowMaterialized, c2.j_2.d(), composer);
                // Cancel passes onDismiss directly, so it does nothing beyond closing.
                o0.g5_2.i(onDismiss, null, false, null, null, null, null, ListScreens.cancelButtonContent, composer,
                        805306368, 510);
                // The save callback captures eight values and is rebuilt when the record, kind,
                // fieldNames, callbacks, label, onChange or onDismiss is flagged; args is captured
                // but not compared.
                boolean saveChanged = composer.h(item) | composer.f(str) | composer.h(fieldNames)
                        | composer.h(callbacks);
                String label = this.label;
                boolean z19 = saveChanged | composer.f(label) | composer.f(onChange) | composer.f(onDismiss);
                Object onSave = composer.P();
                if (z19 || onSave == empty) {
                    ItemEditCallback saveCallback = new ItemEditCallback(item, str, args, fieldNames, callbacks, label,
                            onChange, onDismiss);
                    composer.l0(saveCallback);
                    onSave = saveCallback;
                }
                o0.g5_2.b((Function0) onSave, null, false, null, null, null, null, null,
                        ListScreens.saveButtonContent, composer, 805306368, 510);
                composer.r();
                composer.r();
            }
            composer.s();
            composer.r();
        } else {
            // Reached when the first check on the flags fails; nothing in the sheet body is
            // emitted on this pass.
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
