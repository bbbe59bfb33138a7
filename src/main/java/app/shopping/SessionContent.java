/*
 * Holds up to eleven captured values in untyped fields and, through f, renders one of three bodies
 * chosen by kind. Whichever constructor is used fixes kind: 0 when the list comes first, 1 when
 * s0.x0_2 values come first, 2 when two CatalogueItem values come first. f casts the fields back
 * to the types that constructor received, so a field's real type depends on kind. Every path
 * returns d5.q_2.a.
 */
package app.shopping;

import android.content.SharedPreferences;

import java.util.List;

public final class SessionContent implements p5.e_2 {
    // Selects which composable body this instance renders.
    public final int kind;
    /**
     * s0.x0_2 for kinds 0 and 1, CatalogueItem for kind 2.
     */
    public final Object primaryValue;
    public final Object secondaryValue;
    /**
     * s0.x0_2 for kinds 0 and 1, p5.f_2 for kind 2.
     */
    public final Object content;
    public final Object onClick;
    public final String label;
    public final Object onDismiss;
    public final List items;
    /**
     * s0.x0_2 for kinds 0 and 1, String for kind 2.
     */
    public final Object message;
    public final Object onSave;
    /**
     * SharedPreferences for kinds 0 and 2, s0.x0_2 for kind 1.
     */
    public final Object preferences;
    /**
     * String for kinds 0 and 2, s0.n2_2 for kind 1.
     */
    public final Object key;

    /**
     * Sets kind 1; every value but label and items is stored for the s0.x0_2 and s0.n2_2 casts in
     * case 1.
     */
    public SessionContent(s0.x0_2 primaryValue, s0.x0_2 secondaryValue, s0.x0_2 content, s0.x0_2 onClick, String label, s0.x0_2 onDismiss, List items, s0.x0_2 message, s0.x0_2 onSave, s0.x0_2 preferences, s0.n2_2 key) {
        this.kind = 1;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.content = content;
        this.onClick = onClick;
        this.label = label;
        this.onDismiss = onDismiss;
        this.items = items;
        this.message = message;
        this.onSave = onSave;
        this.preferences = preferences;
        this.key = key;
    }

    public SessionContent(CatalogueItem primaryValue, CatalogueItem secondaryValue, List items, String label, SharedPreferences preferences, p5.f_2 content, p5.c_2 onSave, p5.a_2 onClick, p5.c_2 onDismiss, String key, String message, int i) {
        this.kind = 2;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.items = items;
        this.label = label;
        this.preferences = preferences;
        this.content = content;
        this.onSave = onSave;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.key = key;
        this.message = message;
    }

    @Override
    public final Object f(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0: {
                p5.c_2 function1 = (p5.c_2) this.onSave;
                SharedPreferences sharedPreferences = (SharedPreferences) this.preferences;
                s0.x0_2 first = (s0.x0_2) this.primaryValue;
                String keyText = (String) this.key;
                s0.x0_2 second = (s0.x0_2) this.secondaryValue;
                s0.x0_2 contentState = (s0.x0_2) this.content;
                s0.x0_2 clickState = (s0.x0_2) this.onClick;
                s0.x0_2 dismissState = (s0.x0_2) this.onDismiss;
                s0.x0_2 messageState = (s0.x0_2) this.message;
                s0.r_2 composer = (s0.r_2) arg0;
                int intValue = ((Number) arg1).intValue();
                // The mask is 3 here, not 17: intValue 2 gives S(0, false), and 3 gives S(1,
                // true).
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    List list = this.items;
                    // Non-short-circuit | makes every composer.h and composer.f call run even
                    // after one returns true.
                    boolean changed = composer.h(list) | composer.f(function1) | composer.h(sharedPreferences);
                    String str = this.label;
                    boolean anyChanged = changed | composer.f(str);
                    Object remembered = composer.P();
                    // Rebuild the remembered save action when any of its inputs changed
                    if (anyChanged || remembered == s0.n_2.a) {
                        // first, keyText, second and the four state values go into the action but
                        // are not among the compared inputs, so a change to them alone keeps the
                        // earlier action.
                        SessionSaveAction action = new SessionSaveAction(first, list, function1, sharedPreferences, str, keyText, second, contentState, clickState, dismissState, messageState);
                        composer.m0(action);
                        remembered = action;
                    }
                    // The remembered value is cast to p5.a_2, so whatever composer.P() returned
                    // must be a SessionSaveAction or the sentinel replaced above.
                    p0.p5_2.l((p5.a_2) remembered, null, false, null, null, null, ListDefaults.sheetContent, composer, 805306368, 510);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            case 1: {
                s0.r_2 composer = (s0.r_2) arg0;
                int intValue = ((Number) arg1).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    // Both wrapped bodies share primaryValue, secondaryValue and onClick; the
                    // integers given to a1.m_2.d are passed through unchanged.
                    p0.x_2.b(a1.m_2.d(-1571311727, new SyncScreenContent((s0.x0_2) this.primaryValue, (s0.x0_2) this.secondaryValue, (s0.x0_2) this.content, (s0.x0_2) this.onClick, this.label, (s0.x0_2) this.onDismiss, this.items, (s0.x0_2) this.message), composer), null, null, a1.m_2.d(-40754308, new SessionActions((s0.x0_2) this.primaryValue, (s0.x0_2) this.secondaryValue, (s0.x0_2) this.onSave, (s0.x0_2) this.preferences, (s0.x0_2) this.onClick, (s0.n2_2) this.key), composer), 0.0f, null, null, composer, 3078, 246);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            default: {
                s0.r_2 composer = (s0.r_2) arg0;
                ((Integer) arg1).getClass();
                int flags = s0.b_2.y(100663297);
                // All eleven fields go out in the order the kind 2 constructor received them,
                // followed by the composer and flags.
                ListDefaults.renderShoppingList((CatalogueItem) this.primaryValue, (CatalogueItem) this.secondaryValue, this.items, this.label, (SharedPreferences) this.preferences, (p5.f_2) this.content, (p5.c_2) this.onSave, (p5.a_2) this.onClick, (p5.c_2) this.onDismiss, (String) this.key, (String) this.message, composer, flags);
                return d5.q_2.a;
            }
        }
    }

    public SessionContent(List items, p5.c_2 onSave, SharedPreferences preferences, String label, String key, s0.x0_2 primaryValue, s0.x0_2 secondaryValue, s0.x0_2 content, s0.x0_2 onClick, s0.x0_2 onDismiss, s0.x0_2 message) {
        this.kind = 0;
        this.items = items;
        this.onSave = onSave;
        this.preferences = preferences;
        this.label = label;
        this.primaryValue = primaryValue;
        this.key = key;
        this.secondaryValue = secondaryValue;
        this.content = content;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.message = message;
    }
}
