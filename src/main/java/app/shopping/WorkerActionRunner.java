/*
 * A zero-argument callback with four untyped slots whose meaning depends on the variant, so each
 * branch casts them to its own types. The three constructors fill the slots in different orders.
 * The first stores its third argument as state and its fourth as payload, and the second stores
 * its third as payload and its fourth as state. The third stores its second as state and its third
 * as argument. Variants 0 to 6 act on list, history and edit state. The default moves a work item
 * to the foreground and sends its notification details to SystemForegroundService.
 */
package app.shopping;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public final class WorkerActionRunner implements m5.a_2 {
    public final int variant;
    public final Object receiver;
    public final Object argument;
    public final Object state;
    public final Object payload;

    public WorkerActionRunner(GroceryRecord groceryRecord, Object obj, r0.y0_2 mutableState, r0.y0_2 mutableState2, int i) {
        this.variant = i;
        this.receiver = groceryRecord;
        this.argument = obj;
        this.state = mutableState;
        this.payload = mutableState2;
    }

    public WorkerActionRunner(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.variant = i;
        this.receiver = obj;
        this.argument = obj2;
        this.payload = obj3;
        this.state = obj4;
    }

    public WorkerActionRunner(Object obj, r0.y0_2 mutableState, r0.y0_2 mutableState2, r0.y0_2 mutableState3, int i) {
        this.variant = i;
        this.receiver = obj;
        this.state = mutableState;
        this.argument = mutableState2;
        this.payload = mutableState3;
    }

    @Override
    public final Object a() {
        try {
            Object obj = this.receiver;
            Object obj2 = this.argument;
            Object obj3 = this.payload;
            Object obj4 = this.state;
            switch (this.variant) {
                case 0:
                    // Drops the sessions whose ids are in the given list
                    Set removedIds = b5.m_2.z0((List) obj3);
                    HistoryState historyState = (HistoryState) obj2;
                    n5.j_2.e(historyState, "state");
                    Iterable sessions = historyState.sessions;
                    // The receiver callback gets a copy of the history state that keeps only the
                    // remaining sessions, in their original order; after that, the state slot is
                    // set to null.
                    ArrayList arrayList = new ArrayList();
                    for (Object obj5 : sessions) {
                        if (!removedIds.contains(((HistorySession) obj5).id)) {
                            arrayList.add(obj5);
                        }
                    }
                    ((m5.c_2) obj).e(HistoryState.copy$default(historyState, false, 0, 0L, arrayList, 7));
                    ((r0.y0_2) obj4).setValue(null);
                    return a5.o_2.a;
                case 1:
                    String str = (String) obj2;
                    GroceryRecord groceryRecord = (GroceryRecord) obj3;
                    b1.b0_2 jsonStore = (b1.b0_2) obj4;
                    String productId;
                    // When the field being edited is "product", the id comes from the given
                    // record; otherwise it comes from the stored "product" value. A null from
                    // either source becomes an empty string. For example, editing "shop" with
                    // stored product p1 and no stored shop builds product p1 with an empty shop.
                    if (n5.j_2.a(str, "product")) {
                        productId = groceryRecord != null ? groceryRecord.id : null;
                    } else {
                        productId = (String) jsonStore.get("product");
                    }
                    if (productId == null) {
                        productId = "";
                    }
                    a5.i_2 productPair = new a5.i_2("product", productId);
                    String shopId = (String) jsonStore.get("shop");
                    Map map = b5.x_2.R(productPair, new a5.i_2("shop", shopId != null ? shopId : ""));
                    ((m5.c_2) obj).e(new EditTarget("price", null, map, 2));
                    return a5.o_2.a;
                case 2:
                    GroceryViewModel groceryViewModel = (GroceryViewModel) obj;
                    GroceryRecord list = (GroceryRecord) obj2;
                    boolean booleanValue = ((Boolean) ((r0.y0_2) obj4).getValue()).booleanValue();
                    n5.j_2.e(list, "list");
                    // The flag value is read before the sync job is launched on the view model's
                    // scope, and the payload callback is invoked after the launch call.
                    v5.x_2.t(androidx.lifecycle.p0_2.g(groceryViewModel), null, null, new ListSyncJob(list, groceryViewModel, booleanValue, null), 3);
                    ((m5.a_2) obj3).a();
                    return a5.o_2.a;
                case 3:
                    // A new entry with done set to "false" is made from the record and copied with
                    // the operation's id passed through a.a_2.G; it is stored in the state slot,
                    // and a confirmation text goes to payload.
                    GroceryRecord groceryRecord2 = (GroceryRecord) obj;
                    EditOperation editOperation = (EditOperation) obj2;
                    ((r0.y0_2) obj4).setValue(EditOperation.copy$default(groceryRecord2.newEntry("done", "false"), null, a.a_2.G(editOperation.id), 31));
                    ((r0.y0_2) obj3).setValue("Article marqué acheté");
                    return a5.o_2.a;
                // Stores the record's id, switches the argument holder to "list", then calls
                // assignToggle on payload with false.
                case 4:
                    ((r0.y0_2) obj4).setValue(((GroceryRecord) obj).id);
                    ((r0.y0_2) obj2).setValue("list");
                    ChoiceScreenKt.assignToggle((r0.y0_2) obj3, false);
                    return a5.o_2.a;
                case 5:
                    GroceryRecord groceryRecord3 = (GroceryRecord) obj;
                    GroceryViewModel groceryViewModel2 = (GroceryViewModel) obj2;
                    r0.y0_2 mutableState = (r0.y0_2) obj4;
                    r0.y0_2 mutableState2 = (r0.y0_2) obj3;
                    // A done record is resubmitted with done set to "false". An open record
                    // instead gets JSON of kind "entry" written to the state slot, with an empty
                    // id when it has none. In both cases payload is cleared to an empty string
                    // afterwards.
                    if (groceryRecord3.isDone()) {
                        groceryViewModel2.submitItems(a.a_2.G(groceryRecord3.newEntry("done", "false")), null, null);
                    } else {
                        b5.u_2 defaults = b5.u_2.d;
                        JSONObject put = new JSONObject().put("kind", "entry");
                        String str3 = groceryRecord3.id;
                        String json = put.put("id", str3 != null ? str3 : "").put("defaults", new JSONObject(defaults)).toString();
                        n5.j_2.d(json, "toString(...)");
                        mutableState.setValue(json);
                    }
                    mutableState2.setValue("");
                    return a5.o_2.a;
                case 6:
                    // The slots are passed as receiver, state, argument, payload, which is not
                    // their field order.
                    ChoiceScreenKt.handleDismiss((m5.a_2) obj, (r0.y0_2) obj4, (r0.y0_2) obj2, (r0.y0_2) obj3);
                    return a5.o_2.a;
                default:
                    w4.n_2 runner = (w4.n_2) obj;
                    UUID uuid = (UUID) obj2;
                    m4.l_2 foregroundInfo = (m4.l_2) obj3;
                    Context applicationContext = (Context) obj4;
                    String uuid2 = uuid.toString();
                    v4.o_2 workSpec = runner.c.g(uuid2);
                    // The call fails when the work item is unknown or when b.b_2.a accepts its b_3
                    // value, and this check runs before any foreground move.
                    if (workSpec == null || b.b_2.a(workSpec.b_3)) {
                        throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    n4.e_2 processor = runner.b;
                    // While holding processor.k, the wrapper is moved from map g to map f under
                    // the id string. The object from w4.k_2.a is created and acquired only when
                    // processor.a is still null, and the foreground service is started only when a
                    // wrapper was found.
                    synchronized (processor.k) {
                        m4.v_2.e().f(n4.e_2.l, "Moving WorkSpec (" + uuid2 + ") to the foreground");
                        n4.f0_2 workerWrapper = (n4.f0_2) processor.g.remove(uuid2);
                        if (workerWrapper != null) {
                            if (processor.a == null) {
                                (processor.a = w4.k_2.a(processor.b, "ProcessorForegroundLck")).acquire();
                            }
                            processor.f.put(uuid2, workerWrapper);
                            Intent startIntent = u4.a_2.a(processor.b, v4.f_2.r(workerWrapper.a_3), foregroundInfo);
                            processor.b.startForegroundService(startIntent);
                        }
                    }
                    v4.j_2 generationalId = v4.f_2.r(workSpec);
                    String str4 = u4.a_2.m;
                    // This notify intent is sent even when no wrapper was moved. It carries the
                    // notification id, service type and notification from foregroundInfo, plus the
                    // work id and generation.
                    Intent intent = new Intent(applicationContext, SystemForegroundService.class);
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a);
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b);
                    intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c);
                    intent.putExtra("KEY_WORKSPEC_ID", generationalId.a);
                    intent.putExtra("KEY_GENERATION", generationalId.b_3);
                    applicationContext.startService(intent);
                    // Unlike the other branches, this one returns null.
                    return null;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked JSON exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
