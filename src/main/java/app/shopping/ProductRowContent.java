/*
 * Draws one row of a records list for a given index. It takes the CatalogueItem at that index from
 * records and looks up its CategoryItemContent in contents by row id. From the current query and
 * the negation of expanded it builds an ItemRowState. That state goes to ListDefaults.itemRow
 * together with ListDefaults.rowActions and three callbacks. The callbacks are kept in comp
 * through comp.P and comp.m0 and rebuilt only when their inputs are flagged.
 */
package app.shopping;

import java.util.List;
import java.util.Map;

/** Item content for one row of the records list. */
public final class ProductRowContent implements p5.g_2 {
  public final List records;
  public final Map contents;
  public final Map drafts;
  public final s0.x0_2 selection;
  public final s0.x0_2 query;
  public final List allRecords;
  public final GroceryRepository repository;
  public final s0.x0_2 expanded;
  public final boolean editable;
  public final s0.x0_2 focusState;
  public final s0.x0_2 editingState;
  public final s0.x0_2 menuState;
  public final s0.x0_2 dialogState;
  public final s0.x0_2 pendingState;

  public ProductRowContent(
      final List records,
      final Map contents,
      final Map drafts,
      final s0.x0_2 selection,
      final s0.x0_2 query,
      final List allRecords,
      final GroceryRepository repository,
      final s0.x0_2 expanded,
      final boolean editable,
      final s0.x0_2 focusState,
      final s0.x0_2 editingState,
      final s0.x0_2 menuState,
      final s0.x0_2 dialogState,
      final s0.x0_2 pendingState) {
    this.records = records;
    this.contents = contents;
    this.drafts = drafts;
    this.selection = selection;
    this.query = query;
    this.allRecords = allRecords;
    this.repository = repository;
    this.expanded = expanded;
    this.editable = editable;
    this.focusState = focusState;
    this.editingState = editingState;
    this.menuState = menuState;
    this.dialogState = dialogState;
    this.pendingState = pendingState;
  }

  @Override
  public final Object k(final Object scopeArg, final Object indexArg, final Object composerArg, final Object changedArg) {
    final u.c_2 scope = (u.c_2) scopeArg;
    final int index = ((Number) indexArg).intValue();
    final s0.r_2 comp = (s0.r_2) composerArg;
    final int changed = ((Number) changedArg).intValue();
    int dirty;
    // dirty starts from changed. If bits 6 are clear, 4 or 2 is added from comp.f(scope). If bits
    // 0x30 are clear, 32 or 16 is added from comp.d(index).
    if ((changed & 6) == 0) {
      dirty = (comp.f(scope) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if ((changed & 0x30) == 0) {
      dirty |= comp.d(index) ? 32 : 16;
    }
    // When comp.S returns false, nothing is drawn and comp.V() runs instead. Otherwise the row is
    // drawn between comp.b0 and comp.p(false).
    if (comp.S(dirty & 1, (dirty & 0x93) != 146)) {
      final CatalogueItem row = (CatalogueItem) records.get(index);
      comp.b0(141518309);
      final CategoryItemContent content = (CategoryItemContent) e5.x_2.D(row.id, contents);
      final ItemRowState rowState = content.rowState((String) query.getValue(), !(Boolean) expanded.getValue());
      final RowActions actions = ListDefaults.rowActions(allRecords, selection, drafts, editable, repository,
          focusState, editingState, menuState, dialogState, row);
      final boolean changedRow = comp.h(drafts) | comp.h(row);
      final boolean invalid = changedRow | comp.f(selection);
      Object cached = comp.P();
      final s0.t0_2 empty = s0.n_2.a;
      // A callback is rebuilt and stored with comp.m0 when any comp.h or comp.f result for its
      // inputs is true, or when comp.P() returns the s0.n_2.a sentinel. comp.P() is read once per
      // callback in a fixed order, and each result is cast to that callback's type, so reordering
      // these blocks would mix up the stored objects.
      if (invalid || cached == empty) {
        cached = new RowAction(drafts, row, selection, 2);
        comp.m0(cached);
      }
      final p5.a_2 onSelectExisting = (p5.a_2) cached;
      final boolean invalidRemove = comp.h(drafts) | comp.h(row) | comp.f(selection);
      Object cachedRemove = comp.P();
      if (invalidRemove || cachedRemove == empty) {
        cachedRemove = new RowAction(drafts, row, selection, 3);
        comp.m0(cachedRemove);
      }
      final p5.a_2 onRemove = (p5.a_2) cachedRemove;
      final boolean rowChanged = comp.h(row);
      final boolean invalidState = comp.f(selection) | rowChanged | comp.f(query);
      // The edit callback also depends on query, allRecords and repository, so it is rebuilt in
      // more cases than the select and remove callbacks.
      final boolean invalidEdit = comp.h(drafts) | invalidState | comp.h(allRecords) | comp.h(repository);
      Object cachedEdit = comp.P();
      if (invalidEdit || cachedEdit == empty) {
        final RowEditAction onChange = new RowEditAction(row, drafts, selection, query, pendingState, allRecords,
            repository, focusState, editingState, 0);
        comp.m0(onChange);
        cachedEdit = onChange;
      }
      ListDefaults.itemRow(rowState, onSelectExisting, onRemove, actions, (p5.a_2) cachedEdit, comp, 0, 0);
      comp.p(false);
    } else {
      comp.V();
    }
    return d5.q_2.a;
  }
}
