/*
 * Keeps the arguments for one of three composable calls and picks the call from variant when
 * invoked. Variants 0 and 1 come from the first constructor and hand a ProductEvent, a list, a
 * label, a GroceryRepository and two callbacks to ListDefaults.RenderRecordDraftEditor. Variant 2
 * comes from the second constructor; it reads name, done and next date from state holders and
 * takes quantities from a QuantityHistory. It then builds change and action callbacks over those
 * holders and renders them with ShoppingQuantityEditor.PriceRangeFilter. The five Object fields
 * are shared by all variants, so what each one holds depends on variant.
 */
package app.shopping;

import java.util.List;

public final class ShoppingLambdaWrapper implements p5.e_2 {
    // Selects which composable content this wrapper invokes.
    public final int variant;
    /**
     * ProductEvent for variants 0 and 1, QuantityHistory for variant 2.
     */
    public final Object model;
    /**
     * List for variants 0 and 1, name holder for variant 2.
     */
    public final Object values;
    public final String label;
    /**
     * GroceryRepository for variants 0 and 1, next-date holder for variant 2.
     */
    public final Object holder;
    /**
     * p5.a_2 callback for variants 0 and 1, pending holder for variant 2.
     */
    public final Object action;
    /**
     * p5.c_2 callback for variants 0 and 1, done holder for variant 2.
     */
    public final Object handler;

    public ShoppingLambdaWrapper(ProductEvent event, List list, String label, GroceryRepository repository,
            p5.a_2 action, p5.c_2 handler, int flags, int variant) {
        // Only 0 and 1 match the field types this constructor sets; the default branch expects the
        // field types from the second constructor.
        this.variant = variant;
        model = event;
        values = list;
        this.label = label;
        holder = repository;
        this.action = action;
        this.handler = handler;
    }

    @Override
    public final Object f(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                {
                    ProductEvent event = (ProductEvent) this.model;
                    List list = (List) this.values;
                    GroceryRepository repository = (GroceryRepository) this.holder;
                    p5.a_2 onAction = (p5.a_2) this.action;
                    p5.c_2 onChange = (p5.c_2) this.handler;
                    s0.r_2 composer = (s0.r_2) composerObj;
                    ((Integer) changedObj).getClass();
                    int updatedFlags = s0.b_2.y(1);
                    ListDefaults.RenderRecordDraftEditor(event, list, label, repository, onAction, onChange, composer,
                            updatedFlags);
                    break;
                }
            case 1:
                {
                    ProductEvent event = (ProductEvent) this.model;
                    List list = (List) this.values;
                    GroceryRepository repository = (GroceryRepository) this.holder;
                    p5.a_2 onAction = (p5.a_2) this.action;
                    p5.c_2 onChange = (p5.c_2) this.handler;
                    s0.r_2 composer = (s0.r_2) composerObj;
                    ((Integer) changedObj).getClass();
                    int updatedFlags = s0.b_2.y(1);
                    ListDefaults.RenderRecordDraftEditor(event, list, label, repository, onAction, onChange, composer,
                            updatedFlags);
                    break;
                }
            default:
                {
                    QuantityHistory history = (QuantityHistory) this.model;
                    s0.x0_2 nameState = (s0.x0_2) this.values;
                    s0.x0_2 nextDateState = (s0.x0_2) this.holder;
                    s0.x0_2 pendingState = (s0.x0_2) this.action;
                    s0.x0_2 doneState = (s0.x0_2) this.handler;
                    s0.r_2 composer = (s0.r_2) composerObj;
                    int changed = (Integer) changedObj;
                    // Variant 2 composes only when composer.S accepts the masked flags; otherwise
                    // composer.V() is called.
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        String name = (String) nameState.getValue();
                        List quantities = history.quantities;
                        boolean done = (Boolean) doneState.getValue();
                        String nextDate = (String) nextDateState.getValue();
                        // The change callback captures only the name and next-date holders, so
                        // only those two are its keys.
                        boolean changeKeysChanged = composer.f(nameState) | composer.f(nextDateState);
                        Object changeObj = composer.P();
                        s0.t0_2 empty = s0.n_2.a;
                        if (changeKeysChanged || changeObj == empty) {
                            changeObj = new b5.s_2(nameState, nextDateState, 12);
                            composer.m0(changeObj);
                        }
                        p5.c_2 onChange = (p5.c_2) changeObj;
                        // The action captures all five values, so any new holder or a different
                        // history instance builds a new QuantityInputAction; history is compared
                        // with composer.h, the holders with composer.f.
                        boolean actionKeysChanged = composer.f(nameState) | composer.f(pendingState)
                                | composer.f(doneState) | composer.h(history) | composer.f(nextDateState);
                        Object actionObj = composer.P();
                        if (actionKeysChanged || actionObj == empty) {
                            actionObj = new QuantityInputAction(nameState, history, pendingState, doneState,
                                    nextDateState);
                            composer.m0(actionObj);
                        }
                        p5.a_2 onAction = (p5.a_2) actionObj;
                        // Here label fills the metadata parameter, and 0 is passed as flags,
                        // unlike in the other variants.
                        ShoppingQuantityEditor.PriceRangeFilter(name, label, quantities, done, nextDate, onChange,
                                onAction, composer, 0);
                    } else {
                        composer.V();
                    }
                    return d5.q_2.a;
                }
        }
        return d5.q_2.a;
    }

    public ShoppingLambdaWrapper(String label, QuantityHistory history, s0.x0_2 nameState, s0.x0_2 nextDateState,
            s0.x0_2 pendingState, s0.x0_2 doneState) {
        // Fixes the variant, so f always takes the default branch for objects built here.
        variant = 2;
        this.label = label;
        this.model = history;
        this.values = nameState;
        this.holder = nextDateState;
        this.action = pendingState;
        this.handler = doneState;
    }
}
