/*
 * Builds the content of a bottom sheet that attaches the selected products either to an existing
 * shop or to a city that is typed in or picked. It reads the product list in $items and the
 * GroceryRecord rows in $entities. It reads and writes shared MutableState holders for city mode,
 * the chosen shop, the city draft and chosen city, the price text and the error text, plus a flag
 * in $sheetVisible that disables the toggle, send and cancel buttons while true. A single column
 * holds a title, a hint, one of two pickers, a mode toggle, an optional price field, an error line
 * and two buttons. Sending is handed to an AddProductAction built from the same states and
 * $onSubmit.
 */
package app.shopping;

import androidx.compose.foundation.layout.FillElement;

import a5.Pair;
import a5.Unit;
import app.actionmode.StateSetter;
import d1.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import m5.Function0;
import m5.Function1;
import m5.Function3;
import n5.Intrinsics;
import o0.d8;
import o0.j8;
import o0.k8;
import r0.MutableState;

public final class AddToShopSheetContent implements Function3 {
    public final GroceryViewModel $repository;
    public final List $items;
    public final Function0 $onDismiss;
    public final Function0 $onSubmit;
    public final MutableState $citySelection;
    public final MutableState $shopSelection;
    public final List $entities;
    public final MutableState $cityDraft;
    public final MutableState $sheetVisible;
    public final MutableState $priceText;
    public final MutableState $errorText;
    public final MutableState $cityMode;

    /**
     * Argument order differs from field order: the seven states land in $cityMode, $shopSelection,
     * $cityDraft, $citySelection, $sheetVisible, $priceText and $errorText, in that order.
     */
    public AddToShopSheetContent(List items, List entities, GroceryViewModel groceryViewModel, Function0 function0, Function0 function02, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.$items = items;
        this.$entities = entities;
        this.$repository = groceryViewModel;
        this.$onSubmit = function0;
        this.$onDismiss = function02;
        this.$cityMode = mutableState;
        this.$shopSelection = mutableState2;
        this.$cityDraft = mutableState3;
        this.$citySelection = mutableState4;
        this.$sheetVisible = mutableState5;
        this.$priceText = mutableState6;
        this.$errorText = mutableState7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        s.s_2 ModalBottomSheet = (s.s_2) obj;
        r0.r_2 composer = (r0.r_2) obj2;
        int intValue = (Integer) obj3;
        Intrinsics.checkNotNullParameter(ModalBottomSheet, "$this$ModalBottomSheet");
        // The body runs only when this composer check passes; otherwise the else branch calls
        // composer.V() and nothing is emitted for this call.
        if (composer.S(intValue & 1, (intValue & 0x11) != 16)) {
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            Modifier modifier = s.b_2.j(androidx.compose.foundation.layout.b_2.g(n4.t_2.I(fillMaxWidth, n4.t_2.E(composer), true), 22));
            s.r_2 columnMeasurePolicy = s.p_2.a(s.h_2.g(12), d1.c_2.p, composer, 6);
            int hashCode = Long.hashCode(composer.T);
            r0.m1_2 localScope = composer.l();
            Modifier materialized = d1.a_2.c(modifier, composer);
            c2.i_2 nodeFactory = c2.j_2.b;
            // Opens the column node: on the first pass (composer.S true) it is created from
            // nodeFactory, otherwise the existing node is reused; measure policy, local scope,
            // hash and modifier are then written in that order, and composer.p(true) at the end
            // closes it.
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            r0.b_2.v(columnMeasurePolicy, c2.j_2.f, composer);
            r0.b_2.v(localScope, c2.j_2.e, composer);
            c2.h_2 setHash = c2.j_2.g;
            // The hash is written only for a new node or when the remembered value differs from
            // the current one.
            if (composer.S || !Intrinsics.areEqual(composer.P(), hashCode)) {
                b.b_2.p(hashCode, composer, hashCode, setHash);
            }
            r0.b_2.v(materialized, c2.j_2.d, composer);
            List items = this.$items;
            // The title wording depends only on whether exactly one product is selected.
            d8.b(items.size() == 1 ? "Ajouter un magasin" : "Ajouter les produits à un magasin", null, 0L, 0L, null,
                    null, 0L, 0L, 0, false, 0, 0, ((j8) composer.j(k8.a)).f, composer, 0, 0, 65534);
            // For several products the hint starts with the count, so 3 products give "3 produits
            // sélectionnés…".
            d8.b(items.size() == 1 ? "Un produit, plusieurs magasins. Le prix peut être renseigné plus tard."
                    : items.size() + " produits sélectionnés. Leurs magasins et prix existants seront conservés.", null,
                    0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            MutableState cityMode = this.$cityMode;
            boolean cityModeOn = (Boolean) cityMode.getValue();
            List entities = this.$entities;
            MutableState shopSelection = this.$shopSelection;
            MutableState cityDraft = this.$cityDraft;
            MutableState citySelection = this.$citySelection;
            r0.u0_2 empty = r0.n_2.a;
            // Each b0 group opened in either branch is closed by the matching composer.p(false),
            // so both branches keep the group structure balanced.
            if (!cityModeOn) {
                composer.b0(-1907966192);
                String str = (String) shopSelection.getValue();
                // The placeholder has an empty id and comes first, so an empty shopSelection shows
                // the prompt and keeps sending disabled.
                List placeholder = a.a_2.G(new Pair("", "Choisir un magasin…"));
                ArrayList shops = new ArrayList<>();
                Iterator iterator = entities.iterator();
                // With a single product, shops that already have a price for it are left out.
                outer:
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    GroceryRecord record = (GroceryRecord) element;
                    // Only shop rows that are not archived are candidates.
                    if (record.kind.equals("shop") && !record.isArchived()) {
                        String shopId = record.id;
                        // With one product, every entity is scanned for a non-archived price row
                        // whose product equals items.get(0) and whose shop equals this shop id;
                        // one match skips the shop. For example, items [P1] with a price row (P1,
                        // S1) leaves S1 out. With two or more products no shop is filtered.
                        if (items.size() == 1 && !entities.isEmpty()) {
                            for (GroceryRecord price : (List<GroceryRecord>) entities) {
                                if (price.kind.equals("price") && !price.isArchived()
                                        && (price.getFieldValue("product").equals(items.get(0)) && price.getFieldValue("shop").equals(shopId))) {
                                    continue outer;
                                }
                            }
                        }
                        shops.add(element);
                    }
                }
                ArrayList list = new ArrayList<>(b5.n_2.X(shops));
                int size = shops.size();
                int index = 0;
                // Each kept shop becomes an (id, name) pair, in the order of $entities.
                while (index < size) {
                    Object element = shops.get(index);
                    index++;
                    GroceryRecord shop = (GroceryRecord) element;
                    list.add(new Pair(shop.id, shop.getFieldValue("name")));
                }
                ArrayList options = b5.m_2.o0(placeholder, list);
                // The setter is made once and cached in the composition slot; later passes find a
                // stored value rather than the empty marker and reuse the same StateSetter.
                Object rememberedValue2 = composer.P();
                if (rememberedValue2 == empty) {
                    rememberedValue2 = new StateSetter(shopSelection, 25);
                    composer.l0(rememberedValue2);
                }
                ChoiceScreenKt.labeledValueRow("Magasin", str, options, false, (Function1) rememberedValue2, composer, 24582, 8);
                composer.p(false);
            } else {
                composer.b0(982997069);
                String str3 = (String) cityDraft.getValue();
                Object rememberedValue4 = composer.P();
                if (rememberedValue4 == empty) {
                    rememberedValue4 = new StateSetter(cityDraft, 26);
                    composer.l0(rememberedValue4);
                }
                // In city mode a text field edits cityDraft through a cached StateSetter.
                o0.z4_2.a(str3, (Function1) rememberedValue4, fillMaxWidth, false, false, null, ChoiceScreenKt.descriptor96, null, null, false, null, null, null, true,
                        0, 0, null, null, composer, 1573296, 12582912, 8257464);
                String str4 = (String) citySelection.getValue();
                List cityPlaceholder = a.a_2.G(new Pair("", "Non renseignée"));
                ArrayList cities = new ArrayList<>();
                // City options are non-archived city rows with no product filtering, placed after
                // a placeholder with an empty id, so a city choice may stay empty.
                for (Object element : (Iterable) entities) {
                    GroceryRecord record = (GroceryRecord) element;
                    if (record.kind.equals("city") && !record.isArchived()) {
                        cities.add(element);
                    }
                }
                ArrayList cityPairs = new ArrayList<>(b5.n_2.X(cities));
                int size = cities.size();
                int index = 0;
                while (index < size) {
                    Object element = cities.get(index);
                    index++;
                    GroceryRecord city = (GroceryRecord) element;
                    cityPairs.add(new Pair(city.id, city.getFieldValue("name")));
                }
                ArrayList cityOptions = b5.m_2.o0(cityPlaceholder, cityPairs);
                Object rememberedValue6 = composer.P();
                if (rememberedValue6 == empty) {
                    rememberedValue6 = new StateSetter(citySelection, 27);
                    composer.l0(rememberedValue6);
                }
                ChoiceScreenKt.labeledValueRow("Ville (facultatif)", str4, cityOptions, false, (Function1) rememberedValue6, composer, 24582, 8);
                composer.p(false);
            }
            // The mode toggle callback is built once over $cityMode and cached, so it is not
            // rebuilt on recomposition.
            Object rememberedValue7 = composer.P();
            if (rememberedValue7 == empty) {
                rememberedValue7 = new ActionCallback2(cityMode, 24);
                composer.l0(rememberedValue7);
            }
            Function0 toggleCityMode = (Function0) rememberedValue7;
            MutableState sheetVisible = this.$sheetVisible;
            // The mode toggle is disabled while the $sheetVisible flag is true; its label comes
            // from HistoryOptionsContent over $cityMode.
            o0.g5_2.k(toggleCityMode, null, !(Boolean) sheetVisible.getValue(), null, null, null, z0.i_2.d(-291910833, new HistoryOptionsContent(cityMode, 4), composer),
                    composer, 805306374, 506);
            int itemCount = items.size();
            MutableState priceText = this.$priceText;
            // The price field appears only for exactly one product; otherwise an empty group is
            // opened so that composer.p(false) below always has a group to close.
            if (itemCount == 1) {
                composer.b0(983866991);
                String str5 = t5.m_2.X((String) priceText.getValue(), '.', ',');
                z.n0_2 keyboardOptions = new z.n0_2(9, 123);
                FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                Object rememberedValue8 = composer.P();
                if (rememberedValue8 == empty) {
                    rememberedValue8 = new StateSetter(priceText, 28);
                    composer.l0(rememberedValue8);
                }
                o0.z4_2.a(str5, (Function1) rememberedValue8, fillElement, false, false, null, ChoiceScreenKt.priceLabel, null, ChoiceScreenKt.priceHint, false, null, keyboardOptions, null, true,
                        0, 0, null, null, composer, 1573296, 12779904, 8220600);
            } else {
                composer.b0(980431664);
            }
            composer.p(false);
            MutableState errorText = this.$errorText;
            // The error line is emitted only for a non-empty error text and takes its color from
            // the theme entry read through o0.d1_2.a.
            if (((String) errorText.getValue()).length() > 0) {
                composer.b0(-1907906810);
                d8.b((String) errorText.getValue(), null, ((o0.b1_2) composer.j(o0.d1_2.a)).w, 0L, null, null, 0L, 0L, 0, false, 0,
                        0, null, composer, 0, 0, 131066);
            } else {
                composer.b0(980431664);
            }
            composer.p(false);
            // Sending needs the flag in $sheetVisible to be false; in city mode t5.f_2.g0 must
            // return false for the city draft, otherwise the shop id must be non-empty. Thus the
            // "" placeholder keeps the button disabled.
            boolean sendEnabled = !(Boolean) sheetVisible.getValue() && (((Boolean) cityMode.getValue()).booleanValue()
                    ? !t5.f_2.g0((String) cityDraft.getValue()) : ((String) shopSelection.getValue()).length() > 0);
            FillElement modifier2 = androidx.compose.foundation.layout.c_2.a;
            GroceryViewModel repository = this.$repository;
            // The non-short-circuit | runs all three change checks; the AddProductAction is
            // rebuilt when repository, items or onSubmit changes, while the states are passed as
            // holders and need no checks.
            boolean changed = composer.h(repository) | composer.h(items);
            Function0 onSubmit = this.$onSubmit;
            boolean changedAll = changed | composer.f(onSubmit);
            Object rememberedValue9 = composer.P();
            if (changedAll || rememberedValue9 == empty) {
                AddProductAction action = new AddProductAction(repository, items, priceText, errorText, sheetVisible, shopSelection, cityMode, cityDraft, citySelection, onSubmit);
                composer.l0(action);
                rememberedValue9 = action;
            }
            Function0 function1 = (Function0) rememberedValue9;
            // The send button label is built from the items and the $sheetVisible flag.
            z0.d_2 function2 = z0.i_2.d(1367975170, new CityButtonLambda(items, sheetVisible, 2), composer);
            o0.g5_2.b(function1, modifier2, sendEnabled, null, null, null, null, null, function2, composer, 805306416, 504);
            boolean cancelEnabled = !(Boolean) sheetVisible.getValue();
            z0.d_2 function22 = ChoiceScreenKt.cancelLabel;
            // Cancel calls $onDismiss directly and is disabled under the same flag as sending.
            o0.g5_2.k(this.$onDismiss, null, cancelEnabled, null, null, null, function22, composer, 805306368, 506);
            s.b_2.d(androidx.compose.foundation.layout.c_2.d(d1.o_2.a, 20), composer);
            // Closes the column node opened above.
            composer.p(true);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
