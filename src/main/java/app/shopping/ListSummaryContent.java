/*
 * Supplies the body of one lazy list item in two shapes, chosen by constructor. Mode 0 draws a
 * section header for a PantrySection: its name, its product count, and whether
 * ListScreens.isItemVisible reports the section visible from the three states. Its click handler
 * is a cached ActionLambda. Mode 1 draws a group row with label and count from a String and a
 * List, a cached CategoryToggle callback, a SemanticsLambda and a trailing icon picked by the
 * expanded flag. The Object fields hold different types per mode, and each method casts them back.
 */
package app.shopping;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;

import a5.Unit;
import d1.Modifier;
import m5.Function0;
import m5.Function1;
import m5.Function3;
import n2.TextStyle;
import n5.Intrinsics;
import o0.ColorScheme;
import o0.IconKt;
import o0.TextKt;
import o0.Typography;
import o0.k8;
import r0.Composer;
import r0.MutableState;
import u.LazyItemScope;

// Lazy list items: a section header (mode 0) or a collapsible group row (mode 1).
public final class ListSummaryContent implements Function3 {
	public final int mode;
	public final Object label;
	public final boolean expanded;
	public final MutableState expandedState;
	public final Object countState;
	public final Object itemsState;
	public final GroceryViewModel colors;

	public ListSummaryContent(PantrySection section, boolean expanded, MutableState expandedState, MutableState countState, MutableState itemsState, GroceryViewModel colors) {
		this.mode = 0;
		this.label = section;
		this.expanded = expanded;
		this.expandedState = expandedState;
		this.countState = countState;
		this.itemsState = itemsState;
		this.colors = colors;
	}

	/**
	 * The parameter names do not match the fields they fill. The String named expanded goes to
	 * label, the String named enabled to countState, the List named colors to itemsState and the
	 * view model to colors.
	 */
	public ListSummaryContent(MutableState labelState, boolean clickable, String expanded, GroceryViewModel itemsRelListLabel, String enabled, List colors) {
		this.mode = 1;
		this.expandedState = labelState;
		this.expanded = clickable;
		this.label = expanded;
		this.colors = itemsRelListLabel;
		this.countState = enabled;
		this.itemsState = colors;
	}

	private Unit product(Object obj, Object obj2, Object obj3) {
		PantrySection section = (PantrySection) this.label;
		MutableState countState = (MutableState) this.countState;
		MutableState itemsState = (MutableState) this.itemsState;
		LazyItemScope itemScope = (LazyItemScope) obj;
		Composer composer = (Composer) obj2;
		int intValue = ((Integer) obj3).intValue();
		Intrinsics.checkNotNullParameter(itemScope, "$this$item");
		// The second argument is false only when bit 4 is set and bit 0 is clear, so flags 16
		// gives false and 17 gives true.
		if (composer.S(intValue & 1, (intValue & 17) != 16)) {
			String str = section.name;
			int size = section.products.size();
			String id = section.id;
			MutableState expandedState = this.expandedState;
			boolean b = ListScreens.isItemVisible(expandedState, countState, itemsState, id);
			// Single | is used so that every composer.f and composer.h call runs, none being
			// skipped once an earlier one is true.
			boolean datePickerState = composer.f(expandedState) | composer.f(countState) | composer.f(itemsState);
			GroceryViewModel category = this.colors;
			boolean assigned = datePickerState | composer.h(category) | composer.h(section);
			Object value = composer.P();
			// A new ActionLambda in mode 1 replaces the value from composer.P() and is passed to
			// composer.l0 when any check is true or that value equals r0.n_2.a. Otherwise the
			// earlier instance is reused.
			if (assigned || value == r0.n_2.a) {
				value = new ActionLambda(section, expandedState, countState, itemsState, category, 1);
				composer.l0(value);
			}
			CityComponents.SectionHeader(str, size, b, this.expanded, (Function0) value, composer, 0);
			return Unit.INSTANCE;
		}
		composer.V();
		return Unit.INSTANCE;
	}

	private Unit toggleChecked(Object obj, Object obj2, Object obj3) {
		// In this mode label holds a String used only in the change check and the CategoryToggle.
		// The row's visible text is the String held in countState.
		String label = (String) this.label;
		String cacheKey = (String) this.countState;
		List items = (List) this.itemsState;
		LazyItemScope itemScope = (LazyItemScope) obj;
		Composer composer = (Composer) obj2;
		int flags = ((Integer) obj3).intValue();
		Intrinsics.checkNotNullParameter(itemScope, "$this$item");
		if (composer.S(flags & 1, (flags & 17) != 16)) {
			Modifier size = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.a, 0.0F, 16, 0.0F, 0.0F, 13), 48, 0.0F, 2);
			k2.h_2 key = new k2.h_2(0);
			MutableState index = this.expandedState;
			boolean detail = composer.f(index);
			boolean expandPad = this.expanded;
			boolean label2 = detail | composer.g(expandPad) | composer.f(label);
			GroceryViewModel contact = this.colors;
			boolean customProvider = label2 | composer.h(contact);
			Object value = composer.P();
			if (customProvider || value == r0.n_2.a) {
				value = new CategoryToggle(expandPad, label, contact, index);
				composer.l0(value);
			}
			Modifier modifier = androidx.compose.foundation.a_2.c(size, null, key, (Function0) value, 11);
			boolean formatCacheKey = composer.f(cacheKey) | composer.h(items);
			boolean gravity = expandPad;
			boolean assigned = formatCacheKey | composer.g(gravity);
			Object format = composer.P();
			if (assigned || format == r0.n_2.a) {
				// The SemanticsLambda is rebuilt under the same rule, when the check on
				// countState's String, the list or the expanded flag is true. It is then applied
				// through k2.m_2.a with true.
				format = new SemanticsLambda(cacheKey, items, gravity);
				composer.l0(format);
			}
			Modifier asList = k2.m_2.a(modifier, true, (Function1) format);
			d1.i_2 selectedKey = d1.c_2.n;
			s.a1_2 requiredSize = s.z0_2.a(s.h_2.g(16), selectedKey, composer, 54);
			int selectedIds = Long.hashCode(composer.T);
			r0.m1_2 contactSheetState = composer.l();
			Modifier include = d1.a_2.c(asList, composer);
			c2.k_2.a.getClass();
			c2.i_2 contacts = c2.j_2.b;
			composer.e0();
			if (composer.S) {
				composer.k(contacts);
			} else {
				composer.o0();
			}
			c2.h_2 height = c2.j_2.f;
			r0.b_2.v(requiredSize, height, composer);
			c2.h_2 index2 = c2.j_2.e;
			r0.b_2.v(contactSheetState, index2, composer);
			c2.h_2 gravity2 = c2.j_2.g;
			if (composer.S || !Intrinsics.areEqual(composer.P(), selectedIds)) {
				b.b_2.p(selectedIds, composer, selectedIds, gravity2);
			}
			c2.h_2 footerDragHandleDescription = c2.j_2.d;
			r0.b_2.v(include, footerDragHandleDescription, composer);
			if (!(1.0F > 0.0)) {
				t.a_2.a("invalid weight; must be greater than zero");
			}
			LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
			r0.p2_2 label5 = k8.a;
			TextKt.b(cacheKey, element, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((Typography) composer.j(label5)).i, composer, 0, 0, 65532);
			// The count shown is the list size as text, so a three-item list shows "3".
			String value2 = String.valueOf(items.size());
			Typography offset = (Typography) composer.j(label5);
			TextStyle countStyle = offset.l;
			long countColor = ((ColorScheme) composer.j(o0.d1_2.a)).s;
			boolean inspect = composer.h(items);
			Object onRowFieldClick = composer.P();
			if (inspect || onRowFieldClick == r0.n_2.a) {
				onRowFieldClick = new a1.f_2(7, items);
				composer.l0(onRowFieldClick);
			}
			Modifier drop = d1.o_2.a;
			Modifier isDeletePendingFolder = k2.m_2.a(drop, false, (Function1) onRowFieldClick);
			TextKt.b(value2, isDeletePendingFolder, countColor, 0L, null, null, 0L, 0L, 0, false, 0, 0, countStyle, composer, 0, 0, 65528);
			// The expanded flag picks the icon: u1.c_2.z() when true and n4.t_2.t() otherwise,
			// sized 20.
			IconKt.b(gravity ? u1.c_2.z() : n4.t_2.t(), null, androidx.compose.foundation.layout.c_2.j(drop, 20), 0L, composer, 432, 8);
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
				return product(obj, obj2, obj3);
			default:
				return toggleChecked(obj, obj2, obj3);
		}
	}
}
