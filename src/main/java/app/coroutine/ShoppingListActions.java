/*
 * Turns UI callbacks from a shopping-list screen into writes on two shared `MutableState2`
 * holders, or into a computed result. The `variant` fixed at construction picks one `invoke`
 * branch, and each branch reads or writes `firstState` and `secondState` in its own way. The
 * branches cover a color-wheel touch mapping, dialog and error flags, search and text fields,
 * product-event payloads, sharing changes, and swipe-to-dismiss confirmation. Any `Throwable` a
 * branch raises, including a checked one from a callee, reaches the caller unchanged through
 * `sneakyThrow`.
 */
package app.coroutine;

import androidx.lifecycle.ColorMath;

import app.shopping.FieldChange;
import app.shopping.GroceryRecord;
import app.shopping.CartUtils;
import app.shopping.ProductEvent;

import sharing.ListSharingState;

import collections.CollectionOps;

import lang.CategoryPair;
import lang.Unit;

import draw.DrawScopeEvent;

import function.Action;
import function.Function1;

import java.util.List;

import runtime.Checks;

import graphics.Color;

import geometry.OffsetUtils;

import org.json.JSONObject;

import material.DismissValue;

import state.MutableState2;

/**
 * One class serves many unrelated callbacks; the meaning of `obj`, of both state holders and of
 * the return value depends entirely on `variant`.
 */
public final class ShoppingListActions implements Function1 {
    public final MutableState2 firstState;
    public final MutableState2 secondState;
    /**
     * Selects the `invoke` branch: 0 through 12 are explicit, and any other value runs the default
     * branch.
     */
    public final int variant;

    public ShoppingListActions(MutableState2 firstState, MutableState2 secondState, int variant) {
        this.variant = variant;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The whole switch is wrapped so that casts failing on an unexpected `obj` type, and
        // exceptions from callbacks or `JSONObject`, propagate unchanged.
        try {
            String str;
            String message;
            Unit unit = Unit.INSTANCE;
            MutableState2 second = this.secondState;
            MutableState2 first = this.firstState;
            switch (this.variant) {
                case 0:
                    // Maps the touch point to a hue/saturation color and a position clamped to the wheel radius.
                    DrawScopeEvent touch = (DrawScopeEvent) obj;
                    // In this branch `first` holds the wheel center and `second` holds the wheel
                    // radius, so `delta` is the touch point relative to the center.
                    long delta = DrawScopeEvent.minus(touch.packedValue, ((DrawScopeEvent) first.getValue()).packedValue);
                    float angle = (float) Math.atan2(DrawScopeEvent.getY(delta), DrawScopeEvent.getX(delta));
                    // Converts radians to degrees, negates so the angle grows counter-clockwise on
                    // a y-down screen, and wraps into [0, 360). A touch straight right gives 0;
                    // straight above (delta y negative) gives atan2(-r, 0) = -π/2, so 90.
                    float degrees = (-(57.295776f * angle) + 360.0f) % 360.0f;
                    float sqrt = (float) Math.sqrt((DrawScopeEvent.getY(delta) * DrawScopeEvent.getY(delta)) + (DrawScopeEvent.getX(delta) * DrawScopeEvent.getX(delta)));
                    // Saturation is the distance as a fraction of the radius, capped at 1. With
                    // radius 100, a touch 50 away gives 0.5 and one 150 away gives 1.
                    float min = Math.min(sqrt / ((Number) second.getValue()).floatValue(), 1.0f);
                    float distance = ((Number) second.getValue()).floatValue() * min;
                    // The returned point keeps the touch angle but uses radius × saturation as its
                    // length, so a touch outside the wheel snaps to its rim. In the 150-away
                    // example it lands 100 from the center.
                    long position = DrawScopeEvent.plus(OffsetUtils.offset(((float) Math.cos(angle)) * distance, ((float) Math.sin(angle)) * distance), ((DrawScopeEvent) first.getValue()).packedValue);
                    CategoryPair pair;
                    try {
                        int marker = Color.marker;
                        pair = new CategoryPair(new Color(ColorMath.hsv(degrees, min, 1.0f, 0.0f, 24)), new DrawScopeEvent(position));
                    } catch (IllegalArgumentException e) {
                        // If the color conversion throws `IllegalArgumentException`, the pair
                        // falls back to an all-zero hue, saturation and value, but still keeps the
                        // clamped position.
                        int marker = Color.marker;
                        pair = new CategoryPair(new Color(ColorMath.hsv(0.0f, 0.0f, 0.0f, 0.0f, 24)), new DrawScopeEvent(position));
                    }
                    return pair;
                case 1:
                    String result = (String) obj;
                    // Lowers the flag first, then stores the text with null mapped to "" so
                    // readers of `second` never see null here.
                    first.setValue(Boolean.FALSE);
                    if (result == null) {
                        result = "";
                    }
                    second.setValue(result);
                    return unit;
                case 2:
                    String value = (String) obj;
                    // Stores the new text and resets `second` to null; variant 3 does the same for
                    // a query.
                    first.setValue(value);
                    second.setValue(null);
                    return unit;
                case 3:
                    String query = (String) obj;
                    first.setValue(query);
                    second.setValue(null);
                    return unit;
                case 4:
                    ProductEvent productevent = (ProductEvent) obj;
                    // Appends the current string in `second` to the list in `first` before
                    // `second` is overwritten below. Swapping these steps would append the new
                    // payload instead of the previous one.
                    first.setValue(CollectionOps.plus((List) first.getValue(), (String) second.getValue()));
                    JSONObject json = new JSONObject().put("kind", productevent.kind);
                    GroceryRecord record = productevent.record;
                    // A missing record or a record without an id both yield an empty "id" field
                    // rather than a JSON null.
                    if (record == null || (str = record.id) == null) {
                        str = "";
                    }
                    // The payload is a compact JSON string with keys "kind", "id" and "defaults",
                    // where `defaults` is wrapped as a nested object.
                    String payload = json.put("id", str).put("defaults", new JSONObject(productevent.defaults)).toString();
                    second.setValue(payload);
                    return unit;
                case 5:
                    CartUtils.setStateFlag(first, false);
                    second.setValue(obj);
                    return unit;
                case 6:
                    // The flag always drops to false, but `second` is cleared only on true; on
                    // false it keeps its value.
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    first.setValue(Boolean.FALSE);
                    if (booleanValue) {
                        second.setValue(null);
                    }
                    return unit;
                case 7:
                    FieldChange fieldchange = (FieldChange) obj;
                    first.setValue(ListSharingState.fromChange(fieldchange));
                    // Only the exact status "done" selects the "put back to buy" message; every
                    // other status, including null, selects the "removed from this list" message.
                    if (Checks.areEqual(fieldchange.status, "done")) {
                        message = "Article remis à acheter";
                    } else {
                        message = "Article retiré de cette liste";
                    }
                    second.setValue(message);
                    return unit;
                case 8:
                    String name = (String) obj;
                    first.setValue(name);
                    CartUtils.setEnabledState(second, true);
                    return unit;
                case 9:
                    String label = (String) obj;
                    first.setValue(label);
                    CartUtils.setEnabledState(second, true);
                    return unit;
                case 10:
                    String error = (String) obj;
                    first.setValue(Boolean.FALSE);
                    second.setValue(error);
                    return unit;
                case 11:
                    DismissValue dismissValue = (DismissValue) obj;
                    boolean settled = false;
                    // The stored callback runs only when the flag in `first` is true and the swipe
                    // ends `EndToStart`; other directions never run it.
                    if (((Boolean) first.getValue()).booleanValue() && dismissValue == DismissValue.EndToStart) {
                        Action callback = (Action) second.getValue();
                        callback.invoke();
                    }
                    // Returns true only for `Settled`, so both swipe directions report false
                    // whether or not the callback ran.
                    if (dismissValue == DismissValue.Settled) {
                        settled = true;
                    }
                    return Boolean.valueOf(settled);
                case 12:
                    String input = (String) obj;
                    first.setValue(input);
                    // Unlike variants 2 and 3, this branch resets `second` to an empty string
                    // rather than null.
                    second.setValue("");
                    return unit;
                default:
                    String messageText = (String) obj;
                    first.setValue(Boolean.FALSE);
                    second.setValue(messageText);
                    return unit;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to `T` is erased at runtime, so the original throwable is thrown
        // as-is. The `RuntimeException` return type only lets callers write `throw
        // sneakyThrow(...)`; the method never returns normally.
        throw (T) thrown;
    }
}
