/*
 * Fills a navigation bar or rail, chosen by layoutKind, with tabs drawn by
 * ChoiceScreenKt.renderTabs from the current route. Both layouts share routeState, badgeState and
 * searchState through a TextFieldChangeHandler. The composer caches that handler with P and l0 and
 * rebuilds it when f returns true for any of the three states. Layout 0 uses a bar scope and
 * handler tag 1. Any other value uses a rail scope, emits s.b_2.d with c_2.d(d1.o_2.a, 32) first,
 * and uses handler tag 0.
 */
package app.shopping;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationContent implements Function3 {
  public final int layoutKind;
  public final r0.y0_2 routeState;
  public final r0.y0_2 badgeState;
  public final r0.y0_2 searchState;

  public NavigationContent(r0.y0_2 routeState, r0.y0_2 badgeState, r0.y0_2 searchState,
      int layoutKind) {
    this.layoutKind = layoutKind;
    this.routeState = routeState;
    this.badgeState = badgeState;
    this.searchState = searchState;
  }

  @Override
  public final Object invoke(Object bar, Object composer, Object changed) {
    switch (layoutKind) {
      case 0: {
        s.b1_2 $this$NavigationBar = (s.b1_2) bar;
        r0.r_2 $composer = (r0.r_2) composer;
        int flags = (Integer) changed;
        Intrinsics.checkNotNullParameter($this$NavigationBar, "$this$NavigationBar");
        if ($composer.S(flags & 1, (flags & 17) != 16)) {
          String currentRoute = (String) routeState.getValue();
          // Non-short-circuit | makes f run on all three states every pass, rather than stopping
          // after the first true.
          boolean statesChanged = $composer.f(routeState) | $composer.f(badgeState)
              | $composer.f(searchState);
          Object textFieldChangeHandler$iv = $composer.P();
          if (statesChanged || textFieldChangeHandler$iv == r0.n_2.a) {
            textFieldChangeHandler$iv = new TextFieldChangeHandler(routeState, badgeState,
                searchState, 1);
            $composer.l0(textFieldChangeHandler$iv);
          }
          Function1 onSelect = (Function1) textFieldChangeHandler$iv;
          // The bar passes false as the second argument; the rail branch passes true with the same
          // kind of route and handler.
          ChoiceScreenKt.renderTabs(currentRoute, false, onSelect, $composer, 48);
          return Unit.INSTANCE;
        }
        $composer.V();
        break;
      }

      default: {
        s.s_2 $this$NavigationRail = (s.s_2) bar;
        r0.r_2 $composer = (r0.r_2) composer;
        int flags = (Integer) changed;
        Intrinsics.checkNotNullParameter($this$NavigationRail, "$this$NavigationRail");
        if ($composer.S(flags & 1, (flags & 17) != 16)) {
          s.b_2.d(androidx.compose.foundation.layout.c_2.d(d1.o_2.a, 32), $composer);
          // The route is read fresh from routeState on each pass, so the tabs follow its latest
          // value.
          String description = (String) routeState.getValue();
          boolean statesChanged = $composer.f(routeState) | $composer.f(badgeState)
              | $composer.f(searchState);
          Object textFieldChangeHandler$iv = $composer.P();
          if (statesChanged || textFieldChangeHandler$iv == r0.n_2.a) {
            textFieldChangeHandler$iv = new TextFieldChangeHandler(routeState, badgeState,
                searchState, 0);
            $composer.l0(textFieldChangeHandler$iv);
          }
          Function1 onSelect = (Function1) textFieldChangeHandler$iv;
          ChoiceScreenKt.renderTabs(description, true, onSelect, $composer, 48);
          return Unit.INSTANCE;
        }
        $composer.V();
        break;
      }
    }
    // Reached only after V; both branches end in Unit.
    return Unit.INSTANCE;
  }
}
