/*
 * Serves two composable bodies chosen by kind, which only the constructor sets. The (type,
 * expanded) form sets 0 and the (expanded, type) form sets 1, so swapping the argument order
 * changes behavior. Mode 0 renders a text button's label. Mode 1 renders a list item whose button
 * action is cached against expanded and whose content is ListButtonLambda for type.
 */
package app.shopping;

public final class DetailsToggleContent implements p5.f_2 {

    public final int kind;
    public final s0.x0_2 expanded;

    public final String type;

    public DetailsToggleContent(String type, s0.x0_2 expanded) {
        this.kind = 0;
        this.expanded = expanded;
        this.type = type;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0 -> {
                s.c1_2 row = (s.c1_2) obj;
                s0.r_2 composer = (s0.r_2) obj2;
                int i = (Integer) obj3;

                q5.j_2.e(row, "$this$TextButton");

                if (composer.S(i & 1, (i & 0x11) != 16)) {
                    // The label checks expanded first. Only when it is false does type matter:
                    // "entry" picks one text, and any other type, including null, picks the other.
                    String text1 = ((Boolean) this.expanded.getValue()).booleanValue() ? "Masquer les détails" : q5.j_2.a(this.type, "entry") ? "Magasin prévu, prix et déplacement" : "Lien La Fourche, marque et format";
                    p0.q8.b(text1, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }

                return d5.q_2.a;
            }
            default -> {
                u.c_2 item = (u.c_2) obj;
                s0.r_2 composer2 = (s0.r_2) obj2;
                int j = (Integer) obj3;

                q5.j_2.e(item, "$this$item");

                if (composer2.S(j & 1, (j & 0x11) != 16)) {
                    s0.x0_2 state = expanded;
                    boolean stateChanged = composer2.f(state);
                    Object obj4 = composer2.P();
                    // The StateClickAction is rebuilt only when the expanded holder changes or the
                    // slot holds the sentinel.
                    if (stateChanged || obj4 == s0.n_2.a) {
                        obj4 = new StateClickAction(state, 18);
                        composer2.m0(obj4);
                    }

                    p0.p5_2.l((p5.a_2) obj4, null, false, null, null, null, a1.m_2.d(1014203486, new ListButtonLambda(this.type, 2), composer2), composer2, 805306368, 510);

                } else {
                    composer2.V();
                }

                return d5.q_2.a;
            }
        }
    }

    public DetailsToggleContent(s0.x0_2 expanded, String type) {
        this.kind = 1;
        this.expanded = expanded;

        this.type = type;
    }
}
