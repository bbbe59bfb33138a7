/*
 * Packs four captured values and a variant number into one single-argument callback, and invoke
 * sends the argument to one of seven unrelated handlers chosen by that number. The handlers cover
 * a dialog result that updates three states and a search input guarded by a lock flag. They also
 * cover per-frame callbacks for a bounded animation and for two scroll-driven animations that
 * cancel when scrolling stops being consumed. The last two are disposable effects that install a
 * navigation entry or start a text input session. The type of each slot depends entirely on the
 * variant, so the constructor arguments must match the branch that will read them.
 */
package app.shopping;

import animation.Animatable;
import animation.AnimationScope;
import animation.AnimationState;
import animation.AnimationStates;
import callbacks.EditCommandCallback;
import core.Unit;
import effects.DisposeLambda;
import entries.DestinationEntry;
import functions.Function0;
import functions.Function1;
import gestures.FlingBehavior;
import gestures.NestedScrollScope;
import gestures.ScrollMath;
import gestures.ScrollScope;
import gestures.ScrollingLogic;
import input.ImeOptions;
import input.PlatformTextInputService;
import input.TextFieldValue;
import input.TextInputService;
import input.TextInputSession;
import internal.BooleanRef;
import internal.FloatRef;
import internal.Intrinsics;
import internal.MutableRef;
import navigation.EntryObserver;
import navigation.LifecycleSource;
import navigation.SavedStateSource;
import platform.ViewOwner;
import runtime.DisposableEffectScope;
import runtime.ObservableState;
import runtime.SnapshotMutableState;
import textfield.DisposeResult;
import textfield.LegacyTextFieldState;
import textfield.TextFieldCallback;
import v4.EditProcessor;

public final class GroceryActionHandler implements Function1 {
    /**
     * Selects the branch of invoke; 0 to 5 pick a case and any other value falls to the text input
     * branch.
     */
    public final int variant;
    /**
     * Untyped slots cast back by invoke according to variant; an object of the wrong type fails
     * with ClassCastException only when that branch runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * General constructor for every variant; the caller must place each object in the slot the
     * chosen branch casts it from.
     */
    public GroceryActionHandler(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                {
                    ShopSetupViewModel shopSetupViewModel = (ShopSetupViewModel) this.first;
                    SnapshotMutableState dialogState = (SnapshotMutableState) this.second;
                    SnapshotMutableState confirmState = (SnapshotMutableState) this.third;
                    SnapshotMutableState selectionState = (SnapshotMutableState) this.fourth;
                    // The argument is the dialog outcome; unboxing a null here throws
                    // NullPointerException.
                    boolean booleanValue = (Boolean) obj;
                    Boolean bool = Boolean.FALSE;
                    // The dialog closes on either outcome; then true clears the confirm flag,
                    // while false copies the repository's current UI state value, cast to String,
                    // into the selection state.
                    dialogState.setValue(bool);
                    if (booleanValue) {
                        confirmState.setValue(bool);
                    } else {
                        selectionState.setValue((String) shopSetupViewModel.repository.mutableUiState.getValue());
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SnapshotMutableState lockState = (SnapshotMutableState) this.second;
                    SnapshotMutableState queryState = (SnapshotMutableState) this.third;
                    SnapshotMutableState searchingState = (SnapshotMutableState) this.fourth;
                    // first is read last here because the variant-1 constructor takes its
                    // arguments in the order second, third, fourth, first.
                    SnapshotMutableState openState = (SnapshotMutableState) this.first;
                    String query = (String) obj;
                    Intrinsics.checkNotNullParameter(query, "it");
                    // While the lock flag is set the text is dropped; otherwise the query is
                    // stored, searching is turned on and the open flag is set together.
                    if (!ChoiceScreenKt.readBooleanState(lockState)) {
                        queryState.setValue(query);
                        searchingState.setValue(Boolean.TRUE);
                        ChoiceScreenKt.writeBooleanState(openState, true);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Animatable animatable = (Animatable) this.first;
                    AnimationState animationState = (AnimationState) this.second;
                    Function1 onUpdate = (Function1) this.third;
                    BooleanRef clamped = (BooleanRef) this.fourth;
                    AnimationScope dragState = (AnimationScope) obj;
                    // Syncs the animatable's internal state with this frame's scope before the
                    // clamp check reads the current value.
                    AnimationStates.updateState(dragState, animatable.internalState);
                    ObservableState currentValue = dragState.valueState;
                    Object value = Animatable.clampToBounds(animatable, currentValue.getValue());
                    // Stop the animation once the value leaves the bounds
                    if (!Intrinsics.areEqual(value, currentValue.getValue())) {
                        // The clamped value goes to both the animatable's state and the outer
                        // animation state, and the listener sees it. The run is then marked
                        // stopped and cancelled, and the shared flag lets the caller know clamping
                        // ended it.
                        animatable.internalState.valueState.setValue(value);
                        animationState.valueState.setValue(value);
                        if (onUpdate != null) {
                            onUpdate.invoke(animatable);
                        }
                        dragState.runningState.setValue(Boolean.FALSE);
                        dragState.onCancel.invoke();
                        clamped.element = true;
                    } else if (onUpdate != null) {
                        onUpdate.invoke(animatable);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    FloatRef lastValue = (FloatRef) this.first;
                    ScrollScope scrollScope = (ScrollScope) this.second;
                    FloatRef velocity = (FloatRef) this.third;
                    FlingBehavior flingBehavior = (FlingBehavior) this.fourth;
                    AnimationScope dragState = (AnimationScope) obj;
                    // Scrolls by only the change since the previous frame: with lastValue 10 and
                    // the animated value now 25, delta is 15.
                    float delta = ((Number) dragState.valueState.getValue()).floatValue() - lastValue.element;
                    float consumed = scrollScope.scrollBy(delta);
                    // lastValue moves to the animated value even when part of delta was not
                    // consumed. velocity keeps the frame's velocity, converted back to a float, in
                    // the shared ref.
                    lastValue.element = ((Number) dragState.valueState.getValue()).floatValue();
                    velocity.element = ((Number) dragState.typeConverter.convertFromVector.invoke(dragState.velocityVector)).floatValue();
                    // If more than 0.5 of the step is left over, for example 14 of 15 consumed,
                    // the animation is stopped and cancelled.
                    if (Math.abs(delta - consumed) > 0.5F) {
                        dragState.runningState.setValue(Boolean.FALSE);
                        dragState.onCancel.invoke();
                    }
                    flingBehavior.getClass();
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    FloatRef consumedTotal = (FloatRef) this.first;
                    ScrollingLogic scrollingLogic = (ScrollingLogic) this.second;
                    NestedScrollScope nestedScrollScope = (NestedScrollScope) this.third;
                    ErrorHandler errorHandler = (ErrorHandler) this.fourth;
                    AnimationScope dragState = (AnimationScope) obj;
                    ObservableState valueState = dragState.valueState;
                    Function0 onCancel = dragState.onCancel;
                    ObservableState runningState = dragState.runningState;
                    // consumedTotal is the part of the animated value already passed to scrolling,
                    // so delta is only the new part: value 30 after a total of 20 gives 10.
                    float delta = ((Number) valueState.getValue()).floatValue() - consumedTotal.element;
                    // Near-zero steps skip scrolling. A step that is not fully consumed stops and
                    // cancels the animation, then returns before the total is advanced or the
                    // handler is asked.
                    if (!ScrollMath.isNearZero(delta)) {
                        if (!ScrollMath.isNearZero(delta - scrollingLogic.scrollBy(nestedScrollScope, delta))) {
                            runningState.setValue(Boolean.FALSE);
                            onCancel.invoke();
                            return Unit.INSTANCE;
                        }
                        // Only a fully consumed step is added, so the total stays equal to the
                        // value actually scrolled.
                        consumedTotal.element += delta;
                    }
                    // The handler receives the running total, and a true result ends the animation
                    // even when scrolling consumed everything.
                    if ((Boolean) errorHandler.invoke(consumedTotal.element)) {
                        runningState.setValue(Boolean.FALSE);
                        onCancel.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    EntryObserver observer = (EntryObserver) this.first;
                    SavedStateSource savedStateSource = (SavedStateSource) this.second;
                    ViewOwner viewOwner = (ViewOwner) this.third;
                    LifecycleSource lifecycleSource = (LifecycleSource) this.fourth;
                    DisposableEffectScope disposable = (DisposableEffectScope) obj;
                    // Builds a fresh, active entry from the three sources and installs it on the
                    // observer each time the effect runs.
                    DestinationEntry nextDestinationEntry = new DestinationEntry();
                    nextDestinationEntry.source = savedStateSource;
                    nextDestinationEntry.owner = viewOwner;
                    nextDestinationEntry.lifecycle = lifecycleSource;
                    nextDestinationEntry.active = true;
                    observer.entry = nextDestinationEntry;
                    // An object built around the same observer is handed back as the effect's
                    // disposal result.
                    return new DisposeLambda(8, observer);
                }
            default:
                {
                    LegacyTextFieldState textFieldState = (LegacyTextFieldState) this.first;
                    TextInputService textInputService = (TextInputService) this.second;
                    TextFieldValue textFieldValue = (TextFieldValue) this.third;
                    ImeOptions imeOptions = (ImeOptions) this.fourth;
                    DisposableEffectScope disposable = (DisposableEffectScope) obj;
                    // Start an input session while the field has focus
                    if (textFieldState.hasFocus()) {
                        EditProcessor processor = textFieldState.processor;
                        TextFieldCallback onValueChange = textFieldState.onValueChange;
                        TextFieldCallback onImeAction = textFieldState.onImeActionPerformed;
                        // The ref starts with a placeholder because the edit callback must exist
                        // before startInput, while the session it needs is created only
                        // afterwards.
                        MutableRef sessionRef = new MutableRef(0);
                        EditCommandCallback onEditCommand = new EditCommandCallback(processor, onValueChange, sessionRef, 11);
                        PlatformTextInputService platformService = textInputService.platformTextInputService;
                        platformService.startInput(textFieldValue, imeOptions, onEditCommand, onImeAction);
                        // After the platform starts input, the session is stored on the service,
                        // in the ref the edit callback reads, and on the field state, so all three
                        // hold the same session.
                        TextInputSession session = new TextInputSession(textInputService, platformService);
                        textInputService.currentInputSession.set(session);
                        sessionRef.value = session;
                        textFieldState.inputSession = session;
                    }
                    // A new result is returned whether or not a session was started.
                    return new DisposeResult();
                }
        }
    }

    /**
     * Variant-1 constructor; its parameters come in the order second, third, fourth, first,
     * matching how case 1 reads the lock, query, searching and open states.
     */
    public GroceryActionHandler(SnapshotMutableState second, SnapshotMutableState third, SnapshotMutableState fourth, SnapshotMutableState first) {
        variant = 1;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
    }
}
