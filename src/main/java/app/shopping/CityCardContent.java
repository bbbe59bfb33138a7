/*
 * Draws one card for a GroceryRecord, or calls the card composable again, depending on mode. Mode
 * 0 builds a nested row with the record's name badge, a column of name, city and offer count, and
 * a trailing icon. Mode 1 calls CityComponents.CityCard with the same four values. Which
 * constructor runs fixes the mode, and invoke dispatches on it. The content callback goes into the
 * outer row's modifier in mode 0 and is handed to CityCard in mode 1.
 */
package app.shopping;

import androidx.compose.foundation.layout.LayoutWeightElement;

import a5.Unit;
import d1.Modifier;
import m5.Function0;
import m5.Function2;
import n5.Intrinsics;
import o0.IconKt;
import o0.TextKt;
import o0.Typography;
import o0.k8;
import r0.Composer;

// City card row content (mode 0) and its restart lambda (mode 1).
public final class CityCardContent implements Function2 {
	public final int mode;
	public final GroceryRecord address;
	public final String city;
	public final int offerCount;
	public final Function0 content;

	public CityCardContent(Function0 content, GroceryRecord address, String city, int offerCount) {
		this.mode = 0;
		this.content = content;
		this.address = address;
		this.city = city;
		this.offerCount = offerCount;
	}

	/**
	 * Selects mode 1 whatever int is passed, and the trailing argument is not stored.
	 */
	public CityCardContent(GroceryRecord address, String city, int offerCount, Function0 content, int mode) {
		this.mode = 1;
		this.address = address;
		this.city = city;
		this.offerCount = offerCount;
		this.content = content;
	}

	private Unit header(Composer composer, int flags) {
		// The second argument is false only when the low two bits of flags equal 2. So flags 2
		// gives (0, false), flags 3 gives (1, true) and flags 0 gives (0, true). When S returns
		// false, nothing is drawn and composer.V() runs instead.
		if (composer.S(flags & 1, (flags & 3) != 2)) {
			Modifier modifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.a_2.c(d1.o_2.a, null, null, content, 15), 16);
			d1.i_2 end = d1.c_2.n;
			s.a1_2 selectedKey = s.z0_2.a(s.h_2.g(14), end, composer, 54);
			int id = Long.hashCode(composer.T);
			r0.m1_2 detail = composer.l();
			Modifier store2 = d1.a_2.c(modifier, composer);
			c2.k_2.a.getClass();
			c2.i_2 state = c2.j_2.b;
			composer.e0();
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
			// The hash of composer.T is compared with composer.P(). b.b_2.p runs on a mismatch or
			// when composer.S is set, and the inner group below repeats the same check.
			if (composer.S || !Intrinsics.areEqual(composer.P(), id)) {
				b.b_2.p(id, composer, id, disabled);
			}
			c2.h_2 valid2 = c2.j_2.d;
			r0.b_2.v(store2, valid2, composer);
			GroceryRecord record = this.address;
			String str = record.getFieldValue("name");
			CityComponents.NameBadge(str, null, composer, 0);
			if (!(1.0F > 0.0)) {
				t.a_2.a("invalid weight; must be greater than zero");
			}
			// The column holding the three texts gets weight 1.0 with fill true.
			LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
			s.r_2 policy = s.p_2.a(s.h_2.c, d1.c_2.p, composer, 0);
			int hashCode = Long.hashCode(composer.T);
			r0.m1_2 bundle = composer.l();
			Modifier weight = d1.a_2.c(element, composer);
			composer.e0();
			if (composer.S) {
				composer.k(state);
			} else {
				composer.o0();
			}
			r0.b_2.v(policy, sheetState, composer);
			r0.b_2.v(bundle, dialogState, composer);
			if (composer.S || !Intrinsics.areEqual(composer.P(), hashCode)) {
				b.b_2.p(hashCode, composer, hashCode, disabled);
			}
			r0.b_2.v(weight, valid2, composer);
			String title = record.getFieldValue("name");
			r0.p2_2 typography = k8.a;
			Typography local = (Typography) composer.j(typography);
			TextKt.b(title, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, local.h, composer, 0, 0, 65534);
			String ParseException = this.city;
			// An empty city shows "Ville non renseignée", and any other value, such as "Lyon", is
			// shown as it is.
			String p0 = ParseException.length() == 0 ? "Ville non renseignée" : ParseException;
			Typography local2 = (Typography) composer.j(typography);
			TextKt.b(p0, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, local2.l, composer, 0, 0, 65534);
			// The count gets a suffix, so 3 becomes "3 offres".
			TextKt.b(this.offerCount + " offres", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((Typography) composer.j(typography)).l, composer, 0, 0, 65534);
			composer.p(true);
			// The content description puts "Modifier " before the record's name, so the name
			// "Halle" gives "Modifier Halle".
			IconKt.b(u1.c_2.z(), "Modifier ".concat(record.getFieldValue("name")), null, 0L, composer, 0, 12);
			composer.p(true);
		} else {
			composer.V();
		}
		return Unit.INSTANCE;
	}

	private Unit nameNull(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		// Only the lowest bit goes to r0.b_2.x here, because this class stores no changed bits for
		// this path.
		int changedEnabledFlags = r0.b_2.x(1);
		CityComponents.CityCard(this.address, this.city, this.offerCount, this.content, composer, changedEnabledFlags);
		return Unit.INSTANCE;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (this.mode) {
			case 0:
				return header((Composer) obj, ((Integer) obj2).intValue());
			default:
				return nameNull(obj, obj2);
		}
	}
}
