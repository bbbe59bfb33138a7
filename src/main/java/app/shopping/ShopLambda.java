/*
 * Packs up to four captured values and a kind code into one no-argument callable whose a() runs
 * one of eight actions: pruning shopping sessions, reopening or editing a grocery record, emitting
 * a price event, building catalogue sections, resetting list filters, handling a back press,
 * restarting an animation when its endpoints change, or moving a work spec to the foreground. The
 * dedicated constructors fix kinds 1, 3, 4 and 5. Kinds 0, 2, 6 and any other value come only
 * through the general constructor. Every branch runs inside one try, so checked exceptions leave
 * a() through sneakyThrow.
 */
package app.shopping;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public final class ShopLambda implements p5.a_2 {
    /**
     * Selects the branch of a(); any value other than 0 to 6 runs the default branch.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public ShopLambda(GroceryRecord record, GroceryRepository repository, s0.x0_2 editorPayload, s0.x0_2 query) {
        this.kind = 1;
        this.arg1 = record;
        this.arg2 = repository;
        this.arg3 = editorPayload;
        this.arg4 = query;
    }

    /**
     * General constructor: the third parameter is stored in arg4 and the fourth in arg3, so
     * callers must pass values in the order each branch reads them. For kind 2, the third argument
     * is the product record (arg4) and the fourth is the argument map (arg3).
     */
    public ShopLambda(Object arg1, Object arg2, Object arg4, Object arg3, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.arg3 = arg3;
    }

    /**
     * Kind 3: products land in arg1 and the shop and city holders in arg3 and arg2, matching the
     * casts in the case 3 branch.
     */
    public ShopLambda(List records, List products, s0.x0_2 shopState, s0.x0_2 cityState) {
        this.kind = 3;
        this.arg4 = records;
        this.arg1 = products;
        this.arg3 = shopState;
        this.arg2 = cityState;
    }

    /**
     * Kind 5: the fields are filled so that case 5 hands handleBackPress onBack, primary,
     * secondary and tertiary in that order.
     */
    public ShopLambda(p5.a_2 onBack, s0.x0_2 primary, s0.x0_2 secondary, s0.x0_2 tertiary) {
        this.kind = 5;
        this.arg1 = onBack;
        this.arg3 = primary;
        this.arg2 = secondary;
        this.arg4 = tertiary;
    }

    public ShopLambda(s0.x0_2 filter, s0.x0_2 query, s0.x0_2 secondaryQuery, s0.x0_2 sort) {
        this.kind = 4;
        this.arg3 = filter;
        this.arg1 = query;
        this.arg2 = secondaryQuery;
        this.arg4 = sort;
    }

    @Override
    public final Object a() {
        try {
            switch (this.kind) {
                case 0: {
                    p5.c_2 onUpdate = (p5.c_2) this.arg1;
                    ShoppingListState state = (ShoppingListState) this.arg2;
                    s0.x0_2 selection = (s0.x0_2) this.arg3;
                    List list = (List) this.arg4;
                    // The ids in list become a set. Sessions whose id is in it are dropped, and
                    // all others keep their order. Duplicate ids in list make no difference.
                    Set removedIds = e5.m_2.t0(list);
                    q5.j_2.e(state, "state");
                    Iterable iterable = state.sessions;
                    ArrayList kept = new ArrayList();
                    for (Object session : iterable) {
                        if (!removedIds.contains(((ShoppingSession) session).id)) {
                            kept.add(session);
                        }
                    }
                    // Publishes a copy of state holding only the kept sessions, with the other
                    // copy arguments passed as constants. The selection is reset to null only
                    // after onUpdate has run.
                    onUpdate.h(ShoppingListState.copy(state, false, 0, 0L, kept, 7));
                    selection.setValue(null);
                    return d5.q_2.a;
                }
                case 1: {
                    GroceryRecord record = (GroceryRecord) this.arg1;
                    GroceryRepository repository = (GroceryRepository) this.arg2;
                    s0.x0_2 editorPayload = (s0.x0_2) this.arg3;
                    s0.x0_2 query = (s0.x0_2) this.arg4;
                    // A done record is reopened by storing it with done set to "false"; an open
                    // record instead becomes an editor request.
                    if (record.isDone()) {
                        repository.updateRecords(a.a_2.A(record.withValue("done", "false")), null, null);
                    } else {
                        // JSONObject.put may throw the checked JSONException, which the outer
                        // catch passes on. For example, recordId "r1" gives a payload with kind
                        // "entry", id "r1" and the defaults object, while a null recordId gives id
                        // "".
                        String string = new JSONObject().put("kind", "entry").put("id", record.recordId == null ? "" : record.recordId).put("defaults", new JSONObject(e5.u_2.d)).toString();
                        q5.j_2.d(string, "toString(...)");
                        editorPayload.setValue(string);
                    }
                    // The query is cleared in both branches, after the record update or the
                    // payload write.
                    query.setValue("");
                    return d5.q_2.a;
                }
                case 2: {
                    p5.c_2 onEvent = (p5.c_2) this.arg1;
                    String source = (String) this.arg2;
                    GroceryRecord product = (GroceryRecord) this.arg4;
                    c1.a0_2 arguments = (c1.a0_2) this.arg3;
                    String productId;
                    // Only source "product" takes the id from the product record; any other source
                    // reads the "product" entry of arguments. Either way, a missing id becomes "".
                    if (q5.j_2.a(source, "product")) {
                        productId = product != null ? product.recordId : null;
                        if (productId == null) {
                            productId = "";
                        }
                    } else {
                        productId = (String) arguments.get("product");
                        if (productId == null) {
                            productId = "";
                        }
                    }
                    d5.i_2 productPair = new d5.i_2("product", productId);
                    String shop = (String) arguments.get("shop");
                    String shopId = shop != null ? shop : "";
                    // For example, source "product", product id "p7" and no "shop" argument give
                    // the map product=p7, shop="", which is sent as a "price" ProductEvent.
                    Map map = e5.x_2.G(productPair, new d5.i_2("shop", shopId));
                    onEvent.h(new ProductEvent("price", null, map, 2));
                    return d5.q_2.a;
                }
                case 3: {
                    List records = (List) this.arg4;
                    Iterable products = (List) this.arg1;
                    s0.x0_2 shopState = (s0.x0_2) this.arg3;
                    s0.x0_2 cityState = (s0.x0_2) this.arg2;
                    String shop = (String) shopState.getValue();
                    String city = (String) cityState.getValue();
                    q5.j_2.e(records, "records");
                    q5.j_2.e(products, "products");
                    q5.j_2.e(shop, "shop");
                    q5.j_2.e(city, "city");
                    ArrayList categories = new ArrayList();
                    for (Object obj : records) {
                        GroceryRecord record = (GroceryRecord) obj;
                        // Only unarchived records of kind "category" become sections, each turned
                        // into an (id, name) pair below.
                        if (record.kind.equals("category") && !record.isArchived()) {
                            categories.add(obj);
                        }
                    }
                    ArrayList namedCategories = new ArrayList(e5.n_2.Q(categories));
                    Iterator it = categories.iterator();
                    while (it.hasNext()) {
                        GroceryRecord category = (GroceryRecord) it.next();
                        namedCategories.add(new d5.i_2(category.recordId, category.getValue("name")));
                    }
                    ShoppingLambdas byName = new ShoppingLambdas(15);
                    // The category pairs pass through e5.m_2.m0 with g5.a_2(3, byName), and the
                    // result is combined by h0 with the pair ("", "Sans catégorie"), whose empty
                    // id is the key that products with an empty choice match.
                    List sections = e5.m_2.h0(e5.m_2.m0(namedCategories, new g5.a_2(3, byName)), new d5.i_2("", "Sans catégorie"));
                    ArrayList sectionCopy = new ArrayList();
                    for (Object obj2 : sections) {
                        d5.i_2 pair = (d5.i_2) obj2;
                        sectionCopy.add(obj2);
                    }
                    int capacity = e5.x_2.E(e5.n_2.Q(sectionCopy));
                    // Holds one empty list per section id, in insertion order, with at least 16 as
                    // capacity. A repeated section id replaces the earlier list, and both sections
                    // then read that same list below.
                    LinkedHashMap productsBySection = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                    for (Object obj3 : sectionCopy) {
                        productsBySection.put(((d5.i_2) obj3).d, new ArrayList());
                    }
                    // A product is listed under every section it may be offered in.
                    for (GroceryRecord product : (Iterable<GroceryRecord>) products) {
                        // Choices that match no section id are ignored. A product whose choices
                        // repeat a section is added to it once per repeat.
                        Iterator choices = ShoppingUi.offerChoices(product.recordId, shop, city, records).iterator();
                        while (choices.hasNext()) {
                            List section = (List) productsBySection.get((String) choices.next());
                            if (section != null) {
                                section.add(product);
                            }
                        }
                    }
                    ArrayList entries = new ArrayList();
                    // Entries follow the order of sections, and sections with no products are left
                    // out. For example, with sections Fruits (c1) and Sans catégorie (""), one
                    // product offered in c1 and c9 goes under Fruits, c9 has no section, and Sans
                    // catégorie stays empty, so one CatalogueEntry is returned.
                    for (Object obj4 : sections) {
                        d5.i_2 pair = (d5.i_2) obj4;
                        String sectionId = (String) pair.d;
                        String sectionName = (String) pair.e;
                        List sectionProducts = (List) productsBySection.get(sectionId);
                        CatalogueEntry catalogueEntry = null;
                        if (sectionProducts != null) {
                            List nonEmpty = sectionProducts.isEmpty() ? null : sectionProducts;
                            if (nonEmpty != null) {
                                catalogueEntry = new CatalogueEntry(sectionId, sectionName, nonEmpty);
                            }
                        }
                        if (catalogueEntry != null) {
                            entries.add(catalogueEntry);
                        }
                    }
                    return entries;
                }
                // With the kind-4 constructor, this sets filter to "all", query and secondaryQuery
                // to "", and sort to "name".
                case 4: {
                    ((s0.x0_2) this.arg3).setValue("all");
                    ((s0.x0_2) this.arg1).setValue("");
                    ((s0.x0_2) this.arg2).setValue("");
                    ((s0.x0_2) this.arg4).setValue("name");
                    return d5.q_2.a;
                }
                case 5: {
                    // Passes arg3 before arg2, which with the kind-5 constructor restores the
                    // order onBack, primary, secondary, tertiary.
                    ListDefaults.handleBackPress((p5.a_2) this.arg1, (s0.x0_2) this.arg3, (s0.x0_2) this.arg2, (s0.x0_2) this.arg4);
                    return d5.q_2.a;
                }
                case 6: {
                    Number initialValue = (Number) this.arg1;
                    l.c0_2 animationState = (l.c0_2) this.arg2;
                    Number targetValue = (Number) this.arg4;
                    l.b0_2 spec = (l.b0_2) this.arg3;
                    // The animation is rebuilt only when the initial or target value differs from
                    // the stored d and e. Number.equals is type-sensitive, so Integer 1 and Float
                    // 1.0 count as different.
                    if (!initialValue.equals(animationState.d) || !targetValue.equals(animationState.e)) {
                        animationState.d = initialValue;
                        animationState.e = targetValue;
                        l.j1_2 converter = animationState.f;
                        // Stores the new endpoints first, then builds a fresh l.y0_2 from spec,
                        // the state's own converter f and both endpoints. It then sets l.b to
                        // TRUE, i to false and j to true.
                        animationState.h = new l.y0_2(spec, converter, initialValue, targetValue, null);
                        Object value = Boolean.TRUE;
                        animationState.l.b.setValue(value);
                        animationState.i = false;
                        animationState.j = true;
                    }
                    return d5.q_2.a;
                }
                default: {
                    y4.n_2 updater = (y4.n_2) this.arg1;
                    UUID uuid = (UUID) this.arg2;
                    o4.l_2 foregroundInfo = (o4.l_2) this.arg4;
                    Context context = (Context) this.arg3;
                    String workSpecId = uuid.toString();
                    x4.o_2 workSpec = updater.c.g(workSpecId);
                    // Fails when no work spec exists for the UUID or when a4.d_2.a accepts its
                    // field b. The message states that setForegroundAsync() calls must finish
                    // before the worker returns its Result.
                    if (workSpec == null || a4.d_2.a(workSpec.b)) {
                        throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    p4.e_2 processor = updater.b;
                    // Under processor.k, the worker moves from map g to map f; nothing in this
                    // block happens if g holds no worker for this id.
                    synchronized (processor.k) {
                        o4.v_2.e().f(p4.e_2.l, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                        p4.e0_2 worker = (p4.e0_2) processor.g.remove(workSpecId);
                        if (worker != null) {
                            if (processor.a == null) {
                                // Created and acquired only while processor.a is null, so repeated
                                // moves share one object tagged "ProcessorForegroundLck".
                                processor.a = y4.k_2.a(processor.b, "ProcessorForegroundLck");
                                processor.a.acquire();
                            }
                            processor.f.put(workSpecId, worker);
                            Intent foregroundIntent = w4.a_2.a(processor.b, s2.m_2.f(worker.a_3), foregroundInfo);
                            // Starts a foreground service with an intent that w4.a_2.a builds from
                            // the worker's generational id and foregroundInfo.
                            processor.b.startForegroundService(foregroundIntent);
                        }
                    }
                    x4.j_2 generationalId = s2.m_2.f(workSpec);
                    String tag = w4.a_2.m;
                    // After the lock block, SystemForegroundService receives an ACTION_NOTIFY
                    // intent carrying the notification id, service type, notification, and the
                    // work spec id and generation.
                    Intent intent = new Intent(context, SystemForegroundService.class);
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a);
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b);
                    intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c);
                    intent.putExtra("KEY_WORKSPEC_ID", generationalId.a);
                    intent.putExtra("KEY_GENERATION", generationalId.b);
                    context.startService(intent);
                    // Unlike the other branches, this returns null rather than d5.q_2.a.
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves a() as it is, including the
            // IllegalStateException from the default branch.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the original throwable propagates; the
        // declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
