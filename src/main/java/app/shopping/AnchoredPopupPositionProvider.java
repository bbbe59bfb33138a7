/*
 * Places a popup beside an anchor and returns its position packed into one long: x in the high 32
 * bits and y in the low 32 bits, the same packing h reads from windowSize and popupSize.
 */
package app.shopping;

public final class AnchoredPopupPositionProvider implements e3.b0_2 {
    public final int margin;
    public final int spacing;

    public AnchoredPopupPositionProvider(int i, int i2) {
        this.margin = i;
        this.spacing = i2;
    }

    @Override
    public final long h(a3.k_2 anchorBounds, long windowSize, a3.m_2 layoutDirection, long popupSize) {
        q5.j_2.e(anchorBounds, "anchorBounds");
        q5.j_2.e(layoutDirection, "layoutDirection");
        int popupWidth = (int) (popupSize >> 32);
        int margin = this.margin;
        // Never less than margin: window 1080, popup 400, margin 16 gives 664; a 1100-wide popup
        // gives -36, so 16.
        int maxX = (((int) (windowSize >> 32)) - popupWidth) - margin < margin ? margin : (((int) (windowSize >> 32)) - popupWidth) - margin;
        int popupHeight = (int) (popupSize & 4294967295L);
        int maxY = (((int) (windowSize & 4294967295L)) - popupHeight) - margin < margin ? margin : (((int) (windowSize & 4294967295L)) - popupHeight) - margin;
        // Below the anchor, or above it when it would not fit
        int y = anchorBounds.d + this.spacing;
        if (y > maxY) {
            // Window height 700, popup 300, margin 16 gives maxY 384; anchorBounds.d 500 plus
            // spacing 8 is 508, so the popup goes above.
            y = (anchorBounds.b - popupHeight) - this.spacing;
        }
        int x = s2.m_2.c(anchorBounds.c - popupWidth, margin, maxX);
        return (s2.m_2.c(y, margin, maxY) & 4294967295L) | ((long) x << 32);
    }
}
