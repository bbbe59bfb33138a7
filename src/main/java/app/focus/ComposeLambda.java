/*
 * Bundles several Compose-side callbacks into one `Function1`, chosen by `variant` and fed up to
 * three captured objects. The callbacks cover registering a back callback with a lifecycle owner,
 * drawing an interop Android view into the Compose canvas, and hit-testing drag-and-drop targets
 * during node traversal. They also cover filtering a focus search, launching a float animation
 * coroutine with a completion hook, building a dismiss-item listener, and placing a child at the
 * current scroll offset. The three fields are untyped, and each branch casts them to the types it
 * expects, so a mismatched constructor argument fails only when `invoke` runs.
 */
package app.focus;

import android.graphics.Canvas;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.coroutine.DisposeAction;

import backnav.FooterModifier;

import layout.PlacementItem;
import layout.PlacementScope;
import layout.ReverseLayoutState;

import node.DragAndDropEvent;
import node.LayoutNode;
import node.NodeLayer;
import node.NodeUtils;
import node.TraversalResult;

import viewinterop.AndroidViewHolder;
import viewinterop.ViewFactoryHolder;

import lang.Unit;

import platform.AndroidComposeOwner;

import function.Action;
import function.Function1;

import focus.FocusRootNode;
import focus.FocusTargetNode;

import runtime.Checks;
import runtime.Lambda;
import runtime.ObjectRef;

import graphics.CanvasUtils;
import graphics.ComposeCanvas;

import geometry.OffsetUtils;

import gestures.Orientation;

import material.ActionCallback;
import material.DismissValue;
import material.DraftRecord;
import material.ItemListener;

import layoututil.LayoutUtils;

import scroll.ScrollContainer;

import numbers.DensityUtils;

import async.ApiClient;
import async.CoroutineLauncher;

import effects.FloatEffect;

import drawscope.DrawContext;

import draganddrop.DragAndDropNode;
import draganddrop.DragAndDropRegistry;

import position.LayoutCoordinate;

import unit.DismissConfig;

public final class ComposeLambda extends Lambda implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Selects the branch: 0 through 5 are explicit, and any other value places a child by scroll
     * offset.
     */
    public final int variant;

    /**
     * Dedicated constructor for the focus-search filter of variant 3: `first` is the starting
     * target, `second` supplies the root target, and `third` decides whether a visited target is
     * accepted.
     */
    public ComposeLambda(FocusTargetNode target, FocusRootNode root, Function1 onFound) {
        super(1);
        this.variant = 3;
        this.first = target;
        this.second = root;
        this.third = onFound;
    }

    public ComposeLambda(Object first, Object second, Object third, int variant) {
        super(1);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ((FooterModifier) this.first).addCallback((LifecycleOwner) this.second, (BackCallback) this.third);
                return new DisposeAction(1, (BackCallback) this.third);
            case 1:
                DrawContext drawContext = (DrawContext) obj;
                AndroidViewHolder androidViewHolder = (ViewFactoryHolder) this.first;
                LayoutNode layoutNode = (LayoutNode) this.second;
                View view = (ViewFactoryHolder) this.third;
                ComposeCanvas composeCanvas = drawContext.getDrawContext().getCanvas();
                // 8 is `View.GONE`, so a gone view is skipped entirely. Invisible views still
                // reach the draw path.
                if (androidViewHolder.getView().getVisibility() != 8) {
                    // `isDrawing` is raised only around the draw call and always reset after it,
                    // including when the owner is not an `AndroidComposeOwner` and nothing is
                    // drawn.
                    androidViewHolder.isDrawing = true;
                    NodeLayer nodeLayer = layoutNode.owner;
                    AndroidComposeOwner androidComposeOwner = null;
                    if (nodeLayer instanceof AndroidComposeOwner) {
                        androidComposeOwner = (AndroidComposeOwner) nodeLayer;
                    }
                    if (androidComposeOwner != null) {
                        // Unwraps the Compose canvas to the platform `Canvas` so the Android view
                        // can draw straight into the current Compose frame.
                        Canvas canvas = CanvasUtils.nativeCanvas(composeCanvas);
                        androidComposeOwner.getAndroidViewsHandler$ui_release();
                        view.draw(canvas);
                    }
                    androidViewHolder.isDrawing = false;
                }
                return Unit.INSTANCE;
            case 2:
                DragAndDropEvent event = (DragAndDropEvent) obj;
                DragAndDropNode dragAndDropNode = (DragAndDropNode) event;
                TraversalResult traversalResult = TraversalResult.ContinueTraversal;
                DragAndDropRegistry registry = (DragAndDropRegistry) ((AndroidComposeOwner) NodeUtils.requireOwner((DragAndDropNode) this.second)).getDragAndDropManager();
                // Matches only when the visited node is registered as interested with the owner's
                // drag-and-drop manager and its bounds contain the given position.
                if (registry.interestedNodes.contains(dragAndDropNode) && OffsetUtils.contains(dragAndDropNode, LayoutUtils.positionOf((LayoutCoordinate) this.third))) {
                    ((ObjectRef) this.first).element = event;
                    return TraversalResult.CancelTraversal;
                }
                return traversalResult;
            case 3:
                FocusTargetNode target = (FocusTargetNode) obj;
                boolean found = false;
                // The search's own starting target is never accepted, which keeps focus from
                // landing back where it began.
                if (Checks.areEqual(target, (FocusTargetNode) this.first)) {
                    return false;
                }
                if (Checks.areEqual(target, ((FocusRootNode) this.second).rootTarget)) {
                    // Reaching the root target means the search ran past every real candidate;
                    // this is treated as an illegal state rather than a result.
                    throw new IllegalStateException("Focus search landed at the root.");
                }
                if (((Boolean) ((Function1) this.third).invoke(target)).booleanValue()) {
                    found = true;
                }
                return Boolean.valueOf(found);
            case 4:
                float floatValue = ((Number) obj).floatValue();
                DraftRecord draftRecord = (DraftRecord) this.second;
                // Launches `FloatEffect` with the new value on the `ApiClient` scope, and attaches
                // a completion handler that holds the same record and the `third` action. That
                // handler is attached for every launch, so it receives normal completion, failure
                // and cancellation alike.
                CoroutineLauncher.launch((ApiClient) this.first, null, null, new FloatEffect(draftRecord, floatValue, null, 1), 3).invokeOnCompletion(new ActionCallback(draftRecord, (Action) this.third, 1));
                return Unit.INSTANCE;
            case 5:
                return new ItemListener((DismissValue) obj, (DismissConfig) this.first, (Function1) this.second, (Function1) this.third);
            default:
                PlacementScope placementScope = (PlacementScope) obj;
                ScrollContainer scrollcontainer = (ScrollContainer) this.second;
                // When reversed, the offset comes from the layout position of the scroll target;
                // otherwise it is the live scroll offset.
                float offset = ((ReverseLayoutState) this.first).isReversed() ? scrollcontainer.scroll.layoutInfo().offsetOf(scrollcontainer.scroll.target.getValue()) : scrollcontainer.scroll.currentOffset();
                Orientation orientation = scrollcontainer.orientation;
                // The offset moves the child along one axis only: x for `Horizontal`, y for
                // `Vertical`, with the other coordinate 0. An orientation that is neither would
                // leave both at 0.
                PlacementScope.placeRelative(placementScope, (PlacementItem) this.third, DensityUtils.roundToInt(orientation == Orientation.Horizontal ? offset : 0.0f), DensityUtils.roundToInt(orientation != Orientation.Vertical ? 0.0f : offset));
                return Unit.INSTANCE;
        }
    }
}
