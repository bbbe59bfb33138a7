/*
 * Renders one of three pieces of Compose content, chosen by kind, from a list of records and a
 * boolean saving state. Kind 0 fills a text button's row with a city count and an icon that
 * reflects the saving state. Kind 1 fills a flow row with a leading button and one button per city
 * record. Any other kind labels a button from the saving state and the list size. Click handlers
 * are cached in composer slots and rebuilt only when the state or record they capture changes.
 */
package app.shopping;

import java.util.ArrayList;
import java.util.List;

import o0.d8;

public final class CityButtonLambda implements m5.f_2 {
    /**
     * Selects the body that c runs: 0 for the row label with icon, 1 for the flow row of city
     * buttons, and any other value for the button label.
     */
    public final int kind;
    public final r0.y0_2 saving;
    public final List cities;

    /**
     * The two-argument form always selects kind 1, the flow-row body.
     */
    public CityButtonLambda(List cities, r0.y0_2 saving) {
        this.kind = 1;
        this.saving = saving;
        this.cities = cities;
    }

    @Override
    public final Object c(Object receiver, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                s.b1_2 rowScope = (s.b1_2) receiver;
                r0.r_2 composer = (r0.r_2) composerArg;
                int changed = (Integer) changedArg;
                n5.j_2.e(rowScope, "$this$TextButton");
                // When the mask-6 bits carry nothing about rowScope, composer.f compares it and
                // the result is folded into changed as 4 or 2 before the skip test.
                if ((changed & 6) == 0) {
                    changed |= composer.f(rowScope) ? 4 : 2;
                }
                // The body runs only when S allows it; the second argument is false just when the
                // mask-19 bits equal 18, e.g. changed 18 gives false and 20 gives true. Otherwise
                // V skips the group.
                if (composer.S(changed & 1, (changed & 19) != 18)) {
                    // Counts only records that filterByType keeps for "city", so a list holding
                    // three cities and two products reads "Gérer les villes · 3".
                    d8.b(b.b_2.k("Gérer les villes · ", SyncScreens.filterByType("city", this.cities).size()), rowScope.a(d1.o_2.a, true), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068);
                    // The icon switches on the current saving boolean, so it changes when the
                    // state flips.
                    o0.e2.b(((Boolean) this.saving.getValue()).booleanValue() ? m4.b0_2.B() : n4.t_2.t(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.V();
                }
                return a5.o_2.a;
            case 1:
                s.i0_2 flowRowScope = (s.i0_2) receiver;
                r0.r_2 composer2 = (r0.r_2) composerArg;
                int changed2 = (Integer) changedArg;
                n5.j_2.e(flowRowScope, "$this$FlowRow");
                if (composer2.S(changed2 & 1, (changed2 & 17) != 16)) {
                    r0.y0_2 savingState = this.saving;
                    boolean stateChanged = composer2.f(savingState);
                    // The cached handler is reused across recompositions and replaced only when
                    // the saving state object differs or the slot holds the empty sentinel.
                    Object onClick = composer2.P();
                    r0.u0_2 empty = r0.n_2.a;
                    if (stateChanged || onClick == empty) {
                        onClick = new StateToggleLambda(savingState, 4);
                        composer2.l0(onClick);
                    }
                    o0.g5_2.k((m5.a_2) onClick, androidx.compose.foundation.layout.c_2.f(d1.o_2.a, 48, 0.0F, 2), false, null, null, null, SyncScreens.leadingButtonContent, composer2, 805306416, 508);
                    // Emits one button per city record, in the order filterByType returns them.
                    ArrayList cityRecords = SyncScreens.filterByType("city", this.cities);
                    for (Object item : cityRecords) {
                        Record record = (Record) item;
                        // The non-short-circuit | makes both the state check and the record check
                        // run on every pass.
                        boolean anyChanged = composer2.f(savingState) | composer2.h(record);
                        Object onCityClick = composer2.P();
                        if (anyChanged || onCityClick == empty) {
                            onCityClick = new RecordStateLambda(record, savingState, 1);
                            composer2.l0(onCityClick);
                        }
                        // The button's content is RecordLabelLambda with kind 2 for this record.
                        o0.g5_2.k((m5.a_2) onCityClick, null, false, null, null, null, z0.i_2.d(-2001072935, new RecordLabelLambda(record, 2), composer2), composer2, 805306368, 510);
                    }
                } else {
                    composer2.V();
                }
                return a5.o_2.a;
            default:
                s.b1_2 buttonScope = (s.b1_2) receiver;
                r0.r_2 composer3 = (r0.r_2) composerArg;
                int changed3 = (Integer) changedArg;
                n5.j_2.e(buttonScope, "$this$Button");
                if (composer3.S(changed3 & 1, (changed3 & 17) != 16)) {
                    // Saving takes priority; otherwise a one-item list reads "Ajouter ce magasin"
                    // and any other size, including zero, reads "Associer les produits".
                    d8.b(((Boolean) this.saving.getValue()).booleanValue() ? "Enregistrement…" : this.cities.size() == 1 ? "Ajouter ce magasin" : "Associer les produits", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                } else {
                    composer3.V();
                }
                return a5.o_2.a;
        }
    }

    /**
     * Lets the caller choose the kind; values other than 0 and 1 select the button-label body.
     */
    public CityButtonLambda(List list, r0.y0_2 saving, int kind) {
        this.kind = kind;
        this.cities = list;
        this.saving = saving;
    }
}
