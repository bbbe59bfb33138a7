/*
 * Bundles ten unrelated callbacks into one Function1, choosing the behavior with an integer kind
 * that is fixed at construction. Up to four captured objects sit in generic slots. Each
 * constructor places its arguments in particular slots, and invoke casts them back by kind, so a
 * constructor's slot layout must match its case. The cases size and initialize a color picker,
 * build a shopping list, react to a settings result or to entered text, step animations and scroll
 * flings, register a view, and start a text-input session. Kind 9 returns a DisposeAction and the
 * default returns a SessionDisposer for later cleanup; every other kind returns Unit.
 */
package app.coroutine;

import animation.AnimatedValue;
import animation.AnimationRun;
import animation.AnimationState;
import animation.AnimationTimer;
import animation.AnimationUtils;
import animation.ProgressState;

import app.shopping.CartUtils;
import app.shopping.GroceryRecord;
import app.shopping.ItemClickHandler;
import app.shopping.ListButtonLambda;
import app.shopping.ProductRowContent2;
import app.shopping.SettingsState;
import app.shopping.ShoppingRecords;

import callbacks.EditCommandCallback;

import collections.ItemVector;

import compose.ListScope;

import composable.ComposableLambda;

import core.Pair;
import core.Unit;

import coroutines.ApiClient;

import draw.DrawScopeEvent;
import draw.SizeMath;

import editing.EditBuffer;

import function.Action;
import function.Function1;

import gestures.FloatUtils;
import gestures.ScrollHandler;
import gestures.ScrollTarget;

import graphics.InitialColor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import keys.ItemKeyProvider;

import lang.Checks;
import lang.Flag;
import lang.ObjectRef;
import lang.Ref;

import layoutnode.NodeHandle;

import mathutil.ColorMath;

import offsets.OffsetUtils;

import overscroll.ScrollConsumer;

import paging.StopCondition;

import picker.ColorPickerLayout;

import registry.Registration;

import state.IntValueState;
import state.MutableState2;
import state.ReadableState;
import state.StateValue;

import text.StringUtils;

import textfield.FieldCallback;
import textfield.InputFieldState;
import textfield.SessionDisposer;

import textinput.InputOptions;
import textinput.InputService;
import textinput.InputSession;
import textinput.InputValue;
import textinput.PlatformInput;

import units.PackedSize;

import widget.CompositionHolder;
import widget.RegistrationHolder;
import widget.ViewRegistry;

public final class UiLambda implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 through 9 have their own cases, and every other value
     * runs the default text-input branch.
     */
    public final int kind;
    /**
     * Captured objects whose types depend on kind. They are cast in invoke, so if a constructor
     * and a kind disagree, the call fails with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 3 constructor. The slot order differs from the parameter order: visibleState goes to
     * fourth, pendingState to second and messageState to third.
     */
    public UiLambda(SettingsState settingsState, MutableState2 visibleState, MutableState2 pendingState, MutableState2 messageState) {
        this.kind = 3;
        this.first = settingsState;
        this.fourth = visibleState;
        this.second = pendingState;
        this.third = messageState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 handles a size change of the color picker. obj is a PackedSize, and
                    // its upper and lower 32-bit halves are tested separately.
                    Function1 onSizeChanged = (Function1) this.first;
                    ColorPickerController colorPickerController = (ColorPickerController) this.third;
                    Function1 setupPicker = (Function1) this.second;
                    MutableState2 initializedState = (MutableState2) this.fourth;
                    PackedSize size = (PackedSize) obj;
                    Checks.checkNotNullParameter(colorPickerController, "$controller");
                    Checks.checkNotNullParameter(setupPicker, "$setup");
                    Checks.checkNotNullParameter(initializedState, "$initialized$delegate");
                    long packed = size.packed;
                    // only react once both width and height are non-zero
                    if (((int) (packed >> 32)) != 0 && ((int) (packed & 4294967295L)) != 0) {
                        // The caller's callback runs before the controller is touched, so it sees
                        // every non-empty size, even after the picker is initialized.
                        onSizeChanged.invoke(size);
                        long pixels = ColorPickerLayout.toPixels(size.packed);
                        StateValue colorState = colorPickerController.colorState;
                        // When SizeMath.same reports the size unchanged, the selector keeps its
                        // position.
                        if (!SizeMath.same(pixels, colorPickerController.lastColor)) {
                            // rescale the stored selector position to the new size
                            long offset = ((DrawScopeEvent) colorState.getValue()).value;
                            // Each axis is scaled by new size over old size. A selector at x=50 in
                            // a 100-wide area moves to x=100 when the area grows to 200 wide.
                            colorState.setValue(new DrawScopeEvent(OffsetUtils.create((DrawScopeEvent.packedX(offset) * SizeMath.width(pixels)) / SizeMath.width(colorPickerController.lastColor), (DrawScopeEvent.packedY(offset) * SizeMath.height(pixels)) / SizeMath.height(colorPickerController.lastColor))));
                            // lastColor is updated only after rescaling, because the division
                            // above needs the previous size.
                            colorPickerController.lastColor = pixels;
                        }
                        // setupPicker runs once. The first non-empty size triggers it, and
                        // initializedState then stays true, so later resizes only rescale.
                        if (!((Boolean) initializedState.getValue()).booleanValue()) {
                            setupPicker.invoke(colorPickerController);
                            initializedState.setValue(Boolean.TRUE);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Kind 1 initializes a ColorPicker receiver. It starts from the stored center
                    // position and, when an initial color is given, moves that position to the
                    // color's polar location.
                    InitialColor initialColor = (InitialColor) this.first;
                    ColorPickerController colorPickerController = (ColorPickerController) this.third;
                    MutableState2 centerState = (MutableState2) this.fourth;
                    MutableState2 radiusState = (MutableState2) this.second;
                    ColorPickerController receiver = (ColorPickerController) obj;
                    Checks.checkNotNullParameter(colorPickerController, "$controller");
                    Checks.checkNotNullParameter(centerState, "$center$delegate");
                    Checks.checkNotNullParameter(radiusState, "$radius$delegate");
                    Checks.checkNotNullParameter(receiver, "$this$ColorPicker");
                    long position = ((DrawScopeEvent) centerState.getValue()).value;
                    if (initialColor != null) {
                        // toPolar gives an angle in first and a radius fraction in second. The
                        // fraction is multiplied by the smaller of the position's x and y.
                        // Example: angle 90, fraction 0.5, position (200,150) gives distance 75,
                        // radians -π/2 and offset (0,-75), which withOffset then combines with the
                        // position.
                        Pair polar = ColorMath.toPolar(initialColor.value);
                        float angle = ((Number) polar.first).floatValue();
                        float distance = ((Number) polar.second).floatValue() * Math.min(DrawScopeEvent.packedX(position), DrawScopeEvent.packedY(position));
                        // degrees to radians, measured clockwise on screen
                        double radians = -(angle * 0.017453292f);
                        position = DrawScopeEvent.withOffset(OffsetUtils.create(((float) Math.cos(radians)) * distance, ((float) Math.sin(radians)) * distance), position);
                    }
                    // Replaces any previous onColorChanged with a listener bound to the center and
                    // radius states.
                    colorPickerController.onColorChanged = new ColorChangeListener(centerState, radiusState, 0);
                    // Dragging ends when isSameAsLast reports that the computed position matches
                    // the controller's last one.
                    if (colorPickerController.isSameAsLast(position)) {
                        colorPickerController.setDragging(false);
                    }
                    // updateCounter is incremented on every call, even when the position did not
                    // move, so readers of it always see a change.
                    IntValueState updateCounter = colorPickerController.updateCounter;
                    updateCounter.setInt(updateCounter.getInt() + 1);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Kind 2 fills a lazy column in this order: an optional title button, a fixed
                    // control row, then one row per record that is not hidden.
                    ListScope listScope = (ListScope) obj;
                    Checks.checkNotNullParameter(listScope, "$this$LazyColumn");
                    String title = (String) this.first;
                    if (!StringUtils.isBlank(title)) {
                        ListScope.addItem(listScope, new ComposableLambda(-1170681809, new ListButtonLambda(title, 0), true));
                    }
                    listScope.item("control-22", "control", CartUtils.entry096);
                    // Records come from ShoppingRecords.loadItems, using the list held in second.
                    // Hidden ones are filtered into a new list rather than removed from the loaded
                    // one.
                    ArrayList records = ShoppingRecords.loadItems("groceries-lafourche-list-v1", "", (List) this.second);
                    ArrayList visibleRecords = new ArrayList();
                    Iterator iterator = records.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (!((GroceryRecord) next).isHidden()) {
                            visibleRecords.add(next);
                        }
                    }
                    ItemKeyProvider keyProvider = new ItemKeyProvider(19);
                    ItemKeyProvider keyProvider2 = new ItemKeyProvider(20);
                    // The two ItemClickHandlers and the row content all share visibleRecords. Row
                    // indices therefore refer to the filtered list, not to records.
                    listScope.items(visibleRecords.size(), new ItemClickHandler(14, keyProvider, visibleRecords), new ItemClickHandler(15, keyProvider2, visibleRecords), new ComposableLambda(802480018, new ProductRowContent2(visibleRecords, (MutableState2) this.fourth, (Map) this.third, 1), true));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Kind 3 receives a success flag. visibleState becomes false either way.
                    // Success clears pendingState, and failure copies the editor's current text
                    // into messageState.
                    Boolean succeeded = (Boolean) obj;
                    Boolean falseValue = Boolean.FALSE;
                    MutableState2 visibleState = (MutableState2) this.fourth;
                    visibleState.setValue(falseValue);
                    if (succeeded.booleanValue()) {
                        ((MutableState2) this.second).setValue(falseValue);
                    } else {
                        ((MutableState2) this.third).setValue((String) ((SettingsState) this.first).editor.textState.getValue());
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Kind 4 accepts entered text only while CartUtils.getStateFlag(flagState) is
                    // false. It then stores the text, sets shownState true and enables through
                    // setEnabledState. While the flag is true, the text is dropped with no side
                    // effects.
                    String text = (String) obj;
                    Checks.checkNotNullParameter(text, "it");
                    MutableState2 flagState = (MutableState2) this.fourth;
                    MutableState2 textState = (MutableState2) this.first;
                    MutableState2 shownState = (MutableState2) this.second;
                    MutableState2 enabledState = (MutableState2) this.third;
                    if (!CartUtils.getStateFlag(flagState)) {
                        textState.setValue(text);
                        shownState.setValue(Boolean.TRUE);
                        CartUtils.setEnabledState(enabledState, true);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Kind 5 is one frame of an animation run. It first copies the run into the
                    // AnimatedValue's internal state, then compares the run's value with its
                    // clamped form.
                    AnimatedValue animatedValue = (AnimatedValue) this.second;
                    AnimationTimer animationTimer = (AnimationTimer) this.third;
                    Function1 onUpdate = (Function1) this.first;
                    Flag clampedFlag = (Flag) this.fourth;
                    AnimationRun animationRun = (AnimationRun) obj;
                    AnimationUtils.updateState(animationRun, animatedValue.internalState);
                    Object value = animationRun.valueState.getValue();
                    Object clamped = AnimatedValue.clamp(animatedValue, value);
                    // The two branches differ only in whether clamp changed the value. In either
                    // branch onUpdate is optional and is called at most once per frame.
                    if (!Checks.areEqual(clamped, value)) {
                        // the value hit a bound: store the clamped value and stop the run
                        animatedValue.internalState.valueState.setValue(clamped);
                        animationTimer.valueState.setValue(clamped);
                        if (onUpdate != null) {
                            onUpdate.invoke(animatedValue);
                        }
                        animationRun.runningState.setValue(Boolean.FALSE);
                        animationRun.cancelAction.invoke();
                        // clampedFlag is set only on this path, so the code holding it can tell a
                        // stop caused by clamping apart from a normal finish.
                        clampedFlag.value = true;
                    } else if (onUpdate != null) {
                        onUpdate.invoke(animatedValue);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // Kind 6 is a frame callback that drives every AnimationState in
                    // progressState. obj is the frame time. playTimeState may hold an override
                    // state, and its value then replaces the frame time as the play time.
                    MutableState2 playTimeState = (MutableState2) this.fourth;
                    ProgressState progressState = (ProgressState) this.first;
                    Ref scaleRef = (Ref) this.second;
                    ApiClient apiClient = (ApiClient) this.third;
                    long frameTime = (Long) obj;
                    ReadableState overrideState = (ReadableState) playTimeState.getValue();
                    long playTime = overrideState != null ? ((Number) overrideState.getValue()).longValue() : frameTime;
                    ItemVector animations = progressState.animations;
                    // Timing restarts on the first frame, while startTime is still Long.MIN_VALUE,
                    // or when the duration scale changed. startTime takes the raw frame time, and
                    // every animation is marked so its offset is re-based.
                    if (progressState.startTime == Long.MIN_VALUE || scaleRef.value != AnimationUtils.durationScale(apiClient.getContext())) {
                        progressState.startTime = frameTime;
                        Object[] items = animations.items;
                        int size = animations.size;
                        for (int i = 0; i < size; i++) {
                            ((AnimationState) items[i]).restartPending = true;
                        }
                        // The new scale is stored only after the restart, so the comparison above
                        // fires once per change.
                        scaleRef.value = AnimationUtils.durationScale(apiClient.getContext());
                    }
                    float scale = scaleRef.value;
                    if (scale == 0.0f) {
                        // a zero duration scale snaps every animation to its target
                        Object[] items = animations.items;
                        int size = animations.size;
                        for (int i = 0; i < size; i++) {
                            AnimationState animationState = (AnimationState) items[i];
                            animationState.valueState.setValue(animationState.animation.targetValue);
                            animationState.restartPending = true;
                        }
                    } else {
                        // Elapsed play time is divided by the scale. With scale 2.0, 1000 units
                        // since start count as 500 units of animation time.
                        long scaledTime = (long) ((playTime - progressState.startTime) / scale);
                        Object[] items = animations.items;
                        int size = animations.size;
                        boolean allFinished = true;
                        for (int i = 0; i < size; i++) {
                            AnimationState animationState = (AnimationState) items[i];
                            // Finished animations are not advanced, but the check below still
                            // counts them.
                            if (!animationState.finished) {
                                animationState.transition.refreshNeeded.setValue(Boolean.FALSE);
                                // A pending restart pins the animation's offset to the current
                                // scaled time, so its elapsed time starts from zero on this frame.
                                if (animationState.restartPending) {
                                    animationState.restartPending = false;
                                    animationState.playTimeOffset = scaledTime;
                                }
                                long elapsed = scaledTime - animationState.playTimeOffset;
                                animationState.valueState.setValue(animationState.animation.valueAt(elapsed));
                                animationState.finished = animationState.animation.isFinishedAt(elapsed);
                            }
                            if (!animationState.finished) {
                                allFinished = false;
                            }
                        }
                        // runningState stays true while any animation is unfinished. The
                        // zero-scale branch above leaves runningState untouched.
                        progressState.runningState.setValue(Boolean.valueOf(!allFinished));
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // Kind 7 applies one step of a scroll animation. The delta is the animation's
                    // value minus the value seen last frame, and scrollBy returns how much of it
                    // was consumed.
                    Ref previousValue = (Ref) this.first;
                    ScrollHandler scrollHandler = (ScrollHandler) this.second;
                    Ref velocityRef = (Ref) this.third;
                    AnimationRun animationRun = (AnimationRun) obj;
                    float delta = ((Number) animationRun.valueState.getValue()).floatValue() - previousValue.value;
                    float consumed = scrollHandler.scrollBy(delta);
                    // previousValue advances to the raw animation value even when less was
                    // consumed. velocityRef is converted from the run's vector velocity, so it
                    // holds the last velocity after the run stops.
                    previousValue.value = ((Number) animationRun.valueState.getValue()).floatValue();
                    velocityRef.value = ((Number) animationRun.converter.fromVector.invoke(animationRun.velocity)).floatValue();
                    // stop when the scroll could not consume the whole step
                    if (Math.abs(delta - consumed) > 0.5f) {
                        // Example: a delta of 10 with 9 consumed leaves a shortfall of 1, which is
                        // over 0.5, so the run stops and is cancelled. A shortfall of 0.3 keeps it
                        // running.
                        animationRun.runningState.setValue(Boolean.FALSE);
                        animationRun.cancelAction.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // Kind 8 scrolls by the gap between the animated value and the total scrolled
                    // so far. It stops when the consumer takes less than that gap or when
                    // stopCondition accepts the new total.
                    Ref scrolled = (Ref) this.first;
                    ScrollConsumer scrollConsumer = (ScrollConsumer) this.second;
                    ScrollTarget scrollTarget = (ScrollTarget) this.third;
                    StopCondition stopCondition = (StopCondition) this.fourth;
                    AnimationRun animationRun = (AnimationRun) obj;
                    StateValue valueState = animationRun.valueState;
                    Action cancelAction = animationRun.cancelAction;
                    StateValue runningState = animationRun.runningState;
                    float delta = ((Number) valueState.getValue()).floatValue() - scrolled.value;
                    // A zero delta skips consumption but still reaches the stopCondition check.
                    if (!FloatUtils.isZero(delta)) {
                        // On a partial consume the run stops at once, scrolled is not advanced,
                        // and stopCondition is not evaluated on that frame.
                        if (!FloatUtils.isZero(delta - scrollConsumer.consume(scrollTarget, delta))) {
                            runningState.setValue(Boolean.FALSE);
                            cancelAction.invoke();
                            return Unit.INSTANCE;
                        }
                        // scrolled accumulates only fully consumed deltas, so the next delta is
                        // measured from what actually scrolled.
                        scrolled.value += delta;
                    }
                    if ((Boolean) stopCondition.invoke(scrolled.value)) {
                        runningState.setValue(Boolean.FALSE);
                        cancelAction.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    // Kind 9 builds an active Registration that links the composition, node and
                    // registry, and stores it in the holder. The returned kind 10 DisposeAction
                    // later deactivates and clears it.
                    RegistrationHolder registrationHolder = (RegistrationHolder) this.first;
                    Registration registration = new Registration();
                    registration.composition = (CompositionHolder) this.second;
                    registration.node = (NodeHandle) this.third;
                    registration.registry = (ViewRegistry) this.fourth;
                    registration.active = true;
                    registrationHolder.registration = registration;
                    return new DisposeAction(10, registrationHolder);
                }
            default:
                {
                    // Every other kind starts a platform text-input session, but only when the
                    // field is active. Otherwise nothing is started and only the disposer is
                    // returned.
                    InputFieldState inputFieldState = (InputFieldState) this.first;
                    InputService inputService = (InputService) this.second;
                    InputValue inputValue = (InputValue) this.third;
                    InputOptions inputOptions = (InputOptions) this.fourth;
                    if (inputFieldState.isActive()) {
                        EditBuffer buffer = inputFieldState.buffer;
                        FieldCallback onValueChange = inputFieldState.onValueChange;
                        FieldCallback onImeAction = inputFieldState.onImeAction;
                        // sessionRef is handed to the edit callback while still empty, because the
                        // session does not exist yet. It is filled once the session is
                        // constructed.
                        ObjectRef sessionRef = new ObjectRef();
                        EditCommandCallback editCallback = new EditCommandCallback(buffer, onValueChange, sessionRef, 13);
                        PlatformInput platform = inputService.platform;
                        platform.startInput(inputValue, inputOptions, editCallback, onImeAction);
                        InputSession session = new InputSession(inputService, platform);
                        // The same session is published in three places: the service's
                        // currentSession, the callback's ref and the field state.
                        inputService.currentSession.set(session);
                        sessionRef.value = session;
                        inputFieldState.session = session;
                    }
                    // A new SessionDisposer is returned whether or not a session was started.
                    return new SessionDisposer();
                }
        }
    }

    /**
     * General constructor. Its arguments map directly to first through fourth.
     */
    public UiLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 2 constructor: selections go to third and state to fourth, matching the casts in the
     * list-building case.
     */
    public UiLambda(String title, List items, Map selections, MutableState2 state) {
        this.kind = 2;
        this.first = title;
        this.second = items;
        this.fourth = state;
        this.third = selections;
    }

    /**
     * Kind 5 constructor: onUpdate may be null and is stored in first, with animatedValue in
     * second, the timer in third and the flag in fourth.
     */
    public UiLambda(AnimatedValue animatedValue, AnimationTimer animationTimer, Function1 onUpdate, Flag clampedFlag) {
        this.kind = 5;
        this.second = animatedValue;
        this.third = animationTimer;
        this.first = onUpdate;
        this.fourth = clampedFlag;
    }

    /**
     * Kind 1 constructor: initialColor may be null, and the picker then keeps its stored center.
     */
    public UiLambda(InitialColor initialColor, ColorPickerController controller, MutableState2 centerState, MutableState2 radiusState) {
        this.kind = 1;
        this.first = initialColor;
        this.third = controller;
        this.fourth = centerState;
        this.second = radiusState;
    }

    /**
     * Kind 0 constructor: the controller sits in third and setupPicker in second, as the
     * size-change case expects.
     */
    public UiLambda(Function1 onSizeChanged, ColorPickerController controller, Function1 setupPicker, MutableState2 initializedState) {
        this.kind = 0;
        this.first = onSizeChanged;
        this.third = controller;
        this.second = setupPicker;
        this.fourth = initializedState;
    }

    /**
     * Variant of the general constructor that takes the fourth slot first. It suits kinds that
     * read a MutableState2 from fourth, such as 4 and 6.
     */
    public UiLambda(MutableState2 state, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.fourth = state;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
