/*
 * Holds the seven arguments of ItemUtils.PurchaseStateButton so that f can replay that call with
 * whatever composer it is given, forwarding the stored fields unchanged.
 */
package app.shopping;

public final class FlaggedContent implements p5.e_2 {

   public final boolean checked;
   public final String label;
   public final boolean enabled;
   public final boolean loading;
   public final p5.a_2 onClick;
   public final int flags;
   public final int elevation;

   public FlaggedContent(boolean checked, String label, boolean enabled, boolean loading, p5.a_2 onClick, int flags, int elevation) {
      this.checked = checked;
      this.label = label;
      this.enabled = enabled;
      this.loading = loading;
      this.onClick = onClick;
      this.flags = flags;
      this.elevation = elevation;
   }

   @Override
   public final Object f(Object composerObj, Object changedObj) {
      s0.r_2 composer = (s0.r_2)composerObj;
      // The stored flags are OR-ed with 1 and passed through s0.b_2.y, and changedObj is ignored,
      // so every replay uses the same values.
      int updatedFlags = s0.b_2.y(this.flags | 1);
      ItemUtils.PurchaseStateButton(this.checked, this.label, this.enabled, this.loading, this.onClick, composer, updatedFlags, this.elevation);
      return d5.q_2.a;
   }
}
