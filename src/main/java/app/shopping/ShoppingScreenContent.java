/*
 * Draws a screen body from a padding value, a composer and an int flag set: an outer container
 * that fills its space inset by the padding, holding a weighted list area and, when showProducts
 * is true and mode holds "product", a side panel listing the selected list's open items. Every
 * field except showProducts is handed to a ListContent that becomes the list area's builder. The
 * panel reads mode, selectedListId, lists, listsById, the item callbacks and two draft holders
 * directly. The builder and each callback lambda are remembered in composer slots and rebuilt only
 * when their checks fire or the slot is empty.
 */
package app.shopping;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import o0.d8;
import o0.j8;
import o0.k8;

public final class ShoppingScreenContent implements Function3 {
    public final HistoryState columnScope;
    public final r0.y0_2 filterText;
    public final r0.y0_2 mode;
    public final r0.y0_2 sortOrder;
    public final List lists;
    public final r0.y0_2 editingItemId;
    public final r0.o2_2 scaffoldState;
    public final r0.y0_2 searchQuery;
    public final ListRepository callbacks;
    public final r0.y0_2 itemsState;
    public final ArrayList pendingItems;
    public final ArrayList checkedItems;
    public final ArrayList boughtItems;
    public final r0.y0_2 selectedListName;
    public final ArrayList archivedItems;
    public final LinkedHashMap listsById;
    public final r0.y0_2 quantityText;
    public final r0.y0_2 selectedListId;
    public final r0.y0_2 priceText;
    public final r0.y0_2 onToggleItem;
    public final r0.y0_2 onRemoveItem;
    public final r0.y0_2 onEditItem;
    public final r0.y0_2 onSaveClick;
    public final r0.y0_2 nameText;
    public final ArrayList tags;
    public final ArrayList categories;
    public final r0.y0_2 noteText;
    public final ArrayList suggestions;
    public final r0.y0_2 shopText;
    public final ArrayList historyItems;
    public final r0.y0_2 dateText;
    public final r0.y0_2 amountText;
    public final r0.y0_2 unitText;
    public final List labels;
    public final r0.y0_2 isLoading;
    public final r0.y0_2 errorText;
    public final r0.y0_2 successText;
    public final r0.y0_2 statusText;
    public final r0.y0_2 progressText;
    public final r0.y0_2 countText;
    public final List sortKeys;
    public final r0.y0_2 sortedItems;
    public final r0.y0_2 groupNames;
    public final ArrayList listEntries;
    public final r0.y0_2 titleText;
    public final r0.y0_2 subtitleText;
    /**
     * The only primitive input in the check chain, so it is tested with composer.g instead of f or
     * h.
     */
    public final boolean isEditMode;
    public final LinkedHashMap settings;
    /**
     * Not passed to ListContent; it only gates the side panel, together with the mode value.
     */
    public final boolean showProducts;
    public final r0.y0_2 draftText;
    public final r0.y0_2 draftShop;
    public final r0.y0_2 draftNotes;
    public final r0.y0_2 draftTags;
    public final r0.y0_2 draftExtra;

    /**
     * Stores the given references without copying, so later changes to the passed lists and maps
     * are seen on the next invoke.
     */
    public ShoppingScreenContent(final HistoryState columnScope, final r0.y0_2 filterText, final r0.y0_2 mode, final r0.y0_2 sortOrder, final List lists, final r0.y0_2 editingItemId, final r0.o2_2 scaffoldState, final r0.y0_2 searchQuery, final ListRepository callbacks, final r0.y0_2 itemsState, final ArrayList pendingItems, final ArrayList checkedItems, final ArrayList boughtItems, final r0.y0_2 selectedListName, final ArrayList archivedItems, final LinkedHashMap listsById, final r0.y0_2 quantityText, final r0.y0_2 selectedListId, final r0.y0_2 priceText, final r0.y0_2 onToggleItem, final r0.y0_2 onRemoveItem, final r0.y0_2 onEditItem, final r0.y0_2 onSaveClick, final r0.y0_2 nameText, final ArrayList tags, final ArrayList categories, final r0.y0_2 noteText, final ArrayList suggestions, final r0.y0_2 shopText, final ArrayList historyItems, final r0.y0_2 dateText, final r0.y0_2 amountText, final r0.y0_2 unitText, final List labels, final r0.y0_2 isLoading, final r0.y0_2 errorText, final r0.y0_2 successText, final r0.y0_2 statusText, final r0.y0_2 progressText, final r0.y0_2 countText, final List sortKeys, final r0.y0_2 sortedItems, final r0.y0_2 groupNames, final ArrayList listEntries, final r0.y0_2 titleText, final r0.y0_2 subtitleText, final boolean isEditMode, final LinkedHashMap settings, final boolean showProducts, final r0.y0_2 draftText, final r0.y0_2 draftShop, final r0.y0_2 draftNotes, final r0.y0_2 draftTags, final r0.y0_2 draftExtra) {
        this.columnScope = columnScope;
        this.filterText = filterText;
        this.mode = mode;
        this.sortOrder = sortOrder;
        this.lists = lists;
        this.editingItemId = editingItemId;
        this.scaffoldState = scaffoldState;
        this.searchQuery = searchQuery;
        this.callbacks = callbacks;
        this.itemsState = itemsState;
        this.pendingItems = pendingItems;
        this.checkedItems = checkedItems;
        this.boughtItems = boughtItems;
        this.selectedListName = selectedListName;
        this.archivedItems = archivedItems;
        this.listsById = listsById;
        this.quantityText = quantityText;
        this.selectedListId = selectedListId;
        this.priceText = priceText;
        this.onToggleItem = onToggleItem;
        this.onRemoveItem = onRemoveItem;
        this.onEditItem = onEditItem;
        this.onSaveClick = onSaveClick;
        this.nameText = nameText;
        this.tags = tags;
        this.categories = categories;
        this.noteText = noteText;
        this.suggestions = suggestions;
        this.shopText = shopText;
        this.historyItems = historyItems;
        this.dateText = dateText;
        this.amountText = amountText;
        this.unitText = unitText;
        this.labels = labels;
        this.isLoading = isLoading;
        this.errorText = errorText;
        this.successText = successText;
        this.statusText = statusText;
        this.progressText = progressText;
        this.countText = countText;
        this.sortKeys = sortKeys;
        this.sortedItems = sortedItems;
        this.groupNames = groupNames;
        this.listEntries = listEntries;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.isEditMode = isEditMode;
        this.settings = settings;
        this.showProducts = showProducts;
        this.draftText = draftText;
        this.draftShop = draftShop;
        this.draftNotes = draftNotes;
        this.draftTags = draftTags;
        this.draftExtra = draftExtra;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final s.v0_2 padding = (s.v0_2) o;
        final r0.r_2 composer = (r0.r_2) o2;
        int intValue = (Integer) o3;
        Intrinsics.checkNotNullParameter(padding, "padding");
        // If the 0x6 bits are clear, 4 or 2 is added from composer.f(padding). For example,
        // intValue 0 with f true becomes 4, and 4 & 0x13 is 4, not 0x12, so the second argument to
        // S is true.
        if ((intValue & 0x6) == 0x0) {
            intValue |= composer.f(padding) ? 4 : 2;
        }
        if (composer.S(intValue & 0x1, (intValue & 0x13) != 0x12)) {
            final d1.r_2 rowModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.c, padding);
            // Opens the outer layout node from a policy built by s.z0_2.a, the current locals and
            // the modifier materialized from rowModifier. When composer.S is true a node is
            // created with nodeFactory; otherwise o0() is called. The four c2.j_2 setters then
            // apply policy, locals, key hash and modifier in that order. The panel repeats this
            // sequence, and each opening is paired with a composer.p(true) at the end of its
            // branch.
            final s.a1_2 rowPolicy = s.z0_2.a(s.h_2.a, d1.c_2.m, composer, 0);
            // Long.hashCode folds the long composer.T into an int by XORing its high and low 32
            // bits; the result is then compared with the slot value.
            final int hashCode = Long.hashCode(composer.T);
            final r0.m1_2 localMap = composer.l();
            final d1.r_2 materializedModifier = d1.a_2.c(rowModifier, composer);
            c2.k_2.a.getClass();
            final c2.i_2 nodeFactory = c2.j_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.o0();
            }
            final c2.h_2 setPolicy = c2.j_2.f;
            r0.b_2.v(rowPolicy, setPolicy, composer);
            final c2.h_2 setLocals = c2.j_2.e;
            r0.b_2.v(localMap, setLocals, composer);
            final c2.h_2 setCompositeKeyHash = c2.j_2.g;
            // The key hash is written only when composer.S is true or the slot read by P() does
            // not equal hashCode.
            if (composer.S || !Intrinsics.areEqual(composer.P(), hashCode)) {
                b.b_2.p(hashCode, composer, hashCode, setCompositeKeyHash);
            }
            final c2.h_2 setModifier = c2.j_2.d;
            r0.b_2.v(materializedModifier, setModifier, composer);
            // The weight is the constant 1.0, so this check always passes and t.a_2.a is not
            // reached; only a zero or negative weight would reach it.
            if (!(1.0F > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill set, followed by fillMaxSize, sizes the list area by weight
            // inside the outer container.
            final d1.r_2 weightModifier = new LayoutWeightElement(1.0F, true);
            final FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
            final d1.r_2 modifier = weightModifier.f(fillMaxSize);
            // The 18 is passed again to c_2.d right after the panel title.
            final float horizontalPadding = 18;
            final float verticalPadding = 4;
            final s.v0_2 contentPadding = new s.v0_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            final HistoryState columnScope = this.columnScope;
            // Each forwarded input is checked with composer.f, g or h and OR'd into one flag.
            // Using | rather than || makes every check run on each pass, even after one has
            // returned true.
            final boolean h = composer.h(columnScope);
            final r0.y0_2 filterText = this.filterText;
            final boolean b2 = h | composer.f(filterText);
            final r0.y0_2 mode = this.mode;
            final boolean b3 = b2 | composer.f(mode);
            final r0.y0_2 sortOrder = this.sortOrder;
            final boolean b4 = b3 | composer.f(sortOrder);
            final List lists = this.lists;
            final boolean b5 = b4 | composer.h(lists);
            final r0.y0_2 editingItemId = this.editingItemId;
            final boolean b6 = b5 | composer.f(editingItemId);
            final r0.o2_2 scaffoldState = this.scaffoldState;
            final boolean b7 = b6 | composer.f(scaffoldState);
            final r0.y0_2 searchQuery = this.searchQuery;
            final boolean b8 = b7 | composer.f(searchQuery);
            final ListRepository callbacks = this.callbacks;
            final boolean b9 = b8 | composer.h(callbacks);
            final r0.y0_2 itemsState = this.itemsState;
            final boolean b10 = b9 | composer.f(itemsState);
            final ArrayList pendingItems = this.pendingItems;
            final boolean b11 = b10 | composer.h(pendingItems);
            final ArrayList checkedItems = this.checkedItems;
            final boolean b12 = b11 | composer.h(checkedItems);
            final ArrayList boughtItems = this.boughtItems;
            final boolean b13 = b12 | composer.h(boughtItems);
            final r0.y0_2 selectedListName = this.selectedListName;
            final boolean b14 = b13 | composer.f(selectedListName);
            final ArrayList archivedItems = this.archivedItems;
            final boolean b15 = b14 | composer.h(archivedItems);
            final LinkedHashMap listsById = this.listsById;
            final boolean b16 = b15 | composer.h(listsById);
            final r0.y0_2 quantityText = this.quantityText;
            final boolean b17 = b16 | composer.f(quantityText);
            final r0.y0_2 selectedListId = this.selectedListId;
            final boolean b18 = b17 | composer.f(selectedListId);
            final r0.y0_2 priceText = this.priceText;
            final boolean b19 = b18 | composer.f(priceText);
            final r0.y0_2 onToggleItem = this.onToggleItem;
            final boolean b20 = b19 | composer.f(onToggleItem);
            final r0.y0_2 onRemoveItem = this.onRemoveItem;
            final boolean b21 = b20 | composer.f(onRemoveItem);
            final r0.y0_2 onEditItem = this.onEditItem;
            final boolean b22 = b21 | composer.f(onEditItem);
            final r0.y0_2 onSaveClick = this.onSaveClick;
            final boolean b23 = b22 | composer.f(onSaveClick);
            final r0.y0_2 nameText = this.nameText;
            final boolean b24 = b23 | composer.f(nameText);
            final ArrayList tags = this.tags;
            final boolean b25 = b24 | composer.h(tags);
            final ArrayList categories = this.categories;
            final boolean b26 = b25 | composer.h(categories);
            final r0.y0_2 noteText = this.noteText;
            final boolean b27 = b26 | composer.f(noteText);
            final ArrayList suggestions = this.suggestions;
            final boolean b28 = b27 | composer.h(suggestions);
            final r0.y0_2 shopText = this.shopText;
            final boolean b29 = b28 | composer.f(shopText);
            final ArrayList historyItems = this.historyItems;
            final boolean b30 = b29 | composer.h(historyItems);
            final r0.y0_2 dateText = this.dateText;
            final boolean b31 = b30 | composer.f(dateText);
            final r0.y0_2 amountText = this.amountText;
            final boolean b32 = b31 | composer.f(amountText);
            final r0.y0_2 unitText = this.unitText;
            final boolean b33 = b32 | composer.f(unitText);
            final List labels = this.labels;
            final boolean b34 = b33 | composer.h(labels);
            final r0.y0_2 isLoading = this.isLoading;
            final boolean b35 = b34 | composer.f(isLoading);
            final r0.y0_2 errorText = this.errorText;
            final boolean b36 = b35 | composer.f(errorText);
            final r0.y0_2 successText = this.successText;
            final boolean b37 = b36 | composer.f(successText);
            final r0.y0_2 statusText = this.statusText;
            final boolean b38 = b37 | composer.f(statusText);
            final r0.y0_2 progressText = this.progressText;
            final boolean b39 = b38 | composer.f(progressText);
            final r0.y0_2 countText = this.countText;
            final boolean b40 = b39 | composer.f(countText);
            final List sortKeys = this.sortKeys;
            final boolean b41 = b40 | composer.h(sortKeys);
            final r0.y0_2 sortedItems = this.sortedItems;
            final boolean b42 = b41 | composer.f(sortedItems);
            final r0.y0_2 groupNames = this.groupNames;
            final boolean b43 = b42 | composer.f(groupNames);
            final ArrayList listEntries = this.listEntries;
            final boolean b44 = b43 | composer.h(listEntries);
            final r0.y0_2 titleText = this.titleText;
            final boolean b45 = b44 | composer.f(titleText);
            final r0.y0_2 subtitleText = this.subtitleText;
            final boolean b46 = b45 | composer.f(subtitleText);
            final boolean isEditMode = this.isEditMode;
            final boolean b47 = b46 | composer.g(isEditMode);
            final LinkedHashMap settings = this.settings;
            final boolean b48 = b47 | composer.h(settings);
            final Object p = composer.P();
            final r0.y0_2 draftText = this.draftText;
            final r0.y0_2 draftShop = this.draftShop;
            final r0.u0_2 composerEmpty = r0.n_2.a;
            Object p2;
            // The remembered builder from P() is kept only when no check returned true and the
            // slot is not the empty marker r0.n_2.a. Otherwise a new ListContent is built from the
            // fields and stored with l0, so after a checked input changes the list area gets the
            // new instance.
            if (!b48 && p != composerEmpty) {
                p2 = p;
            }
            else {
                p2 = new ListContent(columnScope, archivedItems, listsById, tags, categories, listEntries, sortKeys, filterText, mode, scaffoldState, searchQuery, callbacks, sortOrder, editingItemId, lists, itemsState, pendingItems, checkedItems, boughtItems, selectedListName, quantityText, selectedListId, priceText, onToggleItem, onRemoveItem, onEditItem, draftText, draftShop, onSaveClick, nameText, this.draftNotes, this.draftTags, noteText, suggestions, shopText, historyItems, this.draftExtra, dateText, amountText, unitText, labels, isLoading, errorText, successText, statusText, progressText, countText, sortedItems, groupNames, titleText, subtitleText, isEditMode, settings);
                composer.l0(p2);
            }
            // The builder goes to v4.f_2.c as its Function1, together with the weighted modifier
            // and the 18/4 content padding.
            v4.f_2.c(modifier, null, contentPadding, null, null, null, false, null, (Function1) p2, composer, 384);
            // areEqual returns false for a null mode value, so a null mode never shows the panel.
            if (this.showProducts && Intrinsics.areEqual((String) mode.getValue(), "product")) {
                // Each branch opens a group with its own b0 key, and the composer.p(false) after
                // the if/else closes whichever one ran.
                composer.b0(-1648129211);
                final d1.o_2 companion = d1.o_2.a;
                final d1.r_2 panelModifier = androidx.compose.foundation.layout.b_2.g(n4.t_2.I(androidx.compose.foundation.layout.c_2.n(companion, 320).f(fillMaxSize), n4.t_2.E(composer), true), 24);
                final s.r_2 columnPolicy = s.p_2.a(s.h_2.c, d1.c_2.p, composer, 0);
                // Second key hash for the panel node, taken the same way as the outer one.
                final int hashCode2 = Long.hashCode(composer.T);
                final r0.m1_2 localMap2 = composer.l();
                final d1.r_2 panelMaterialized = d1.a_2.c(panelModifier, composer);
                composer.e0();
                if (composer.S) {
                    composer.k(nodeFactory);
                }
                else {
                    composer.o0();
                }
                r0.b_2.v(columnPolicy, setPolicy, composer);
                r0.b_2.v(localMap2, setLocals, composer);
                if (composer.S || !Intrinsics.areEqual(composer.P(), hashCode2)) {
                    b.b_2.p(hashCode2, composer, hashCode2, setCompositeKeyHash);
                }
                r0.b_2.v(panelMaterialized, setModifier, composer);
                // Panel title: the name field of the entry in listsById under the selected id, or
                // "Votre liste" when the lookup returns null, for instance when the id is "all"
                // and no list uses that key.
                final ListItem listItem = (ListItem) listsById.get((String) selectedListId.getValue());
                d8.b((listItem != null) ? listItem.getFieldValue("name") : "Votre liste", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((j8) composer.j(k8.a)).g, composer, 0, 0, 65534);
                s.b_2.d(androidx.compose.foundation.layout.c_2.d(companion, horizontalPadding), composer);
                // Inner group for the item rows, closed by the composer.p(false) right after the
                // loop.
                composer.b0(1451990354);
                // Keeps, in order, only those entries returned by ListScreens.entriesInList for
                // lists and selectedListId whose isDone() is false. For example, entries A (done),
                // B and C give rows B then C.
                final ArrayList entriesInList = ListScreens.entriesInList(lists, selectedListId);
                final ArrayList list12 = new ArrayList<>();
                for (final Object listItem2 : entriesInList) {
                    if (!((ListItem) listItem2).isDone()) {
                        list12.add(listItem2);
                    }
                }
                final int size = list12.size();
                // Indexes the filtered list, so done items get neither a row nor remembered
                // lambdas.
                for (int i = 0; i < size; ++i) {
                    final ListItem listItem3 = (ListItem) list12.get(i);
                    // The toggle/remove lambda is remembered per row. A new ItemLambda is built
                    // when onToggleItem, this item or onRemoveItem trips its check, or when the
                    // slot is empty; otherwise the stored one is reused.
                    final boolean b49 = composer.f(onToggleItem) | composer.h(listItem3) | composer.f(onRemoveItem);
                    final Object p3 = composer.P();
                    Object p4;
                    if (b49 || p3 == composerEmpty) {
                        p4 = new ItemLambda(listItem3, onToggleItem, onRemoveItem, 0);
                        composer.l0(p4);
                    }
                    else {
                        p4 = p3;
                    }
                    // The action lambda binds this item, callbacks, onEditItem and both draft
                    // holders, but it is rebuilt only when the item, onEditItem or callbacks check
                    // fires, or the slot is empty.
                    final boolean b50 = composer.h(listItem3) | composer.f(onEditItem) | composer.h(callbacks);
                    final Object p5 = composer.P();
                    Object p6;
                    if (b50 || p5 == composerEmpty) {
                        p6 = new ActionLambda(listItem3, callbacks, onEditItem, draftText, draftShop);
                        composer.l0(p6);
                    }
                    else {
                        p6 = p5;
                    }
                    ListScreens.renderEntry(listItem3, listsById, (Function0) p4, false, (Function0) p6, composer, 3072, 0);
                }
                composer.p(false);
                // The panel ends with a button whose click lambda e0.j_2 is bound to mode. It is
                // rebuilt only when composer.f(mode) is true or the slot is empty, and its content
                // is ListScreens.productPanelButtonContent.
                final boolean f2 = composer.f(mode);
                Object p7 = composer.P();
                if (f2 || p7 == composerEmpty) {
                    p7 = new e0.j_2(mode, 14);
                    composer.l0(p7);
                }
                o0.g5_2.k((Function0) p7, null, false, null, null, null, ListScreens.productPanelButtonContent, composer, 805306368, 510);
                // Closes the panel's layout node opened with e0 above.
                composer.p(true);
            }
            else {
                composer.b0(-1703784968);
            }
            // Closes the group opened by b0 in the branch that ran; composer.p(true) then closes
            // the outer layout node, mirroring the order of opening.
            composer.p(false);
            composer.p(true);
        }
        else {
            // When composer.S rejects the flags, nothing is drawn and only V() is called.
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
