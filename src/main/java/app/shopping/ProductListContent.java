/*
 * Supplies the body of one lazy list item in two shapes, chosen by constructor. Mode 0 builds two
 * buttons. The first gets a cached PersistOpenCategories callback and a TextButtonLambda content,
 * both given the flag for whether every section is visible. The second gets a cached
 * StatePairAction over the filter and dialog states. Mode 1 builds a column with a message picked
 * from the filter value and the product list, a fixed hint, and one button backed by a cached
 * ActionLambda. Several fields hold different values per mode.
 */
package app.shopping;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;

import a5.Unit;
import d1.Modifier;
import m5.Function0;
import m5.Function3;
import n5.Intrinsics;
import o0.TextKt;
import o0.Typography;
import o0.k8;
import r0.Composer;
import r0.MutableState;
import u.LazyItemScope;

// Lazy list item content: action row (mode 0) or empty-list message (mode 1).
public final class ProductListContent implements Function3 {
	public final int mode;
	public final ArrayList products;
	public final MutableState filter;
	public final MutableState query;
	public final Object cartData;
	public final MutableState sheetState;
	public final MutableState dialogState;

	public ProductListContent(ArrayList products, MutableState filter, MutableState query, MutableState sheetState, GroceryViewModel cartData, MutableState dialogState) {
		this.mode = 0;
		this.products = products;
		this.filter = filter;
		this.query = query;
		this.cartData = cartData;
		this.sheetState = sheetState;
		this.dialogState = dialogState;
	}

	/**
	 * The arguments come in a different order from the mode 0 constructor. categories go to
	 * products, sheetState to filter, dialogState to query, selectedIds to cartData, padding to
	 * sheetState and lineNum to dialogState.
	 */
	public ProductListContent(ArrayList categories, MutableState sheetState, MutableState dialogState, ArrayList selectedIds, MutableState padding, MutableState lineNum) {
		this.mode = 1;
		this.products = categories;
		this.filter = sheetState;
		this.query = dialogState;
		this.cartData = selectedIds;
		this.sheetState = padding;
		this.dialogState = lineNum;
	}

	private Unit invokeEmpty(Object obj, Object obj2, Object obj3) {
		// In mode 0 cartData holds the GroceryViewModel, and in mode 1 it holds the selected id
		// list.
		GroceryViewModel colors = (GroceryViewModel) this.cartData;
		LazyItemScope item = (LazyItemScope) obj;
		Composer composer = (Composer) obj2;
		int intValue = ((Integer) obj3).intValue();
		Intrinsics.checkNotNullParameter(item, "$this$item");
		boolean defaultSelectedId = false;
		if (composer.S(intValue & 1, (intValue & 17) != 16)) {
			FillElement padding = androidx.compose.foundation.layout.c_2.a;
			d1.i_2 end = d1.c_2.m;
			s.a1_2 selectedKey = s.z0_2.a(s.h_2.f, end, composer, 6);
			int id = Long.hashCode(composer.T);
			r0.m1_2 detail = composer.l();
			Modifier store2 = d1.a_2.c(padding, composer);
			c2.k_2.a.getClass();
			c2.i_2 state = c2.j_2.b;
			composer.e0();
			r0.u0_2 lastId = r0.n_2.a;
			if (composer.S) {
				composer.k(state);
			} else {
				composer.o0();
			}
			c2.h_2 sheetState = c2.j_2.f;
			r0.b_2.v(selectedKey, sheetState, composer);
			c2.h_2 dialogState = c2.j_2.e;
			r0.b_2.v(detail, dialogState, composer);
			c2.h_2 disabled = c2.j_2.g;
			if (composer.S || !Intrinsics.areEqual(composer.P(), id)) {
				b.b_2.p(id, composer, id, disabled);
			}
			c2.h_2 valid = c2.j_2.d;
			r0.b_2.v(store2, valid, composer);
			ArrayList<PantrySection> categories = this.products;
			// With no sections the loop is skipped and the flag stays false. With sections A and B
			// both visible it becomes true. One hidden section makes it false and ends the scan.
			boolean assigned = categories.isEmpty();
			MutableState componentToName = this.filter;
			MutableState dialogParentSize = this.query;
			MutableState componentToId = this.sheetState;
			// True only when there are sections and every one of them passes the visibility check.
			if (!assigned) {
				defaultSelectedId = true;
				for (PantrySection section : categories) {
					if (!ListScreens.isItemVisible(componentToName, dialogParentSize, componentToId, section.id)) {
						defaultSelectedId = false;
						break;
					}
				}
			}
			boolean filesDirExists = composer.h(categories);
			// The visibility flag is one of the checked inputs, passed to composer.g alongside the
			// list, the three states and the view model. Single | keeps every check running.
			boolean state2 = filesDirExists | composer.f(componentToName) | composer.f(dialogParentSize) | composer.g(defaultSelectedId) | composer.f(componentToId) | composer.h(colors);
			Object value2 = composer.P();
			if (state2 || value2 == lastId) {
				value2 = new PersistOpenCategories(categories, defaultSelectedId, componentToName, dialogParentSize, componentToId, colors);
				composer.l0(value2);
			}
			// The first button's content is a TextButtonLambda in mode 1, given the same
			// visibility flag as the callback.
			o0.g5_2.k((Function0) value2, null, false, null, null, null, z0.i_2.d(-120172615, new TextButtonLambda(1, defaultSelectedId), composer), composer, 805306368, 510);
			MutableState miCategory = this.dialogState;
			boolean savedStateRegistry = composer.f(miCategory) | composer.f(componentToName);
			Object value3 = composer.P();
			if (savedStateRegistry || value3 == lastId) {
				// StatePairAction in mode 5 gets the filter state and the dialog state. It is
				// rebuilt when either check is true or the stored value equals r0.n_2.a.
				value3 = new StatePairAction(componentToName, miCategory, 5);
				composer.l0(value3);
			}
			o0.g5_2.b((Function0) value3, null, false, null, null, null, null, null, ListScreens.textButtonContent, composer, 805306368, 510);
			composer.p(true);
			return Unit.INSTANCE;
		}
		composer.V();
		return Unit.INSTANCE;
	}

	private Unit emptyState(Object obj, Object obj2, Object obj3) {
		ArrayList selectedIds = (ArrayList) this.cartData;
		LazyItemScope item = (LazyItemScope) obj;
		Composer composer = (Composer) obj2;
		int intValue = ((Integer) obj3).intValue();
		Intrinsics.checkNotNullParameter(item, "$this$item");
		if (composer.S(intValue & 1, (intValue & 17) != 16)) {
			Modifier padding = androidx.compose.foundation.layout.b_2.i(d1.o_2.a, 0.0F, 24, 1);
			s.r_2 policy = s.p_2.a(s.h_2.g(12), d1.c_2.p, composer, 6);
			int id = Long.hashCode(composer.T);
			r0.m1_2 localMap = composer.l();
			Modifier modifier = d1.a_2.c(padding, composer);
			c2.k_2.a.getClass();
			c2.i_2 constructor = c2.j_2.b;
			composer.e0();
			if (composer.S) {
				composer.k(constructor);
			} else {
				composer.o0();
			}
			r0.b_2.v(policy, c2.j_2.f, composer);
			r0.b_2.v(localMap, c2.j_2.e, composer);
			c2.h_2 setHash = c2.j_2.g;
			if (composer.S || !Intrinsics.areEqual(composer.P(), id)) {
				b.b_2.p(id, composer, id, setHash);
			}
			r0.b_2.v(modifier, c2.j_2.d, composer);
			MutableState filter = this.filter;
			// The filter value "all" is checked before the list. "all" with no products shows
			// "Créez votre première liste". Another filter with an empty product list shows "Rien
			// à acheter pour le moment", and any other case shows "Aucun produit disponible dans
			// cette sélection".
			String message = Intrinsics.areEqual((String) filter.getValue(), "all") ? "Cr\u00e9ez votre premi\u00e8re liste"
					: this.products.isEmpty() ? "Rien \u00e0 acheter pour le moment"
					: "Aucun produit disponible dans cette s\u00e9lection";
			r0.p2_2 typography = k8.a;
			TextKt.b(message, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((Typography) composer.j(typography)).h, composer, 0, 0, 65534);
			TextKt.b("Vos produits restent disponibles dans Catalogue.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((Typography) composer.j(typography)).k, composer, 6, 0, 65534);
			boolean changed = composer.f(filter);
			MutableState query = this.query;
			// The ActionLambda below is rebuilt when the check on any of the four states or the
			// selected id list is true, and single | runs all five checks.
			boolean changed2 = changed | composer.f(query) | composer.h(selectedIds);
			MutableState sheetState = this.sheetState;
			boolean changed3 = changed2 | composer.f(sheetState);
			MutableState dialogState = this.dialogState;
			boolean changed4 = changed3 | composer.f(dialogState);
			Object value = composer.P();
			if (changed4 || value == r0.n_2.a) {
				value = new ActionLambda(selectedIds, filter, query, sheetState, dialogState, 2);
				composer.l0(value);
			}
			// The button's content is an EmptyListButtonContent in mode 3 over the selected id
			// list and the filter state.
			o0.g5_2.i((Function0) value, null, false, null, null, null, null, z0.i_2.d(1951130357, new EmptyListButtonContent(selectedIds, filter, 3), composer), composer, 805306368, 510);
			composer.p(true);
			return Unit.INSTANCE;
		}
		composer.V();
		return Unit.INSTANCE;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		switch (this.mode) {
			case 0:
				return invokeEmpty(obj, obj2, obj3);
			default:
				return emptyState(obj, obj2, obj3);
		}
	}
}
