/*
 * Holds two coroutine bodies in one suspend lambda, selected by the constructor that built it. The
 * repository form writes the current list, city, shop and theme strings from four states into the
 * repository's preferences in one edit. The other form launches two child jobs for a view node in
 * the running scope. invoke always makes a fresh copy through create and runs that copy's
 * invokeSuspend, leaving the original instance as a template.
 */
package app.shopping;

import app.compose.MutableState;
import app.coroutines.Continuation;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import app.coroutines.SuspendBlock;
import app.coroutines.SuspendLambda;
import app.functions.ContentFunction2;
import app.kotlin.Unit;
import app.lifecycle.LaunchBlock;
import app.logging.Logger;
import app.ui.BringIntoViewNode;
import app.ui.layout.LayoutCoordinates;
import app.ui.layout.NodeCoordinates;

public final class PreferencesSaveCoroutine extends SuspendLambda implements ContentFunction2 {
    public final int caseId;
    /**
     * In the repository form this holds the ListRepository, while in the other form create fills
     * it with the coroutine scope, so its meaning depends on caseId.
     */
    public Object scope;
    public final Object stateA;
    public final Object stateB;
    public final Object stateC;
    public final Object stateD;

    public PreferencesSaveCoroutine(BringIntoViewNode coordTracker, LayoutCoordinates itemCoords, NodeCoordinates itemState, ShopActionTask shopTask, Continuation continuation) {
        super(2, continuation);
        this.caseId = 1;
        this.stateA = coordTracker;
        this.stateB = itemCoords;
        this.stateC = itemState;
        this.stateD = shopTask;
    }

    public PreferencesSaveCoroutine(ListRepository listRepository, MutableState listState, MutableState cityState, MutableState shopState, MutableState themeState, Continuation continuation) {
        super(2, continuation);
        this.caseId = 0;
        // The repository is kept in scope, so create passes it on and does not keep the incoming
        // scope object for this form.
        this.scope = listRepository;
        this.stateA = listState;
        this.stateB = cityState;
        this.stateC = shopState;
        this.stateD = themeState;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        switch (this.caseId) {
        case 1:
            // This form returns what invokeSuspend returns, which is the second launch's result;
            // the repository form returns Unit instead.
            return ((PreferencesSaveCoroutine) create((Continuation) continuation, (CoroutineScope) coroutineScope)).invokeSuspend(Unit.INSTANCE);
        }
        PreferencesSaveCoroutine coroutine = (PreferencesSaveCoroutine) create((Continuation) continuation, (CoroutineScope) coroutineScope);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.caseId) {
        case 1:
            PreferencesSaveCoroutine coroutine = new PreferencesSaveCoroutine((BringIntoViewNode) this.stateA, (LayoutCoordinates) this.stateB, (NodeCoordinates) this.stateC, (ShopActionTask) this.stateD, continuation);
            // Set after construction because the constructor has no scope parameter; invokeSuspend
            // reads it back as a CoroutineScope.
            coroutine.scope = obj;
            return coroutine;
        }
        return new PreferencesSaveCoroutine((ListRepository) this.scope, (MutableState) this.stateA, (MutableState) this.stateB, (MutableState) this.stateC, (MutableState) this.stateD, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.caseId) {
        case 1:
            Logger.throwOnFailure(result);
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            CoroutineBuilders.launch(coroutineScope, null, null, new SuspendBlock((BringIntoViewNode) this.stateA, (LayoutCoordinates) this.stateB, (NodeCoordinates) this.stateC, null, 28), 3);
            // Both launches use the same scope and captured node. The first launch's return value
            // is discarded, and only the second's is returned.
            return CoroutineBuilders.launch(coroutineScope, null, null, new LaunchBlock((BringIntoViewNode) this.stateA, (ShopActionTask) this.stateD, null, 25), 3);
        }
        Logger.throwOnFailure(result);
        ((ListRepository) this.scope).prefs.edit().putString("list", (String) ((MutableState) this.stateA).getValue()).putString("city", (String) ((MutableState) this.stateB).getValue()).putString("shop", (String) ((MutableState) this.stateC).getValue()).putString("theme", (String) ((MutableState) this.stateD).getValue()).apply();
        return Unit.INSTANCE;
    }
}
