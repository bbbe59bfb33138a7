/*
 * Adapts two fixed calls to the two-argument f. Kind 0 forwards a title, the selected flag and a
 * p5.c_2 handler to CartUtils.ShopTabRow, and kind 1 forwards the flag, a FilterOption and an
 * a1.g_2 content to PriceFilterUi.CheckedToggle.
 */
package app.shopping;

public final class ShopRowContent implements p5.e_2 {

    public final int kind;
    public final Object subject;
    public final boolean selected;
    /**
     * Declared as d5.c_2; each branch casts it back to the type its constructor received, p5.c_2
     * for kind 0 and a1.g_2 for kind 1.
     */
    public final d5.c_2 functionImpl;

    /**
     * The flags argument is ignored, and kind is fixed at 0.
     */
    public ShopRowContent(String subject, boolean selected, p5.c_2 functionImpl, int flags) {
        this.kind = 0;
        this.subject = subject;
        this.selected = selected;
        this.functionImpl = functionImpl;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    String title = (String) this.subject;
                    p5.c_2 onClick = (p5.c_2) this.functionImpl;
                    s0.r_2 composer = (s0.r_2) obj;
                    ((Integer) obj2).getClass();
                    int updatedChanged = s0.b_2.y(49);
                    CartUtils.ShopTabRow(title, this.selected, onClick, composer, updatedChanged);
                    break;
                }
            default:
                {
                    FilterOption filterOption = (FilterOption) this.subject;
                    a1.g_2 content = (a1.g_2) this.functionImpl;
                    s0.r_2 composer = (s0.r_2) obj;
                    ((Integer) obj2).getClass();
                    int updatedChanged = s0.b_2.y(385);
                    // Kind 1 computes its flags from s0.b_2.y(385), again ignoring the incoming
                    // value.
                    PriceFilterUi.CheckedToggle(this.selected, filterOption, content, composer, updatedChanged);
                    break;
                }
        }
        return d5.q_2.a;
    }

    /**
     * Kind 1 constructor; flags is ignored here as well.
     */
    public ShopRowContent(boolean selected, FilterOption subject, a1.g_2 functionImpl, int flags) {
        this.kind = 1;
        this.selected = selected;
        this.subject = subject;
        this.functionImpl = functionImpl;
    }
}
