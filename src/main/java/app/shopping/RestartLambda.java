/*
 * Holds up to five arguments and the original change flags of a composable call, so that d can
 * repeat the call with a composer. d switches on kind among choiceScreen, l.z0_2.a, o.g_2.c and
 * s.b_2.c. Each call receives the flags with bit 0 set through r0.b_2.x, and the arguments are
 * cast back to the types that call needs.
 */
package app.shopping;

import java.util.List;

// One class for several restart lambdas; kind selects the composable to call again.
public final class RestartLambda implements m5.e_2 {
    public final int kind;
    public final Object arg0, arg1, arg2, arg3, arg4;
    public final int flags;

    /**
     * General form: arguments are stored in slot order, and kind picks the branch in d.
     */
    public RestartLambda(Object first, Object second, Object third, Object fourth, Object fifth, int flags, int kind) {
        this.kind = kind;
        this.arg0 = first;
        this.arg1 = second;
        this.arg2 = third;
        this.arg3 = fourth;
        this.arg4 = fifth;
        this.flags = flags;
    }

    @Override
    public final Object d(Object composerObject, Object changedObject) {
        switch (kind) {
            case 0: {
                r0.r_2 composer = (r0.r_2) composerObject;
                ((Integer) changedObject).intValue();
                ChoiceScreenKt.choiceScreen((List) arg0, (List) arg1, (GroceryViewModel) arg2, (m5.a_2) arg3, (m5.a_2) arg4, composer, r0.b_2.x(flags | 1));
                return a5.o_2.a;
            }
            case 1: {
                r0.r_2 composer = (r0.r_2) composerObject;
                ((Integer) changedObject).intValue();
                l.z0_2.a((l.w0_2) arg0, (l.s0_2) arg1, arg2, arg3, (l.v_2) arg4, composer, r0.b_2.x(flags | 1));
                return a5.o_2.a;
            }
            case 2: {
                r0.r_2 composer = (r0.r_2) composerObject;
                ((Integer) changedObject).getClass();
                // Slots are read out of order here: arg4 supplies the m5.f_2 argument before
                // arg3's m5.a_2. This matches how the kind 2 constructor stores them.
                o.g_2.c((String) arg0, (o.c_2) arg1, (d1.r_2) arg2, (m5.f_2) arg4, (m5.a_2) arg3, composer, r0.b_2.x(flags | 1));
                return a5.o_2.a;
            }
            // Any kind other than 0, 1 or 2 lands here.
            default: {
                r0.r_2 composer = (r0.r_2) composerObject;
                ((Integer) changedObject).getClass();
                s.b_2.c((d1.r_2) arg0, (s.e_2) arg1, (s.g_2) arg2, (s.h0_2) arg3, (z0.d_2) arg4, composer, r0.b_2.x(flags | 1));
                return a5.o_2.a;
            }
        }
    }

    /**
     * Fixes kind 2 and stores content in arg4 and action in arg3. Case 2 then receives text,
     * config, modifier, content and action in that order.
     */
    public RestartLambda(String text, o.c_2 config, d1.r_2 modifier, m5.f_2 content, m5.a_2 action, int flags) {
        this.kind = 2;
        this.arg0 = text;
        this.arg1 = config;
        this.arg2 = modifier;
        this.arg4 = content;
        this.arg3 = action;
        this.flags = flags;
    }
}
