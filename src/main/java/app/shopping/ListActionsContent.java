/*
 * Supplies the content for a family of list action controls, choosing one of fifteen layouts from
 * kind, which is fixed at construction. Most kinds emit a p0.p5_2.l call whose click handler is a
 * StateAction or QuantityNoticeAction built around the shared state with a kind-specific code and
 * a ShoppingUi slot. The rest emit a p0.q8.b text whose French label is picked from the current
 * state value. Every branch first asks composer.S whether to emit, otherwise only calls
 * composer.V, and always returns d5.q_2.a.
 */
package app.shopping;

import app.actions.StateAction;

public final class ListActionsContent implements p5.e_2 {

   /**
    * Selects the branch in f; any value above 13 falls to the default branch.
    */
   public final int kind;
   /**
    * The one state every branch reads; its value type depends on kind: a String for kinds 2 and 7,
    * a Boolean for kind 8, and for kind 9 the state itself goes to ShoppingUi.isSelectionMode.
    */
   public final s0.x0_2 state;

   public ListActionsContent(s0.x0_2 state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object f(Object composerObj, Object changedObj) {
      s0.r_2 composer = (s0.r_2)composerObj;
      // The changed bits are used only to form the two arguments of composer.S; no branch reads
      // them otherwise.
      int changed = (Integer)changedObj;
      Object onClick;
      boolean stateChanged;
      switch(this.kind) {
         case 0:
            // Caching pattern shared by kinds 0, 1, 3, 4 and 12: the value from composer.P is
            // reused, and a new StateAction is built and passed to composer.m0 only when that
            // value is the s0.n_2.a marker, so later passes keep the first handler.
            if(composer.S(changed & 1, (changed & 3) != 2)) {
               onClick = composer.P();
               if(onClick == s0.n_2.a) {
                  onClick = new StateAction(this.state, 5);
                  composer.m0(onClick);
               }

               p0.p5_2.l((p5.a_2)onClick, null, false, null, null, null, ShoppingUi.ListPickerSlot, composer, 805306374, 510);
            } else {
               composer.V();
            }
            return d5.q_2.a;
         case 1:
            if(composer.S(changed & 1, (changed & 3) != 2)) {
               onClick = composer.P();
               if(onClick == s0.n_2.a) {
                  onClick = new StateAction(this.state, 4);
                  composer.m0(onClick);
               }

               p0.p5_2.l((p5.a_2)onClick, null, false, null, null, null, ShoppingUi.ListActionsCase1Label, composer, 805306374, 510);
            } else {
               composer.V();
            }
            return d5.q_2.a;
         case 2:
            if(composer.S(changed & 1, (changed & 3) != 2)) {
               // Kind 2 shows "Nom de la liste" when q5.j_2.a holds for the state value and "new",
               // otherwise "Nom affiché"; no click handler is built.
               p0.q8.b(q5.j_2.a((String)this.state.getValue(), "new") ? "Nom de la liste" : "Nom affiché", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.V();
            }
            return d5.q_2.a;
         case 3:
            if(composer.S(changed & 1, (changed & 3) != 2)) {
               onClick = composer.P();
               if(onClick == s0.n_2.a) {
                  onClick = new StateAction(this.state, 13);
                  composer.m0(onClick);
               }

               p0.p5_2.l((p5.a_2)onClick, null, false, null, null, null, ShoppingUi.DuplicateWarningSlot, composer, 805306374, 510);
            } else {
               composer.V();
            }
            return d5.q_2.a;
         case 4:
            if(composer.S(changed & 1, (changed & 3) != 2)) {
               onClick = composer.P();
               if(onClick == s0.n_2.a) {
                  onClick = new StateAction(this.state, 16);
                  composer.m0(onClick);
               }

               p0.p5_2.l((p5.a_2)onClick, null, false, null, null, null, ShoppingUi.DIVIDER_STYLE, composer, 805306374, 510);
            } else {
               composer.V();
            }
            return d5.q_2.a;
         case 5:
            if(composer.S(changed & 1, (changed & 3) != 2)) {
               // From kind 5 on, most button branches also replace the cached handler when
               // composer.f(state) returns true, so the new StateAction with code 15 captures the
               // state as passed now.
               stateChanged = composer.f(this.state);
               onClick = composer.P();
               if(stateChanged || onClick == s0.n_2.a) {
                  onClick = new StateAction(this.state, 15);
                  composer.m0(onClick);
               }

               p0.p5_2.l((p5.a_2)onClick, null, false, null, null, null, ShoppingUi.ProgressSlot, composer, 805306368, 510);
            } else {
               composer.V();
            }
            return d5.q_2.a;
         case 6:
            if(composer.S(changed & 1, (changed & 3) != 2)) {
               stateChanged = composer.f(this.state);
               onClick = composer.P();
               if(stateChanged || onClick == s0.n_2.a) {
                  // Kind 6 alone builds a QuantityNoticeAction instead of a StateAction, still
                  // with the same state and its own code 6.
                  onClick = new QuantityNoticeAction(this.state, 6);
                  composer.m0(onClick);
               }

               p0.p5_2.l((p5.a_2)onClick, null, false, null, null, null, ShoppingUi.QuantityNoticeSlot, composer, 805306368, 510);
            } else {
               composer.V();
            }
            return d5.q_2.a;
         case 7:
            if(composer.S(changed & 1, (changed & 3) != 2)) {
               // Kind 7 reads state as a String: when q5.j_2.a holds for it and "bought" the label
               // is "Pas à acheter", otherwise "À acheter".
               p0.q8.b(q5.j_2.a((String)this.state.getValue(), "bought") ? "Pas à acheter" : "À acheter", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.V();
            }
            return d5.q_2.a;
         case 8:
            if(composer.S(changed & 1, (changed & 3) != 2)) {
               // Kind 8 unboxes state as a Boolean, so a null or non-Boolean value throws here;
               // true shows "Afficher les actifs", false "Archives".
               p0.q8.b(((Boolean)this.state.getValue()).booleanValue() ? "Afficher les actifs" : "Archives", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.V();
            }
            return d5.q_2.a;
         case 9:
            if(composer.S(changed & 1, (changed & 3) != 2)) {
               // Kind 9 passes the state object itself to ShoppingUi.isSelectionMode and shows
               // "Terminer la sélection" when that returns true.
               p0.q8.b(ShoppingUi.isSelectionMode(this.state) ? "Terminer la sélection" : "Sélectionner des produits", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.V();
            }
            return d5.q_2.a;
         case 10:
            if(composer.S(changed & 1, (changed & 3) != 2)) {
               stateChanged = composer.f(this.state);
               onClick = composer.P();
               if(stateChanged || onClick == s0.n_2.a) {
                  onClick = new StateAction(this.state, 22);
                  composer.m0(onClick);
               }

               p0.p5_2.l((p5.a_2)onClick, null, false, null, null, null, ShoppingUi.ListActionsCase10Label, composer, 805306368, 510);
            } else {
               composer.V();
            }
            return d5.q_2.a;
         case 11:
            if(composer.S(changed & 1, (changed & 3) != 2)) {
               stateChanged = composer.f(this.state);
               onClick = composer.P();
               if(stateChanged || onClick == s0.n_2.a) {
                  onClick = new StateAction(this.state, 21);
                  composer.m0(onClick);
               }

               p0.p5_2.l((p5.a_2)onClick, null, false, null, null, null, ShoppingUi.ListActionsCase11Label, composer, 805306368, 510);
            } else {
               composer.V();
            }
            return d5.q_2.a;
         case 12:
            if(composer.S(changed & 1, (changed & 3) != 2)) {
               onClick = composer.P();
               if(onClick == s0.n_2.a) {
                  // Kind 12 uses code 28 and caches its handler on the marker check alone, like
                  // kinds 0, 1, 3 and 4.
                  onClick = new StateAction(this.state, 28);
                  composer.m0(onClick);
               }

               p0.p5_2.l((p5.a_2)onClick, null, false, null, null, null, ShoppingUi.ListActionsCase12Label, composer, 805306374, 510);
            } else {
               composer.V();
            }
            return d5.q_2.a;
         case 13:
            if(composer.S(changed & 1, (changed & 3) != 2)) {
               stateChanged = composer.f(this.state);
               onClick = composer.P();
               if(stateChanged || onClick == s0.n_2.a) {
                  onClick = new StateAction(this.state, 29);
                  composer.m0(onClick);
               }

               p0.p5_2.l((p5.a_2)onClick, null, false, null, null, null, ShoppingUi.ListActionsCase13Label, composer, 805306368, 510);
            } else {
               composer.V();
            }
            return d5.q_2.a;
         default:
            if(composer.S(changed & 1, (changed & 3) != 2)) {
               stateChanged = composer.f(this.state);
               onClick = composer.P();
               if(stateChanged || onClick == s0.n_2.a) {
                  // Any kind outside 0 to 13 lands here, building a StateAction with code 27 for
                  // the ListActionsDefaultLabel slot.
                  onClick = new StateAction(this.state, 27);
                  composer.m0(onClick);
               }

               p0.p5_2.l((p5.a_2)onClick, null, false, null, null, null, ShoppingUi.ListActionsDefaultLabel, composer, 805306368, 510);
            } else {
               composer.V();
            }
            return d5.q_2.a;
      }
   }
}
