/*
 * Bundles many deferred, zero-argument actions behind one `Action`, with `variant` picking the
 * branch and `first`/`second` holding its captured inputs. The branches include locating a value
 * in a composition slot table to build a source trace, launching a `PendingIntent` from a text
 * classification, and toggling or collecting shopping-session selections. Others open a product
 * URL, compute a text-field magnifier center from the drag position and selection, scan a scatter
 * map's occupied entries into a set, and run a regex match. Branches that only mutate state return
 * `Unit.INSTANCE`, and the rest return their computed value. Every throwable, checked or not, is
 * rethrown unchanged through `sneakyThrow`.
 */
package app.text;

import unit.DpValue;
import unit.TextUnit;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import layout.ArgFactoryC;
import layout.LayoutKeys;

import node.MeasureContext;
import node.NodeUtils;

import lang.NoBranchMatchedException;
import lang.Unit;

import compat.ActivityOptionsCompat;

import platform.ListActionHandler;

import collections.CollectionOps;
import collections.CollectionSizes;
import collections.EmptyList;
import collections.EmptySet;

import app.shopping.GroceryRecord;
import app.shopping.ListHeaderState;
import app.shopping.PriceFilterUi;
import app.shopping.ProductEvent;
import app.shopping.RecordBatch;
import app.shopping.RecordIndex;
import app.shopping.ShoppingSession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import selection.HandleMappings;
import selection.TextFieldValueState;

import modifier.ContentPainter;
import modifier.LocalNode;

import text.ClipboardSpanBuilder;
import text.LineLayout;
import text.TextLayout;
import text.TextRanges;

import org.json.JSONObject;

import layoututil.LayoutUtils;

import runtime.Checks;
import runtime.ObjectRef;

import state.Composer;
import state.MutableState2;
import state.ObjectSet;
import state.ScopedValue;
import state.SlotOps;
import state.SlotReader;
import state.SlotTable;
import state.SnapshotState;

import lazy.ItemHolder;

import async.ApiClient;
import async.CoroutineLauncher;
import async.CoroutineStart;

import textfield.ScrollLayout;
import textfield.ScrollState;
import textfield.SelectionHandle;

import function.Action;
import function.Function1;

import draw.DrawScopeEvent;

import host.ContentScope;
import host.DensityHost;

import content.ContentHolder;

import rounding.TimeUtils;

import scatter.ObjectMap;

import items.ItemLoader;
import items.ListItemHost;

import channels.ActionTarget;

import flow.ContinuationWrapper;

import mathutil.MathUtils;

import input.FieldState;

import matching.MatchResultHolder;

public final class DeferredAction implements Action {
    public final int variant;
    public final Object first;
    public final Object second;

    public DeferredAction(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * Shortcut for variant 14, which launches `block` on `scope`.
     */
    public DeferredAction(ApiClient scope, Function1 block) {
        this.variant = 14;
        this.first = scope;
        this.second = block;
    }

    @Override
    public Object invoke() {
        try {
            Unit unit = Unit.INSTANCE;
            Object second = this.second;
            Object first = this.first;
            switch (this.variant) {
                case 0:
                    // Finds the group or slot holding the value, then collects its source trace.
                    Composer composer = ((ComposerScope) first).composer;
                    SlotTable slotTable = composer.slotTable;
                    Collection trace = EmptyList.INSTANCE;
                    if (composer.sourceInfoEnabled) {
                        SlotLocation location = null;
                        // The reader is closed in `finally`, so an exception while scanning cannot
                        // leave the slot table with an open reader.
                        SlotReader reader = slotTable.openReader();
                        try {
                            search:
                            for (int group = 0; group < slotTable.groupsSize; group++) {
                                if (reader.hasAux(group)) {
                                    Object aux = reader.groupAux(group);
                                    ScopedValue scopedAux = aux instanceof ScopedValue ? (ScopedValue) aux : null;
                                    // Matches the value itself or a `ScopedValue` wrapping it,
                                    // compared by identity.
                                    if (aux == second || (scopedAux != null ? scopedAux.value : null) == second) {
                                        location = new SlotLocation(group, null);
                                        // This unlabeled break leaves the group loop directly and
                                        // records only the group, with no slot index.
                                        break;
                                    }
                                }
                                int[] groups = reader.groups;
                                int slotStart = SlotOps.slotAnchor(groups, group);
                                int nextGroup = group + 1;
                                // Groups are stored five ints apiece, and entry 4 of the next
                                // group is its slot start. This group's slot count is that start
                                // minus its own, or runs to `slotsSize` for the last group. For
                                // example, if group 2 starts at slot 10 and group 3 at slot 14,
                                // group 2 has 4 slots.
                                int slotCount = (nextGroup < reader.groupsSize ? groups[nextGroup * 5 + 4] : reader.slotsSize) - slotStart;
                                for (int slot = 0; slot < slotCount; slot++) {
                                    Object slotValue = reader.slotAt(group, slot);
                                    ScopedValue scopedSlot = slotValue instanceof ScopedValue ? (ScopedValue) slotValue : null;
                                    if (slotValue == second || (scopedSlot != null ? scopedSlot.value : null) == second) {
                                        location = new SlotLocation(group, slot);
                                        break search;
                                    }
                                }
                            }
                        } finally {
                            reader.close();
                        }
                        // If the value is not found, the result stays the empty list, and the
                        // composer's current trace is not appended either.
                        if (location != null) {
                            int groupIndex = location.group;
                            Integer slotIndex = location.slot;
                            if (composer.sourceInfoEnabled) {
                                SlotReader traceReader = slotTable.openReader();
                                try {
                                    trace = LayoutUtils.sourceInfo(traceReader, groupIndex, slotIndex);
                                } finally {
                                    traceReader.close();
                                }
                            }
                            // The trace is the location's source info followed by the composer's
                            // current trace.
                            trace = CollectionOps.plusAll(trace, composer.currentTrace());
                        }
                    }
                    return trace;
                case 1:
                    ((ObjectRef) first).element = ((Action) second).invoke();
                    return unit;
                case 2:
                    return new DpValue(TimeUtils.round(((DensityHost) first).localPosition((ArgFactoryC) ((Action) second).invoke())));
                case 3:
                    ((ContentHolder) first).listener.invoke((ContentScope) second);
                    return unit;
                case 4:
                    Context context = (Context) first;
                    TextClassification textClassification = (TextClassification) second;
                    String text = textClassification.getText();
                    // The request code comes from the text's hash, or 0 when there is no text, so
                    // different texts tend to get distinct pending intents.
                    PendingIntent activity = PendingIntent.getActivity(context, text != null ? text.hashCode() : 0, textClassification.getIntent(), 201326592);
                    // From API level 34 a cancelled intent is only logged. On older levels
                    // `send()` has no local catch, so `CanceledException` reaches the caller
                    // through the outer rethrow.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            activity.send(ActivityOptionsCompat.configure(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + e);
                        }
                    } else {
                        activity.send();
                    }
                    return unit;
                case 5:
                    ((MutableState2) second).setValue(((JSONObject) first).getString("handle"));
                    return unit;
                case 6:
                    ListHeaderState listHeaderState = (ListHeaderState) first;
                    MutableState2 selectionState = (MutableState2) second;
                    Iterable<ShoppingSession> sessions = CollectionOps.select(listHeaderState.sessions, listHeaderState.selection);
                    // Collects the ids of the selected sessions into a new list presized from the
                    // iterable, then replaces the selection state with it.
                    ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(sessions));
                    for (ShoppingSession shoppingSession : sessions) {
                        arrayList.add(shoppingSession.id);
                    }
                    selectionState.setValue(arrayList);
                    return unit;
                case 7:
                    ShoppingSession session = (ShoppingSession) first;
                    MutableState2 selectedState = (MutableState2) second;
                    List selected = (List) selectedState.getValue();
                    String sessionId = session.id;
                    // Toggles the session's id: it is removed if already selected, otherwise
                    // appended. For example, [a, b] toggled with b gives [a], and toggled with c
                    // gives [a, b, c].
                    selectedState.setValue(selected.contains(sessionId) ? CollectionOps.minus((List) selectedState.getValue(), sessionId) : CollectionOps.plus((List) selectedState.getValue(), sessionId));
                    return unit;
                case 8:
                    return new RecordIndex((RecordBatch) first, (RecordIndex) second);
                case 9:
                    ((Function1) first).invoke(new ProductEvent("price", (GroceryRecord) second, null, 4));
                    return unit;
                case 10:
                    ((MutableState2) second).setValue((String) first);
                    return unit;
                case 11:
                    String url = ((GroceryRecord) second).getValue("url");
                    try {
                        ((ListActionHandler) first).context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        return unit;
                    } catch (ActivityNotFoundException e2) {
                        throw new IllegalArgumentException("Can't open " + url + '.', e2);
                    }
                case 12:
                    boolean enabled = true;
                    // The resulting state is true only when `first` is null and the list is
                    // non-empty; any non-null `first` forces false.
                    return SnapshotState.stateOf((first != null || ((ArrayList) second).isEmpty()) ? false : enabled);
                case 13:
                    ObjectRef objectRef = (ObjectRef) first;
                    MutableState2 callbackState = (MutableState2) second;
                    ObjectRef pattern = PriceFilterUi.decimalPattern;
                    ((Function1) callbackState.getValue()).invoke(objectRef.element);
                    return unit;
                case 14:
                    // Starts undispatched, so the block begins running on the caller's thread
                    // before its first suspension.
                    CoroutineLauncher.launch((ApiClient) first, null, CoroutineStart.UNDISPATCHED, new ContinuationWrapper((Function1) second, null), 1);
                    return unit;
                case 15:
                    TextFieldValueState textFieldValueState = (TextFieldValueState) first;
                    // The upper 32 bits of the packed size are read as an integer handle width
                    // further down.
                    long handleSize = ((TextUnit) ((MutableState2) second).getValue()).packedValue;
                    DrawScopeEvent dragPosition = textFieldValueState.dragPosition();
                    // Both halves hold Float.NaN, an unset position.
                    long magnifierCenter = 9205357640488583168L;
                    if (dragPosition != null) {
                        long dragPacked = dragPosition.packedValue;
                        ClipboardSpanBuilder visibleText = textFieldValueState.annotatedText();
                        if (visibleText != null && visibleText.text.length() != 0) {
                            SelectionHandle selectionHandle = (SelectionHandle) textFieldValueState.draggingHandle.getValue();
                            int handleKind;
                            if (selectionHandle == null) {
                                handleKind = -1;
                            } else {
                                handleKind = HandleMappings.handleOrdinals[selectionHandle.ordinal()];
                            }
                            if (handleKind != -1) {
                                long offsetBits;
                                // Handle kinds 1 and 2 take the selection offset from the upper 32
                                // bits; kind 3 takes it from the lower 32 bits. Any other kind is
                                // an error.
                                if (handleKind != 1 && handleKind != 2) {
                                    if (handleKind != 3) {
                                        throw new NoBranchMatchedException();
                                    }
                                    long selectionBits = textFieldValueState.value().selection;
                                    int rangeMarker = TextRanges.marker;
                                    offsetBits = selectionBits & 0xffffffffL;
                                } else {
                                    long selectionBits = textFieldValueState.value().selection;
                                    int rangeMarker = TextRanges.marker;
                                    offsetBits = selectionBits >> 32;
                                }
                                int offset = (int) offsetBits;
                                ScrollState layoutState = textFieldValueState.layoutState;
                                if (layoutState != null) {
                                    ScrollLayout layoutResult = layoutState.layoutResult();
                                    if (layoutResult != null) {
                                        ScrollState currentState = textFieldValueState.layoutState;
                                        if (currentState != null) {
                                            ClipboardSpanBuilder layoutText = currentState.textDelegate.text;
                                            if (layoutText != null) {
                                                // Maps the raw offset into the displayed text and
                                                // clamps it to [0, length], so an offset past the
                                                // visible text still resolves to a valid line.
                                                int transformed = MathUtils.clampInt(textFieldValueState.offsetMapping.originalToTransformed(offset), 0, layoutText.text.length());
                                                float dragX = Float.intBitsToFloat((int) (layoutResult.translateToLayout(dragPacked) >> 32));
                                                TextLayout textLayout = layoutResult.layout;
                                                LineLayout lineLayout = textLayout.multiParagraph;
                                                int line = lineLayout.getLineForOffset(transformed);
                                                float lineLeft = textLayout.getLineLeft(line);
                                                float lineRight = textLayout.getLineRight(line);
                                                // The drag x is clamped between the line's left and
                                                // right edges, with min/max covering lines whose
                                                // left edge lies right of their right edge.
                                                float clampedX = MathUtils.clampFloat(dragX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                                // The magnifier is placed only if the drag is within
                                                // half a handle width of the clamped x, or the size
                                                // is zero. With line edges 10 and 200, width 40, and
                                                // drag x 220: |220 − 200| = 20 is not above 20, so
                                                // the center is x = 200. A drag x of 230 gives 30 >
                                                // 20, and the position stays unset.
                                                if (TextUnit.equal(handleSize, 0L) || !(Math.abs(dragX - clampedX) > (int) (handleSize >> 32) / 2)) {
                                                    float lineTop = lineLayout.getLineTop(line);
                                                    float centerY = (lineLayout.getLineBottom(line) - lineTop) / 2 + lineTop;
                                                    // Packs the clamped x into the upper 32 bits and the
                                                    // line's vertical midpoint into the lower 32 bits.
                                                    magnifierCenter = (long) Float.floatToRawIntBits(clampedX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return new DrawScopeEvent(magnifierCenter);
                case 16:
                    ((ActionTarget) first).complete(second);
                    return unit;
                case 17:
                    ContentPainter contentPainter = (ContentPainter) first;
                    MeasureContext measureContext = (MeasureContext) second;
                    // Rebuilds the outline from the current draw size, layout direction and
                    // density each time this runs, replacing the previous one.
                    contentPainter.outline = contentPainter.shape.createOutline(measureContext.drawScope.getSize(), measureContext.getLayoutDirection(), measureContext);
                    return unit;
                case 18:
                    ((ObjectRef) first).element = NodeUtils.readLocal((LocalNode) second, LayoutKeys.DEFAULT);
                    return unit;
                case 19:
                    // Visits every occupied entry by scanning the packed metadata words.
                    ObjectMap objectMap = (ObjectMap) first;
                    ObjectSet objectSelectionManager = (ObjectSet) second;
                    Object[] elements = objectMap.elements;
                    long[] metadata = objectMap.metadata;
                    // The last metadata word is skipped, so the final word scanned is at
                    // `metadata.length - 2`. When that index is negative, nothing is visited.
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        int index = 0;
                        while (true) {
                            long word = metadata[index];
                            if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Evaluates to 8 for every word before the last scanned one and to
                                // 7 for that word. The short count also ends the loop just below.
                                int count = 8 - ((~(index - lastIndex)) >>> 31);
                                for (int bit = 0; bit < count; bit++) {
                                    // The low byte of the shifted word describes one slot, and a
                                    // value below 128 marks that slot as occupied. Slot `bit` of
                                    // word `index` maps to element `index * 8 + bit`.
                                    if ((255 & word) < 128) {
                                        objectSelectionManager.add(elements[(index << 3) + bit]);
                                    }
                                    word >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                    return unit;
                case 20:
                    return new ItemHolder((ItemLoader) first, EmptySet.INSTANCE, (ListItemHost) second);
                case 21:
                    ObjectRef patternRef = (ObjectRef) first;
                    String candidate = (String) second;
                    Matcher matcher = ((Pattern) patternRef.element).matcher(candidate);
                    // `find(0)` resets the matcher and searches from the start of the candidate.
                    // The result is null when there is no match anywhere.
                    return matcher.find(0) ? new MatchResultHolder(matcher, candidate) : null;
                default:
                    FieldState fieldState = (FieldState) first;
                    MutableState2 fieldStateHolder = (MutableState2) second;
                    // State is written only when the selection or composition range differs. A
                    // value that differs in nothing but its text does not replace the stored one.
                    if (!TextRanges.equalRanges(fieldState.selection, ((FieldState) fieldStateHolder.getValue()).selection) || !Checks.areEqual(fieldState.composition, ((FieldState) fieldStateHolder.getValue()).composition)) {
                        fieldStateHolder.setValue(fieldState);
                    }
                    return unit;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
