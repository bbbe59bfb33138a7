/*
 * Per-index row renderer that takes a scope, an index, a composer and a changed mask, and has two
 * modes set by the constructor. Mode 0 reads a product record from source, builds a subtitle from
 * its category list in groups, and counts matching items of the current list in entries to pick a
 * status text. It then passes these to ShoppingListComposables.shopCard with three cached
 * callbacks. Mode 1 reads an entry record from entries and passes it to ChoiceScreenKt.renderEntry
 * with two cached callbacks and an enabled flag. In both modes each callback is reused from
 * composer.P() and rebuilt only when composer.f or composer.h reports a changed input or the slot
 * holds r0.n_2.a.
 */
package app.shopping;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ProductRowContent2 implements m5.g_2 {
    public final int mode;
    /**
     * An ArrayList of GroceryRecord products in mode 0 and a GroceryViewModel in mode 1, so each
     * branch of k casts it differently.
     */
    public final Object source;
    /**
     * Maps a product id to a List; mode 0 formats that list into the subtitle.
     */
    public final LinkedHashMap groups;
    public final List entries;
    public final r0.y0_2 expanded;
    public final r0.y0_2 checked;
    public final r0.y0_2 quantity;
    public final r0.y0_2 unitState;
    public final r0.y0_2 listName;
    public final r0.y0_2 isEditing;

    public ProductRowContent2(
         ArrayList source,
         LinkedHashMap groups,
         List entries,
         r0.y0_2 expanded,
         r0.y0_2 checked,
         r0.y0_2 quantity,
         r0.y0_2 unitState,
         r0.y0_2 listName,
         r0.y0_2 isEditing
    ) {
        mode = 0;
        this.source = source;
        this.groups = groups;
        this.entries = entries;
        this.expanded = expanded;
        this.checked = checked;
        this.quantity = quantity;
        this.unitState = unitState;
        this.listName = listName;
        this.isEditing = isEditing;
    }

    public ProductRowContent2(
         List entries,
         LinkedHashMap groups,
         r0.y0_2 expanded,
         r0.y0_2 checked,
         r0.y0_2 quantity,
         GroceryViewModel viewModel,
         r0.y0_2 unitState,
         r0.y0_2 listName,
         r0.y0_2 isEditing
    ) {
        mode = 1;
        this.entries = entries;
        this.groups = groups;
        this.expanded = expanded;
        this.checked = checked;
        this.quantity = quantity;
        this.source = viewModel;
        this.unitState = unitState;
        this.listName = listName;
        this.isEditing = isEditing;
    }

    @Override
    public final Object k(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                u.c_2 itemScope = (u.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                r0.r_2 composer = (r0.r_2) composerArg;
                int changedMask = ((Number) changedArg).intValue();
                int dirtyFlags = changedMask;
                // When bits 1–2 of the incoming mask are both clear, 4 or 2 is added depending on
                // composer.f(itemScope). Otherwise the caller's bits are kept.
                if ((changedMask & 6) == 0) {
                    dirtyFlags = changedMask |
                        (composer.f(itemScope) ? 4 : 2);
                }
                // The index gets the same treatment in bits 4–5, with 32 or 16 depending on
                // composer.d(index).
                if ((changedMask & 48) == 0) {
                    dirtyFlags |= composer.d(index) ? 32 : 16;
                }
                // 0x93 keeps bits 0, 1, 4 and 7. The second argument is false only when they equal
                // 146 (2 | 16 | 128). For example, dirtyFlags = 18 masks to 18 and gives true.
                if (!composer.S(dirtyFlags & 1, (dirtyFlags & 0x93) != 146)) {
                    composer.V();
                } else {
                    GroceryRecord record = (GroceryRecord) ((ArrayList) source).get(index);
                    composer.b0(1317765718);
                    String productId = record.id;
                    List categories = (List) groups.get(productId);
                    // A product with no entry in groups falls back to b5.t_2.d instead of passing
                    // null on.
                    if (categories == null) {
                        categories = b5.t_2.d;
                    }
                    // The formatter is stored in the composer slot on first use, when P() returns
                    // r0.n_2.a, and later calls read back the same
                    // CategoryLabelFormatter.INSTANCE.
                    Object cat = composer.P();
                    r0.u0_2 empty = r0.n_2.a;
                    if (cat == empty) {
                        cat = CategoryLabelFormatter.INSTANCE;
                        composer.l0(cat);
                    }
                    // Passes the categories, the " · " separator and the cached formatter to
                    // b5.m_2.j0 to produce the subtitle.
                    String subtitle = b5.m_2.j0(categories, " · ", null, null, (m5.c_2) cat, 30);

                    // Entries of the current list that refer to this product
                    String list = (String) listName.getValue();
                    ArrayList shoppingItems = new ArrayList();
                    Iterator iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        GroceryRecord entry = (GroceryRecord) next;
                        // A record matches only if its type is "entry", it is not deleted, and its
                        // "product" and "list" field values equal this product's id and the
                        // current list name. Those field values are dereferenced, so they must be
                        // non-null for records that reach these checks.
                        if (entry.type.equals("entry") && !entry.isDeleted() && entry.getFieldValue("product").equals(productId)
                                && entry.getFieldValue("list").equals(list)) {
                            shoppingItems.add(next);
                        }
                    }
                    int pendingCount = 0;
                    if (!shoppingItems.isEmpty()) {
                        int size = shoppingItems.size();
                        int position = 0;
                        while (position < size) {
                            Object item = shoppingItems.get(position);
                            position++;
                            // Counts the matching items that are not done. If the increment wraps
                            // below zero, an ArithmeticException is thrown instead of continuing
                            // with a negative count.
                            if (!((GroceryRecord) item).isDone() && ++pendingCount < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    String statusText;
                    // Examples: no matching items gives "Choisir et ajouter". Two items that are
                    // both done give "Remettre à acheter". Two items with one not done give
                    // pendingCount 1 and "À acheter · Modifier". Three items not done give "3
                    // choix · Modifier".
                    if (shoppingItems.isEmpty()) {
                        statusText = "Choisir et ajouter";
                    } else {
                        boolean allDone = true;
                        for (Object item : shoppingItems) {
                            if (!((GroceryRecord) item).isDone()) {
                                allDone = false;
                                break;
                            }
                        }
                        if (allDone) {
                            statusText = "Remettre à acheter";
                        } else {
                            statusText = pendingCount > 1 ? pendingCount + " choix · Modifier" : "À acheter · Modifier";
                        }
                    }

                    // expandedState is read from isEditing, while isExpanded checks whether the
                    // expanded list contains this product id. They are passed to shopCard in that
                    // order.
                    boolean expandedState = (Boolean) isEditing.getValue();
                    boolean isExpanded = ((List) expanded.getValue()).contains(productId);
                    // The toggle is rebuilt when the expanded holder or the record changes. It is
                    // then passed to shopCard as its sixth argument, under the variable name
                    // onCheckChange.
                    boolean toggleChanged = composer.f(expanded) | composer.h(record);
                    Object onToggle = composer.P();
                    if (toggleChanged || onToggle == empty) {
                        onToggle = new RecordStateAction(record, expanded, 0);
                        composer.l0(onToggle);
                    }
                    m5.a_2 onCheckChange = (m5.a_2) onToggle;

                    boolean checkChanged = composer.f(checked) | composer.f(quantity) | composer.h(record);
                    Object onCheck = composer.P();
                    if (checkChanged || onCheck == empty) {
                        // Depends on both checked and quantity, so a change in either holder or in
                        // the record replaces the cached callback.
                        onCheck = new RecordDualStateAction(record, checked, quantity, 1);
                        composer.l0(onCheck);
                    }
                    m5.a_2 onUnitChange = (m5.a_2) onCheck;

                    boolean unitChanged = composer.f(unitState) | composer.h(record);
                    Object icon = composer.P();
                    if (unitChanged || icon == empty) {
                        // The third callback wraps unitState with index 1 and is rebuilt only when
                        // unitState or the record changes.
                        icon = new RecordStateAction(record, unitState, 1);
                        composer.l0(icon);
                    }
                    ShoppingListComposables.shopCard(
                        record,
                        subtitle,
                        statusText,
                        expandedState,
                        isExpanded,
                        onCheckChange,
                        onUnitChange,
                        (m5.a_2) icon,
                        composer,
                        0
                    );
                    // Closes the block opened by composer.b0(1317765718) before shopCard was
                    // called.
                    composer.p(false);
                }
                return a5.o_2.a;
            }
            default: {
                GroceryViewModel viewModel = (GroceryViewModel) source;
                u.c_2 itemScope = (u.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                r0.r_2 composer = (r0.r_2) composerArg;
                int changedMask = ((Number) changedArg).intValue();
                int dirtyFlags = changedMask;
                if ((changedMask & 6) == 0) {
                    dirtyFlags = changedMask |
                        (composer.f(itemScope) ? 4 : 2);
                }
                if ((changedMask & 48) == 0) {
                    dirtyFlags |= composer.d(index) ? 32 : 16;
                }
                if (!composer.S(dirtyFlags & 1, (dirtyFlags & 0x93) != 146)) {
                    composer.V();
                } else {
                    // Mode 1 indexes entries directly, whereas mode 0 indexes source.
                    GroceryRecord record = (GroceryRecord) entries.get(index);
                    composer.b0(-1805135891);
                    boolean toggleChanged = composer.f(expanded) | composer.h(record);
                    // The toggle depends on expanded, record and checked, and any change to them
                    // yields a new RecordDualStateAction with index 2.
                    boolean changed = toggleChanged | composer.f(checked);
                    Object icon = composer.P();
                    r0.u0_2 empty = r0.n_2.a;
                    if (changed || icon == empty) {
                        icon = new RecordDualStateAction(record, expanded, checked, 2);
                        composer.l0(icon);
                    }
                    m5.a_2 onToggle = (m5.a_2) icon;
                    // The row is enabled exactly when unitState holds false.
                    boolean enabled = !(Boolean) unitState.getValue();
                    boolean editChanged = composer.h(record) | composer.f(quantity) | composer.h(viewModel);
                    // The edit action is rebuilt when record, quantity, viewModel or groups report
                    // a change. listName and isEditing are passed to it but are not part of this
                    // check.
                    boolean onDeleteChanged = editChanged | composer.h(groups);
                    Object icon3 = composer.P();
                    if (onDeleteChanged || icon3 == empty) {
                        EntryEditAction action = new EntryEditAction(record, viewModel, quantity, groups, listName, isEditing);
                        composer.l0(action);
                        icon3 = action;
                    }
                    ChoiceScreenKt.renderEntry(
                        record,
                        groups,
                        onToggle,
                        enabled,
                        (m5.a_2) icon3,
                        composer,
                        0,
                        0
                    );
                    composer.p(false);
                }
                return a5.o_2.a;
            }
        }
    }
}
