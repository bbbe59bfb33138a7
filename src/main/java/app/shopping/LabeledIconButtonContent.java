/*
 * Fills a text button's row: the text takes the remaining width through rowScope.a with fill
 * false, and then an icon sized 16 follows, p4.s_2.x() when showIcon is true and s5.a_2.r()
 * otherwise.
 */
package app.shopping;

import p0.x8;

    public final class LabeledIconButtonContent implements p5.f_2 {

        public final String text;
        public final boolean showIcon;

        public LabeledIconButtonContent(String text, boolean showIcon) {
            this.text = text;
            this.showIcon = showIcon;
        }

        @Override
        public final Object d(Object obj, Object obj2, Object obj3) {

                    s.c1_2 rowScope = (s.c1_2) obj;
                    s0.r_2 composer = (s0.r_2) obj2;
                    int intValue = ((Integer) obj3).intValue();
                    q5.j_2.e(rowScope, "$this$TextButton");
                    // When bits 6 are clear, bit 4 or 2 is added from f(rowScope), so 0 becomes 4
                    // or 2; the test below then masks with 19 and compares with 18, so a value of
                    // 18 takes the V path.
                    if ((intValue & 6) == 0) {
                        intValue |= composer.f(rowScope) ? 4 : 2;
                    }
                    if (composer.S(intValue & 1, (intValue & 19) != 18)) {
                        o2.m0 textStyle = ((p0.w8) composer.j(x8.a)).m;
                        e1.o_2 modifier = e1.o_2.a;
                        e1.r_2 weightModifier = rowScope.a(modifier, false);
                        p0.q8.b(this.text, weightModifier, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65532);
                        p0.i2_2.b(this.showIcon ? p4.s_2.x() : s5.a_2.r(), null, androidx.compose.foundation.layout.c_2.j(modifier, 16), 0L, composer, 432, 8);
                    } else {
                        composer.V();
                    }
                    return d5.q_2.a;

        }
    }
