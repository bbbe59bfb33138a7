/*
 * Three two-argument callables, chosen by kind, that take a composer and an int of change bits.
 * Kind 0 forwards its captured places and callbacks to ListDefaults.transferScreen. Kind 1 lays
 * out a scrolling column with a notice and one clickable row per place found in items. Kind 2 lays
 * out a scrolling column with one entry per record that ListDefaults.findRecordsByKey matches
 * against the current query. Kinds 1 and 2 share the same column setup and rebuild their per-row
 * callbacks whenever a captured value changes, so each row acts on the current state.
 */
package app.shopping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ProductListLambda implements p5.e_2 {
    public final int kind;
    public final List items;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * The trailing int is ignored; this constructor always yields kind 0.
     */
    public ProductListLambda(List items, String fromPlace, String toPlace, p5.c_2 onResult, p5.a_2 onDismiss, int unused) {
        this.kind = 0;
        this.items = items;
        this.arg1 = fromPlace;
        this.arg2 = toPlace;
        this.arg3 = onResult;
        this.arg4 = onDismiss;
    }

    public ProductListLambda(List items, s0.x0_2 selectedPlace, s0.x0_2 placeInput, s0.x0_2 noteInput, s0.x0_2 dialogState) {
        this.kind = 1;
        this.items = items;
        this.arg1 = selectedPlace;
        this.arg2 = placeInput;
        this.arg3 = noteInput;
        this.arg4 = dialogState;
    }

    /**
     * Kind 2 keeps the query holder in arg1 and the repository in arg2. The switch's default
     * branch reads this layout, so any kind other than 0 and 1 expects it.
     */
    public ProductListLambda(s0.x0_2 query, List items, GroceryRepository groceryRepository, s0.x0_2 editorPayload, Map map) {
        this.kind = 2;
        this.arg1 = query;
        this.items = items;
        this.arg2 = groceryRepository;
        this.arg3 = editorPayload;
        this.arg4 = map;
    }

    @Override
    public final Object f(Object first, Object second) {
        // When composer.P() returns this s0.n_2.a marker, a new row callback is built.
        s0.t0_2 empty = s0.n_2.a;
        List items = this.items;
        d5.q_2 unit = d5.q_2.a;
        switch (this.kind) {
            case 0: {
                String fromPlace = (String) this.arg1;
                String toPlace = (String) this.arg2;
                p5.c_2 onResult = (p5.c_2) this.arg3;
                p5.a_2 onDismiss = (p5.a_2) this.arg4;
                s0.r_2 composer = (s0.r_2) first;
                ((Integer) second).getClass();
                // Passes s0.b_2.y(1) rather than any incoming bits; the Integer argument is only
                // null-checked by getClass.
                int changed = s0.b_2.y(1);
                ListDefaults.transferScreen(this.items, fromPlace, toPlace, onResult, onDismiss, composer, changed);
                return unit;
            }
            case 1: {
                s0.x0_2 selectedPlace = (s0.x0_2) this.arg1;
                s0.x0_2 placeInput = (s0.x0_2) this.arg2;
                s0.x0_2 noteInput = (s0.x0_2) this.arg3;
                s0.x0_2 dialogState = (s0.x0_2) this.arg4;
                s0.r_2 composer = (s0.r_2) first;
                int changed = (Integer) second;
                // Content is laid out only when composer.S accepts these change bits; otherwise
                // composer.V() runs and nothing is emitted.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    n.k1_2 scrollState = a.a_2.E(composer);
                    e1.o_2 modifier = e1.o_2.a;
                    e1.r_2 scrolling = a.a_2.F(modifier, scrollState, true);
                    s.r_2 columnPolicy = s.p_2.a(s.h_2.c, e1.c_2.p, composer, 0);
                    int hashCode = Long.hashCode(composer.T);
                    s0.l1_2 locals = composer.l();
                    e1.r_2 materialized = e1.a_2.c(scrolling, composer);
                    d2.k_2.b.getClass();
                    d2.i_2 factory = d2.j_2.b;
                    composer.f0();
                    // composer.S selects between k(factory) and p0(). Both paths then receive the
                    // column policy, locals, hash and modifier in the same order as in the kind-2
                    // branch.
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.p0();
                    }
                    s0.b_2.w(columnPolicy, d2.j_2.f, composer);
                    s0.b_2.w(locals, d2.j_2.e, composer);
                    d2.h_2 setHash = d2.j_2.g;
                    // The hash is written through a4.d_2.q when composer.S is set or composer.P()
                    // no longer equals it, so an unchanged hash is not rewritten.
                    if (composer.S || !q5.j_2.a(composer.P(), hashCode)) {
                        a4.d_2.q(hashCode, composer, hashCode, setHash);
                    }
                    s0.b_2.w(materialized, d2.j_2.d, composer);
                    // A fixed French notice, saying a bought product is updated in every place,
                    // sits above the place rows.
                    p0.q8.b("Un produit achet\u00e9 est mis \u00e0 jour dans tous les lieux.", null, 0L, 0L, null,
                            null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    composer.b0(-1375437786);
                    // Each place is an (id, name) pair from ShoppingRecords.getPlaces; an empty
                    // list leaves only the notice.
                    ArrayList places = ShoppingRecords.getPlaces(items);
                    int size = places.size();
                    int index = 0;
                    while (index < size) {
                        Object element = places.get(index);
                        index++;
                        d5.i_2 place = (d5.i_2) element;
                        String placeId = (String) place.d;
                        String placeName = (String) place.e;
                        // Uses | rather than ||, so f runs on all five values every time. The
                        // stored PlaceClickAction is reused only when none changed and one was
                        // stored before; otherwise a new one capturing this row's placeId replaces
                        // it through m0.
                        boolean changedArgs = composer.f(selectedPlace) | composer.f(placeId) | composer.f(placeInput) | composer.f(noteInput) | composer.f(dialogState);
                        Object remembered = composer.P();
                        if (changedArgs || remembered == empty) {
                            PlaceClickAction onClick = new PlaceClickAction(placeId, selectedPlace, placeInput, noteInput, dialogState);
                            composer.m0(onClick);
                            remembered = onClick;
                        }
                        e1.r_2 clickable = androidx.compose.foundation.a_2.c(modifier, false, null, null, (p5.a_2) remembered, 15);
                        float padding = p0.m2_2.a;
                        p0.l2_2 colors = p0.m2_2.a(l1.r_2.k, composer, 510);
                        // Each row gets four content lambdas under fixed keys: the place name, the
                        // place id, a PlaceRowLambda of kind 4 over the id and selection, and one
                        // of kind 5 over items and the id.
                        p0.s2_2.a(a1.m_2.d(-116531887, new ProductListLambdas(placeName, 1), composer), clickable,
                                a1.m_2.d(1916362542, new ProductListLambdas(placeId, 2), composer),
                                a1.m_2.d(1162338253, new app.coroutine.PlaceRowLambda(4, placeId, selectedPlace), composer),
                                a1.m_2.d(408313964, new app.coroutine.PlaceRowLambda(5, items, placeId), composer), colors, 0.0F, 0.0F, composer, 224262, 388);
                    }
                    // Closes with p(false) then p(true), the reverse order of the f0 and b0 calls
                    // above.
                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            default: {
                s0.x0_2 query = (s0.x0_2) this.arg1;
                GroceryRepository repository = (GroceryRepository) this.arg2;
                s0.x0_2 editorPayload = (s0.x0_2) this.arg3;
                Map map = (Map) this.arg4;
                s0.r_2 composer = (s0.r_2) first;
                int changed = (Integer) second;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    e1.r_2 scrolling = a.a_2.F(e1.o_2.a, a.a_2.E(composer), true);
                    s.r_2 columnPolicy = s.p_2.a(s.h_2.c, e1.c_2.p, composer, 0);
                    int hashCode = Long.hashCode(composer.T);
                    s0.l1_2 locals = composer.l();
                    e1.r_2 materialized = e1.a_2.c(scrolling, composer);
                    d2.k_2.b.getClass();
                    d2.i_2 factory = d2.j_2.b;
                    composer.f0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.p0();
                    }
                    s0.b_2.w(columnPolicy, d2.j_2.f, composer);
                    s0.b_2.w(locals, d2.j_2.e, composer);
                    d2.h_2 setHash = d2.j_2.g;
                    if (composer.S || !q5.j_2.a(composer.P(), hashCode)) {
                        a4.d_2.q(hashCode, composer, hashCode, setHash);
                    }
                    s0.b_2.w(materialized, d2.j_2.d, composer);
                    composer.b0(1740530627);
                    // The query holder is read on every pass, so the listed records follow its
                    // current value, in the order findRecordsByKey returns them.
                    for (GroceryRecord record : (List<GroceryRecord>) ListDefaults.findRecordsByKey((String) query.getValue(), items)) {
                        // record and repository go through h, while the holders go through f. A
                        // new kind-1 ShopLambda is made when any of them changes or none was
                        // stored, so the action passed to p0.p5_2.l always targets this record and
                        // the current holders.
                        boolean changedArgs = composer.h(record) | composer.h(repository) | composer.f(editorPayload) | composer.f(query);
                        Object remembered = composer.P();
                        if (changedArgs || remembered == empty) {
                            remembered = new ShopLambda(record, repository, editorPayload, query);
                            composer.m0(remembered);
                        }
                        // Each entry's content is a ShoppingLambda of kind 2 over the record and
                        // map.
                        p0.p5_2.l((p5.a_2) remembered, null, false, null, null, null,
                                a1.m_2.d(415791255, new ShoppingLambda(2, record, map), composer), composer, 805306368, 510);
                    }
                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
        }
    }
}
