/*
 * Draws a button's label and trailing icon. It looks up the entry whose key matches selectedKey
 * and shows that entry's text, or "Choisir…" when none matches.
 */
package app.shopping;

import java.util.Iterator;
import java.util.List;

import a5.Pair;
import a5.Unit;
import d1.Modifier;
import m5.Function3;
import n5.Intrinsics;
import o0.IconKt;
import o0.TextKt;
import r0.Composer;

// FilledTonalButton content showing the label of the selected entry.
public final class SelectedItemButton implements Function3 {
	public final List items;
	public final boolean enabled;
	public final String selectedKey;

	public SelectedItemButton(String selectedKey, List shortenMiddle, boolean enabled) {
		this.items = shortenMiddle;
		this.enabled = enabled;
		this.selectedKey = selectedKey;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		s.b1_2 scope = (s.b1_2) obj;
		Composer composer = (Composer) obj2;
		int selectedKey = ((Integer) obj3).intValue();
		Intrinsics.checkNotNullParameter(scope, "$this$FilledTonalButton");
		// If bits 1 and 2 are both clear, one of them is set from composer.f(scope): 4 when it is
		// true, 2 otherwise.
		if ((selectedKey & 6) == 0) {
			selectedKey |= composer.f(scope) ? 4 : 2;
		}
		if (composer.S(selectedKey & 1, (selectedKey & 19) != 18)) {
			Iterator iterator = this.items.iterator();
			Object found;
			// Scans the Pair entries in order, and the first whose first equals selectedKey wins,
			// so later duplicates are ignored. An exhausted list leaves found null.
			do {
				if (!iterator.hasNext()) {
					found = null;
					break;
				}
				found = iterator.next();
			} while (!Intrinsics.areEqual(((Pair) found).first, this.selectedKey));
			Pair entry = (Pair) found;
			String str;
			// A matching entry whose second is null also falls back to "Choisir…".
			if (entry == null || (str = (String) entry.second) == null) {
				str = "Choisir…";
			}
			Modifier modifier = d1.o_2.a;
			TextKt.b(str, !this.enabled ? scope.a(modifier, true) : modifier, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068);
			IconKt.b(n4.t_2.t(), null, null, 0L, composer, 48, 12);
			return Unit.INSTANCE;
		}
		composer.V();
		return Unit.INSTANCE;
	}
}
