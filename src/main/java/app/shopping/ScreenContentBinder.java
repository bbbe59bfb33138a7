/*
 * Lets content be re-invoked with a composer, either drawing ShoppingScreen for a GroceryViewModel
 * or calling z.e_2.b with a d1.r_2, depending on which constructor was used.
 */
package app.shopping;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentBinder implements Function2 {
  public final int variant;
  public final Object binder;

  public final int changed;

  public ScreenContentBinder(GroceryViewModel navigator, int updateFlags) {
    this.variant = 0;
    this.binder = navigator;
    this.changed = updateFlags;
  }

  public ScreenContentBinder(d1.r_2 modifier, int extra, int updateFlags) {
    this.variant = 1;
    this.binder = modifier;
    this.changed = updateFlags;
  }

  @Override
  public final Object invoke(Object composer, Object flags) {
    switch (variant) {
      case 0: {
        GroceryViewModel navigator = (GroceryViewModel) binder;
        r0.r_2 composerRef = (r0.r_2) composer;
        ((Number) flags).intValue();
        // Sets bit 1 on the saved flags before passing them through r0.b_2.x; e.g. saved flags 4
        // become x(5).
        int updatedFlags = r0.b_2.x(changed | 1);
        ChoiceScreenKt.ShoppingScreen(navigator, composerRef, updatedFlags);
        return Unit.INSTANCE;
      }

      default: {
        d1.r_2 modifier = (d1.r_2) binder;
        r0.r_2 composerRef = (r0.r_2) composer;
        // This branch passes x(1), with the saved flags going in as a separate argument.
        int updatedInt = r0.b_2.x(1);
        int mask = changed;

        z.e_2.b(modifier, composerRef, updatedInt, mask);
        return Unit.INSTANCE;
      }
    }
  }
}
