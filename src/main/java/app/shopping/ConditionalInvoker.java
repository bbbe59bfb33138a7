/*
 * Wraps a Function0 so that invoking it runs the wrapped action unless skipInvoke is set, and
 * always yields Unit.
 */
package app.shopping;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvoker implements Function0 {
  public final int variant;
  public final boolean skipInvoke;
  public final Function0 action;

  public ConditionalInvoker(int variant, Function0 action, boolean skipInvoke) {
    this.variant = variant;
    this.skipInvoke = skipInvoke;
    this.action = action;
  }

  @Override
  public final Object invoke() {
    // Both variant branches do the same work, so variant does not change the outcome.
    switch (variant) {
      case 0: {
        if (!skipInvoke) {
          action.invoke();
        }
        return Unit.INSTANCE;
      }

      default: {
        if (!skipInvoke) {
          action.invoke();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
