/*
 * Supplies composable content for several slots, picking the UI by screenId: a history options
 * button label with an icon, a top bar action, a text field item, a clickable item, and a shop
 * create-or-choose label. Each branch casts the scope and composer and checks that the scope is
 * non-null. It emits content when the composer's S returns true and calls V instead when S returns
 * false. Callbacks built from enabledState are cached through the composer's P and l0, and are
 * rebuilt only when f returns true for enabledState or P returns r0.n_2.a.
 */
package app.shopping;

import androidx.compose.foundation.layout.FillElement;
import app.actionmode.ToggleLambda;
import app.actionmode.ValueChangeLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import o0.d8;

public final class HistoryOptionsContent implements Function3 {
  public final int screenId;
  /**
   * Holds a Boolean for screenId 0 and the default branch but a String for screenId 2, so the
   * state passed in must hold the value type the chosen branch reads.
   */
  public final r0.y0_2 enabledState;

  public HistoryOptionsContent(r0.y0_2 enabledState, int screenId) {
    this.screenId = screenId;
    this.enabledState = enabledState;
  }

  @Override
  public final Object invoke(Object scope, Object composer, Object changed) {
    switch (screenId) {
      case 0: {
        s.b1_2 $this$TextButton = (s.b1_2) scope;
        r0.r_2 $composer = (r0.r_2) composer;
        int flags = (Integer) changed;
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // When neither bit of 6 is set, flags gains 4 if f returns true for the scope, else 2;
        // e.g. flags 0 with f true becomes 4, and 4 & 19 is 0, not 18, so content is emitted.
        if ((flags & 6) == 0) {
          flags |= $composer.f($this$TextButton) ? 4 : 2;
        }
        if ($composer.S(flags & 1, (flags & 19) != 18)) {
          String optionsLabel = "Options de l’historique";
          d8.b(optionsLabel, $this$TextButton.a(d1.o_2.a, true), 0L, 0L, null, null, 0L, 0L, 0,
              false, 0, 0, null, $composer, 6, 0, 131068);
          // The icon follows enabledState: m4.b0_2.B() when true, n4.t_2.t() when false.
          o0.e2.b(((Boolean) enabledState.getValue()).booleanValue() ? m4.b0_2.B() : n4.t_2.t(),
              null, null, 0L, $composer, 48, 12);
          return Unit.INSTANCE;
        }
        $composer.V();
        break;
      }

      case 1: {
        s.b1_2 $this$TopAppBar = (s.b1_2) scope;
        r0.r_2 $composer = (r0.r_2) composer;
        int flags = (Integer) changed;
        Intrinsics.checkNotNullParameter($this$TopAppBar, "$this$TopAppBar");
        if ($composer.S(flags & 1, (flags & 17) != 16)) {
          boolean stateChanged = $composer.f(enabledState);
          Object toggleLambda$iv = $composer.P();
          // Reuse the cached toggle unless f returns true for enabledState or the slot holds
          // r0.n_2.a; the new ToggleLambda is stored with l0 for later passes.
          if (stateChanged || toggleLambda$iv == r0.n_2.a) {
            toggleLambda$iv = new ToggleLambda(enabledState, 20);
            $composer.l0(toggleLambda$iv);
          }
          Function0 toggleAction = (Function0) toggleLambda$iv;
          o0.g5_2.g(toggleAction, null, false, null, ChoiceScreenKt.addButtonSlot, $composer,
              196608);
          return Unit.INSTANCE;
        }
        $composer.V();
        break;
      }

      case 2: {
        u.c_2 $this$item = (u.c_2) scope;
        r0.r_2 $composer = (r0.r_2) composer;
        int flags = (Integer) changed;
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        if ($composer.S(flags & 1, (flags & 17) != 16)) {
          // Here enabledState is read as a String, so it must hold text for this branch.
          String currentValue = (String) enabledState.getValue();
          FillElement fillModifier = androidx.compose.foundation.layout.c_2.a;
          boolean stateChanged = $composer.f(enabledState);
          Object valueChangeLambda$iv = $composer.P();
          if (stateChanged || valueChangeLambda$iv == r0.n_2.a) {
            valueChangeLambda$iv = new ValueChangeLambda(enabledState, 16);
            $composer.l0(valueChangeLambda$iv);
          }
          Function1 onChange = (Function1) valueChangeLambda$iv;
          o0.z4_2.a(
            currentValue, onChange, fillModifier, false, false, null, ChoiceScreenKt.FooterStyle,
            ChoiceScreenKt.descriptor31, null, false, null, null, null, true, 0, 0, null, null,
            $composer, 102236544, 12582912, 8257208);
          return Unit.INSTANCE;
        }
        $composer.V();
        break;
      }

      case 3: {
        u.c_2 $this$item = (u.c_2) scope;
        r0.r_2 $composer = (r0.r_2) composer;
        int flags = (Integer) changed;
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        if ($composer.S(flags & 1, (flags & 17) != 16)) {
          boolean stateChanged = $composer.f(enabledState);
          Object actionCallback2$iv = $composer.P();
          if (stateChanged || actionCallback2$iv == r0.n_2.a) {
            actionCallback2$iv = new ActionCallback2(enabledState, 2);
            $composer.l0(actionCallback2$iv);
          }
          Function0 onAction = (Function0) actionCallback2$iv;
          // The item modifier is c_2.a passed through b_2.i with 0.0f, 12 and 1; the click goes to
          // the cached ActionCallback2 built with tag 2.
          o0.g5_2.e(onAction,
              androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.a,
                  0.0f, 12, 1),
              false, null, null, null, null, ChoiceScreenKt.ItemStyle, $composer, 805306416, 508);
          return Unit.INSTANCE;
        }
        $composer.V();
        break;
      }

      default: {
        s.b1_2 $this$button = (s.b1_2) scope;
        r0.r_2 $composer = (r0.r_2) composer;
        int flags = (Integer) changed;
        Intrinsics.checkNotNullParameter($this$button, "$this$TextButton");
        if ($composer.S(flags & 1, (flags & 17) != 16)) {
          // The label switches on enabledState: true shows the text for choosing an existing shop,
          // false the text for creating one.
          if (((Boolean) enabledState.getValue()).booleanValue()) {
            String switchLabel = "Choisir un magasin existant";
            d8.b(switchLabel, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0,
                0, 131070);
            return Unit.INSTANCE;
          }
          String switchLabel = "Créer un magasin";
          d8.b(switchLabel, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0,
              0, 131070);
          return Unit.INSTANCE;
        }
        $composer.V();
        break;
      }
    }
    // Reached only after V on a pass that emits nothing; every path returns Unit.
    return Unit.INSTANCE;
  }
}
