/*
 * Supplies the inner content drawn inside buttons and list items, with kind choosing the variant
 * and the single MutableState feeding it. Most variants read the state and pass one of two fixed
 * French texts to p0.q8.b. Kind 3 also picks an icon, kinds 6 and 8 wrap the state in a stored
 * StateClickAction, and kind 7 builds a row of three filter chips bound to it. Every variant
 * checks its receiver for null, draws only when $composer.S returns true and otherwise calls
 * $composer.V, and returns Unit.INSTANCE.
 */
package app.shopping;

import java.util.List;

import org.json.JSONObject;

import app.text.DeferredAction;
import function.Function0;
import function.Function3;
import kotlin.Intrinsics;
import lang.Pair;
import lang.Unit;
import state.ComposerImpl;
import state.MutableState;
import state.State;

public final class ActionButtonsContent implements Function3 {
   /**
    * Selects the branch of invoke: 0 to 8 have their own case, and every other value, negative
    * ones included, falls to the default store-choice label.
    */
   public final int kind;
   /**
    * Read with a different type per kind: a JSONObject for 0 and 2, a String for 1 and 7, and a
    * Boolean for 3, 4, 5 and the default. Kinds 6 and 8 only hand it to StateClickAction, and a
    * value of another type makes the cast throw ClassCastException.
    */
   public final MutableState state;

   public ActionButtonsContent(MutableState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   // Each kind renders the content of a different button or list item.
   @Override
   public final Object invoke(Object var1, Object var2, Object var3) {
      switch(this.kind) {
      case 0: {
         s.c1_2 $this$Button = (s.c1_2)var1;
         ComposerImpl $composer = (ComposerImpl)var2;
         int $changed = (Integer)var3;
         Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
         // The second argument is false only when $changed has 16 set and 1 clear: for 16, 16 & 17
         // = 16, so it is false, while 0 or 17 make it true.
         if ($composer.S($changed & 1, ($changed & 17) != 16)) {
            // While the state holds null the label is "Voir l’invitation"; any non-null JSONObject
            // gives the accept-and-create-account label.
            p0.q8.b((JSONObject)this.state.getValue() == null ? "Voir l’invitation" : "Accepter et créer mon compte", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
         } else {
            $composer.V();
         }

         return Unit.INSTANCE;
      }
      case 1: {
         s.c1_2 $this$Button = (s.c1_2)var1;
         ComposerImpl $composer = (ComposerImpl)var2;
         int $changed = (Integer)var3;
         Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
         if ($composer.S($changed & 1, ($changed & 17) != 16)) {
            // Only the exact string "new" gives "Créer"; every other value, including a different
            // case such as "New", gives "Enregistrer".
            p0.q8.b(Intrinsics.areEqual((String)this.state.getValue(), "new") ? "Créer" : "Enregistrer", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
         } else {
            $composer.V();
         }

         return Unit.INSTANCE;
      }
      case 2: {
         s.c1_2 $this$Button = (s.c1_2)var1;
         ComposerImpl $composer = (ComposerImpl)var2;
         int $changed = (Integer)var3;
         Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
         if ($composer.S($changed & 1, ($changed & 17) != 16)) {
            p0.q8.b((JSONObject)this.state.getValue() == null ? "Voir l’invitation" : "Accepter", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
         } else {
            $composer.V();
         }

         return Unit.INSTANCE;
      }
      case 3: {
         s.c1_2 $this$TextButton = (s.c1_2)var1;
         ComposerImpl $composer = (ComposerImpl)var2;
         int $changed = (Integer)var3;
         Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
         // Only kind 3 adds bits for its receiver: when $changed has neither 2 nor 4 set, 4 or 2
         // is ORed in from the composer call, which is why the mask below is 19 (16 + 2 + 1)
         // rather than 17.
         if (($changed & 6) == 0) {
            $changed |= $composer.f($this$TextButton) ? 4 : 2;
         }

         if ($composer.S($changed & 1, ($changed & 19) != 18)) {
            p0.q8.b("Options de l’historique", $this$TextButton.a(e1.o_2.a, true), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131068);
            // The icon follows the Boolean state, with true picking p4.s_2.x() and false
            // s5.a_2.r(); a null state throws NullPointerException on unboxing, as it does for
            // kinds 4, 5 and the default.
            p0.i2_2.b(((Boolean)this.state.getValue()).booleanValue() ? p4.s_2.x() : s5.a_2.r(), null, null, 0L, $composer, 48, 12);
         } else {
            $composer.V();
         }

         return Unit.INSTANCE;
      }
      case 4: {
         s.c1_2 $this$Button = (s.c1_2)var1;
         ComposerImpl $composer = (ComposerImpl)var2;
         int $changed = (Integer)var3;
         Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
         if ($composer.S($changed & 1, ($changed & 17) != 16)) {
            // True shows "Connexion…" and false "Se connecter"; kind 5 below follows the same
            // two-text pattern with its own labels.
            p0.q8.b(((Boolean)this.state.getValue()).booleanValue() ? "Connexion…" : "Se connecter", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
         } else {
            $composer.V();
         }

         return Unit.INSTANCE;
      }
      case 5: {
         s.c1_2 $this$OutlinedButton = (s.c1_2)var1;
         ComposerImpl $composer = (ComposerImpl)var2;
         int $changed = (Integer)var3;
         Intrinsics.checkNotNullParameter($this$OutlinedButton, "$this$OutlinedButton");
         if ($composer.S($changed & 1, ($changed & 17) != 16)) {
            p0.q8.b(((Boolean)this.state.getValue()).booleanValue() ? "Lecture du produit…" : "Remplir depuis ce lien", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
         } else {
            $composer.V();
         }

         return Unit.INSTANCE;
      }
      case 6: {
         u.c_2 $this$item = (u.c_2)var1;
         ComposerImpl $composer = (ComposerImpl)var2;
         int $changed = (Integer)var3;
         Intrinsics.checkNotNullParameter($this$item, "$this$item");
         if ($composer.S($changed & 1, ($changed & 17) != 16)) {
            MutableState state = this.state;
            // The click action is created and stored once, then reused on later passes unless this
            // comparison returns true or the value read back is the s0.n_2.a object.
            boolean changed = $composer.f(state);
            Object onClick = $composer.P();
            if (changed || onClick == s0.n_2.a) {
               // Id 16 distinguishes this action from the one kind 8 builds around the same state
               // with id 13.
               onClick = new StateClickAction(state, 16);
               $composer.m0(onClick);
            }

            p0.p5_2.l((Function0)onClick, null, false, null, null, null, CartUtils.itemButtonLabel, $composer, 805306368, 510);
         } else {
            $composer.V();
         }

         return Unit.INSTANCE;
      }
      case 7: {
         u.c_2 $this$item = (u.c_2)var1;
         ComposerImpl $composer = (ComposerImpl)var2;
         int $changed = (Integer)var3;
         Intrinsics.checkNotNullParameter($this$item, "$this$item");
         if ($composer.S($changed & 1, ($changed & 17) != 16)) {
            // Row layout holding the filter chips.
            e1.r_2 modifier = a.a_2.v(a.a_2.E($composer));
            s.b1_2 measurePolicy = s.z0_2.a(s.h_2.g(8), e1.c_2.m, $composer, 6);
            int compositeKeyHash = Long.hashCode($composer.T);
            s0.l1_2 localMap = $composer.l();
            e1.r_2 materialized = e1.a_2.c(modifier, $composer);
            d2.k_2.b.getClass();
            d2.i_2 factory = d2.j_2.b;
            $composer.f0();
            if ($composer.S) {
               $composer.k(factory);
            } else {
               $composer.p0();
            }

            s0.b_2.w(measurePolicy, d2.j_2.f, $composer);
            s0.b_2.w(localMap, d2.j_2.e, $composer);
            d2.h_2 setCompositeKeyHash = d2.j_2.g;
            if ($composer.S || !Intrinsics.areEqual($composer.P(), compositeKeyHash)) {
               a4.d_2.q(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash);
            }

            s0.b_2.w(materialized, d2.j_2.d, $composer);
            $composer.b0(2126061868);

            // The chips come from a fixed list, so they always appear in the order all, store,
            // fourche with the labels Tous, En magasin and La Fourche.
            for (Pair pair : (List<Pair>)e5.l_2.V(new Pair[]{new Pair("all", "Tous"), new Pair("store", "En magasin"), new Pair("fourche", "La Fourche")})) {
               String value = (String)pair.first;
               String label = (String)pair.second;
               State state2 = this.state;
               // A chip is selected only when the String state equals its value exactly; a state
               // holding any value outside the three leaves every chip unselected.
               boolean selected = Intrinsics.areEqual((String)state2.getValue(), value);
               // Both operands of | are evaluated, so the comparison runs for state2 and for value
               // on every chip.
               boolean changed = $composer.f(state2) | $composer.f(value);
               Object onClick = $composer.P();
               if (changed || onClick == s0.n_2.a) {
                  // Each chip captures its own value together with the state, so its click hands
                  // that value to DeferredAction with id 10.
                  onClick = new DeferredAction(10, value, state2);
                  $composer.m0(onClick);
               }

               p0.c1_2.a(selected, (Function0)onClick, a1.m_2.d(665917565, new ContentLambda(label, 6), $composer), null, false, null, null, null, null, $composer, 384);
            }

            $composer.p(false);
            $composer.p(true);
         } else {
            $composer.V();
         }

         return Unit.INSTANCE;
      }
      case 8: {
         u.c_2 $this$item = (u.c_2)var1;
         ComposerImpl $composer = (ComposerImpl)var2;
         int $changed = (Integer)var3;
         Intrinsics.checkNotNullParameter($this$item, "$this$item");
         if ($composer.S($changed & 1, ($changed & 17) != 16)) {
            MutableState state = this.state;
            boolean changed = $composer.f(state);
            Object onClick = $composer.P();
            if (changed || onClick == s0.n_2.a) {
               // This uses the same caching as kind 6, but with id 13, the padded label, and an
               // extra modifier from androidx.compose.foundation.layout.b_2.i, passed to
               // p0.p5_2.e.
               onClick = new StateClickAction(state, 13);
               $composer.m0(onClick);
            }

            p0.p5_2.e((Function0)onClick, androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.a, 0.0F, 12, 1), false, null, null, null, null, CartUtils.paddedItemButtonLabel, $composer, 805306416, 508);
         } else {
            $composer.V();
         }

         return Unit.INSTANCE;
      }
      default: {
         s.c1_2 $this$TextButton = (s.c1_2)var1;
         ComposerImpl $composer = (ComposerImpl)var2;
         int $changed = (Integer)var3;
         Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
         if ($composer.S($changed & 1, ($changed & 17) != 16)) {
            // True offers to pick an existing store, false to create one.
            p0.q8.b(((Boolean)this.state.getValue()).booleanValue() ? "Choisir un magasin existant" : "Créer un magasin", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
         } else {
            $composer.V();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
