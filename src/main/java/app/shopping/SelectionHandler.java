/*
 * Handles four unrelated callbacks picked by caseId, each reading its five captured arguments as
 * different types. Case 0 reacts to a tapped record id by recording the selection, looking up that
 * record's shop and raising a show flag, unless a lock flag is set. Case 2 advances a drag,
 * snapping to an anchor and writing results into shared reference holders. Case 1 fills a
 * ShopBuilder, and every other id draws a vertical line at the text cursor through Painter.
 */
package app.shopping;

import app.compose.MutableState;
import app.functions.Function1;
import app.kotlin.Intrinsics;
import app.kotlin.Unit;
import app.ui.compose.ErrorHandler;
import app.data.ShopData;
import app.data.ShopSource;
import app.data.ShopFilter;
import app.data.ShopBuilder;
import app.data.ShopDetail;
import app.data.ShopLayout;
import app.data.ShopPosition;
import app.ui.graphics.LinePaint;
import app.ui.layout.NodeKey;
import app.ui.layout.NodeKeys;
import app.ui.layout.LayoutUtils;
import app.ui.text.Ids;
import app.ui.text.TextLayoutHolder;
import app.ui.text.Density;
import app.ui.text.Sizing;
import app.ui.input.DragState;
import app.ui.input.Pointer;
import app.ui.input.Scale;
import app.ui.input.Anchor;
import app.ui.input.Tolerance;
import app.ui.input.DrawScope;
import app.ui.input.Painter;
import app.geometry.Rect2;
import app.kotlin.ObjectRef;
import app.kotlin.FloatRef;
import app.kotlin.BooleanRef;
import java.util.ArrayList;

public final class SelectionHandler implements Function1 {
    public final int caseId;
    /**
     * These are typed only by the casts in the chosen branch of invoke.
     */
    public final Object arg0, arg1, arg2, arg3, arg4;

    public SelectionHandler(Object item, Object shopState, Object shopName, Object listState, Object showState, int caseId) {
        this.caseId = caseId;
        this.arg0 = item;
        this.arg1 = shopState;
        this.arg2 = shopName;
        this.arg3 = listState;
        this.arg4 = showState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
        case 0:
            ArrayList list = (ArrayList) this.arg0;
            MutableState lockState = (MutableState) this.arg1;
            MutableState selectedState = (MutableState) this.arg2;
            MutableState shopState = (MutableState) this.arg3;
            MutableState showState = (MutableState) this.arg4;
            String selectedId = (String) obj;
            Intrinsics.checkNotNullParameter(selectedId, "it");
            // While the lock flag is set, the tap is ignored and no state changes.
            if (!ListScreens.isFlagSet(lockState)) {
                selectedState.setValue(selectedId);
                GroceryRecord match = null;
                int size = list.size();
                // Linear search for the first record whose id equals the tapped one; with ids [a,
                // b] and "b", the loop stops at index 1.
                for (int index = 0; index < size; index++) {
                    GroceryRecord candidate = (GroceryRecord) list.get(index);
                    if (Intrinsics.areEqual(candidate.id, selectedId)) {
                        match = candidate;
                        break;
                    }
                }
                Object shop = match != null ? match.getFieldValue("shop") : null;
                // When there is no match, or the match has no shop value, "" is stored, so this
                // branch never writes null.
                shopState.setValue(shop == null ? "" : shop);
                // Set last, after the selection and the shop are in place.
                ListScreens.setFlag(showState, true);
            }
            return Unit.INSTANCE;
        case 2:
            DragState dragState = (DragState) this.arg0;
            ObjectRef targetAnchor = (ObjectRef) this.arg1;
            FloatRef sliderStep = (FloatRef) this.arg2;
            Scale slider = (Scale) this.arg3;
            BooleanRef dragDelta = (BooleanRef) this.arg4;
            float obj2 = (float) obj;
            Anchor findResult = DragState.find((Pointer) dragState.pointer);
            // Without an anchor, nothing is updated and false is returned; the Boolean result
            // reports whether a drag step happened.
            if (findResult != null) {
                dragState.update(findResult);
                Anchor find = ((Anchor) targetAnchor.element).snap(findResult);
                targetAnchor.element = find;
                // Converts the snapped anchor offset to a value and then back to pixels, so the
                // stored step is the pixel position of the snapped value.
                sliderStep.element = slider.toPixels(slider.toValue(find.offset));
                // True when the snapped position differs from the incoming position beyond
                // Tolerance.isZero; the caller reads it through the shared BooleanRef.
                dragDelta.element = !Tolerance.isZero(sliderStep.element - obj2);
            }
            return findResult != null;
        case 1:
            ShopData cacheItem = (ShopData) this.arg0;
            ShopSource listItem = (ShopSource) this.arg1;
            ShopFilter labelItem = (ShopFilter) this.arg2;
            ErrorHandler pressItem = (ErrorHandler) this.arg3;
            Function1 openItem = (Function1) this.arg4;
            ShopBuilder result = (ShopBuilder) obj;
            ShopDetail processItem = listItem.detail;
            result.data = cacheItem;
            result.filter = labelItem;
            result.errorHandler = pressItem;
            result.callback = openItem;
            // When the source has no detail, primary, secondary and key are all set to null, while
            // data, filter, error handler and callback are set in every case.
            result.primary = processItem != null ? processItem.primary : null;
            result.secondary = processItem != null ? processItem.secondary : null;
            result.key = processItem != null ? (NodeKey) LayoutUtils.get(processItem, NodeKeys.KEY) : null;
            return Unit.INSTANCE;
        default:
            ShopLayout sizeResolver = (ShopLayout) this.arg0;
            ShopPosition leftPadding = (ShopPosition) this.arg1;
            ShopData sizeStyle = (ShopData) this.arg2;
            Density extra = (Density) this.arg3;
            LinePaint canvas = (LinePaint) this.arg4;
            DrawScope debugRenderer = (DrawScope) obj;
            debugRenderer.begin();
            float sizeResolvedPx = sizeResolver.source.measure();
            // A zero measurement skips all drawing after begin.
            if (sizeResolvedPx != 0.0f) {
                int sizeResolvedDp2 = Ids.DEFAULT;
                // The upper 32 bits of the stored offset are taken as an int and converted with
                // toPx to the offset that cursorRect receives.
                int offsetPx = leftPadding.toPx((int) (sizeStyle.offset >> 32));
                TextLayoutHolder paragraph = extra.getLayoutHolder();
                // Without a layout holder the rectangle is all zero, so the line has zero height
                // and sits at the left clamp.
                Rect2 cursorRect = paragraph != null ? paragraph.layout.cursorRect(offsetPx) : new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
                // The width is floored to whole pixels and kept at no less than 1; for example,
                // 0.6 becomes 1 and 2.7 becomes 2.
                float finalStrokeWidth = (float) Math.floor(debugRenderer.toPx(Sizing.STROKE_WIDTH));
                if (finalStrokeWidth < 1.0f) {
                    finalStrokeWidth = 1.0f;
                }
                float halfStroke = finalStrokeWidth / 2;
                float alignedX = cursorRect.left + halfStroke;
                // The high 32 bits of the packed size hold the width as float bits. x is clamped
                // into halfStroke to width minus halfStroke, so the whole stroke stays inside.
                float maxX = Float.intBitsToFloat((int) (debugRenderer.size.pack() >> 32)) - halfStroke;
                if (alignedX > maxX) {
                    alignedX = maxX;
                }
                // The lower bound is applied last, so it wins when the width is below the stroke:
                // width 1 and stroke 3 give maxX -0.5 and then x 1.5.
                float boundedAlignedX = alignedX < halfStroke ? halfStroke : alignedX;
                // Odd stroke widths are centred on a half pixel, even ones on a whole pixel
                float lineX;
                // For example, stroke 3 with x 11.5 gives floor 11 plus 0.5, which is 11.5, while
                // stroke 2 with x 11.3 rounds to 11.
                if (((int) finalStrokeWidth) % 2 == 1) {
                    lineX = (float) Math.floor(boundedAlignedX) + 0.5f;
                } else {
                    lineX = (float) Math.rint(boundedAlignedX);
                }
                // Packs x into the high 32 bits and y into the low 32 bits; the mask stops a
                // negative y bit pattern from sign-extending over x. Start uses the cursor top and
                // end its bottom.
                long start = (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(cursorRect.top) & 0xffffffffL;
                long end = (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(cursorRect.bottom) & 0xffffffffL;
                Painter.paint(debugRenderer, canvas, start, end, finalStrokeWidth, sizeResolvedPx, 432);
            }
            return Unit.INSTANCE;
        }
    }
}
