/*
 * Builds one of two blocks of composable content, chosen by the int given at construction. In
 * variant 0, a single o0.g5_2.k element is built from ChoiceScreenKt.GAP and a remembered
 * ToggleLambda over lineY, and only while the AppState in bearer is visible. Any other variant
 * emits the offline notice, then an o0.z4_2.a element bound to lineY's string. When bearer's
 * string is non-empty, that string also goes to d8.b.
 */
package app.shopping;

import o0.d8;

public final class OfflineNoticeContent implements m5.e_2 {
	public final int bearerAlt;
	public final r0.y0_2 lineY;
	public final r0.y0_2 bearer;

	/**
	 * bearer holds an AppState for variant 0 and a String for the others. Passing the other type
	 * makes the cast in d throw ClassCastException.
	 */
	public OfflineNoticeContent(r0.y0_2 mutableState, r0.y0_2 mutableState2, int variant) {
		this.bearerAlt = variant;
		this.lineY = mutableState;
		this.bearer = mutableState2;
	}

	@Override
	public final Object d(Object composerArg, Object changedArg) {
		switch (this.bearerAlt) {
			case 0: {
				r0.r_2 composer = (r0.r_2) composerArg;
				int intValue = (Integer) changedArg;
				// The second argument is (intValue & 3) != 2, which is false for intValue 2 and
				// true for 0 or 3. When this call returns false, the branch ends at composer.V().
				if (composer.S(intValue & 1, (intValue & 3) != 2)) {
					if (((AppState) this.bearer.getValue()).visible) {
						composer.b0(784978592);
						r0.y0_2 mutableState = this.lineY;
						boolean changed = composer.f(mutableState);
						Object rememberedValue = composer.P();
						// The ToggleLambda is rebuilt and stored with l0 only when composer.f
						// reports lineY changed or P() returns r0.n_2.a. Otherwise the stored
						// instance is reused.
						if (changed || rememberedValue == r0.n_2.a) {
							rememberedValue = new app.actionmode.ToggleLambda(mutableState, 10);
							composer.l0(rememberedValue);
						}
						o0.g5_2.k((m5.a_2) rememberedValue, null, false, null, null, null, ChoiceScreenKt.GAP, composer, 805306368, 510);
					} else {
						composer.b0(-1501304323);
					}
					composer.p(false);
				} else {
					composer.V();
				}
				return a5.o_2.a;
			}
			default: {
				r0.r_2 composer2 = (r0.r_2) composerArg;
				int intValue2 = (Integer) changedArg;
				if (composer2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
					s.r_2 measurePolicy = s.p_2.a(s.h_2.g(12), d1.c_2.p, composer2, 6);
					int compoundKeyHash = Long.hashCode(composer2.T);
					r0.m1_2 localMap = composer2.l();
					d1.r_2 modifier = d1.a_2.c(d1.o_2.a, composer2);
					c2.k_2.a.getClass();
					c2.i_2 nodeFactory = c2.j_2.b;
					composer2.e0();
					if (composer2.S) {
						composer2.k(nodeFactory);
					} else {
						composer2.o0();
					}
					r0.b_2.v(measurePolicy, c2.j_2.f, composer2);
					r0.b_2.v(localMap, c2.j_2.e, composer2);
					c2.h_2 setCompositeKeyHash = c2.j_2.g;
					if (composer2.S || !n5.j_2.a(composer2.P(), compoundKeyHash)) {
						b.b_2.p(compoundKeyHash, composer2, compoundKeyHash, setCompositeKeyHash);
					}
					r0.b_2.v(modifier, c2.j_2.d, composer2);
					// The French notice says the first access needs a connection and that the
					// groceries will then be available offline.
					d8.b("Le premier acc\u00e8s n\u00e9cessite une connexion. Vos courses seront ensuite disponibles hors ligne.",
							null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
					r0.y0_2 mutableState2 = this.lineY;
					String str = (String) mutableState2.getValue();
					boolean changed2 = composer2.f(mutableState2);
					Object rememberedValue2 = composer2.P();
					if (changed2 || rememberedValue2 == r0.n_2.a) {
						rememberedValue2 = new app.actionmode.ActionHandler(mutableState2, 5);
						composer2.l0(rememberedValue2);
					}
					o0.z4_2.a(str, (m5.c_2) rememberedValue2, null, false, false, null, ChoiceScreenKt.TAB_GROCERIES_ALT, null, null, false, new s2.q_2(),
							null, null, true, 0, 0, null, null, composer2, 1572864, 12582912, 8241084);
					r0.o2_2 mutableState3 = this.bearer;
					// An empty string in bearer skips the extra d8.b call. b0, with a different
					// key, and p(false) still run on both paths.
					if (((String) mutableState3.getValue()).length() > 0) {
						composer2.b0(-1624887020);
						d8.b((String) mutableState3.getValue(), null, ((o0.b1_2) composer2.j(o0.d1_2.a)).w, 0L, null, null, 0L, 0L, 0,
								false, 0, 0, null, composer2, 0, 0, 131066);
					} else {
						composer2.b0(1102964612);
					}
					composer2.p(false);
					composer2.p(true);
				} else {
					composer2.V();
				}
				return a5.o_2.a;
			}
		}
	}
}
