/*
 * Holds the arguments for one shop card and replays them: d treats its first argument as the
 * composer and passes every stored field to ShoppingListComposables.shopCard, then returns
 * a5.o_2.a.
 */
package app.shopping;

public final class ActivationAction implements m5.e_2
{
    public final GroceryRecord session;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean dismissible;
    public final m5.a_2 onConfirm;
    public final m5.a_2 onCancel;
    public final m5.a_2 onDismiss;
    
    public ActivationAction(final GroceryRecord session, final String title, final String subtitle, final boolean enabled, final boolean dismissible, final m5.a_2 onConfirm, final m5.a_2 onCancel, final m5.a_2 onDismiss, final int n) {
        this.session = session;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.dismissible = dismissible;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
    }
    
    @Override
    public final Object d(final Object o, final Object o2) {
        final r0.r_2 composer = (r0.r_2)o;
        // The flags come from r0.b_2.x(1) and not from o2, so each replay uses the same fixed
        // value whatever the caller passes.
        final int updatedFlags = r0.b_2.x(1);
        ShoppingListComposables.shopCard(this.session, this.title, this.subtitle, this.enabled, this.dismissible, this.onConfirm, this.onCancel, this.onDismiss, composer, updatedFlags);
        return a5.o_2.a;
    }
}
