/*
 * Draws a shopping-bag icon on a canvas by scaling a 24 by 24 design grid to the canvas size. When
 * filled is true it strokes a basket outline and three vertical slats in fillColor; otherwise it
 * draws a bag body and a stroked handle in fillColor and a check mark in strokeColor. The canvas
 * is saved before scaling and restored in a finally block, so the scale never leaks to later
 * drawing.
 */
package app.shopping;

import basics.UnitValue;
import collectionsext.ArrayUtil;
import drawcontext.CanvasContext;
import drawing.DrawSurface;
import drawing.StrokeStyle;
import functions.Fn1;
import graphics.PathWrapper;
import graphics.Paths;
import helpers.Hashes;
import transforms.Transformer;

import java.util.Iterator;

public final class ShoppingBagIcon implements Fn1 {
    public final boolean filled;
    public final long fillColor;
    public final long strokeColor;

    public ShoppingBagIcon(long fillColor, long strokeColor, boolean filled) {
        this.filled = filled;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
    }

    @Override
    public Object invoke(Object drawScope) {
        long color = this.strokeColor;
        DrawSurface $this$Canvas = (DrawSurface) drawScope;
        // Canvas size is packed as a long with the width bits in the high half and the height bits
        // in the low half. Dividing by 24 maps the grid to the canvas, so a 48 by 48 canvas gives
        // a scale of 2 on each axis.
        float scaleX = Float.intBitsToFloat((int)($this$Canvas.size() >> 32)) / 24.0f;
        float scaleY = Float.intBitsToFloat((int)($this$Canvas.size() & 0xffffffffL)) / 24.0f;
        CanvasContext drawContext = $this$Canvas.drawContext();
        long canvasSize = drawContext.size();
        // The restore in the finally block also runs on the early return from the filled branch.
        drawContext.canvas().save();
        try {
            ((Transformer)drawContext.transform).scale(scaleX, scaleY, 0);
            // In this branch every shape is drawn with a 2-unit stroke style rather than without
            // one.
            if (this.filled) {
                PathWrapper bagPath = Paths.create();
                bagPath.moveTo(8.0f, 3.0f);
                bagPath.lineTo(4.0f, 9.0f);
                bagPath.moveTo(16.0f, 3.0f);
                bagPath.lineTo(20.0f, 9.0f);
                bagPath.moveTo(2.0f, 9.0f);
                bagPath.lineTo(22.0f, 9.0f);
                bagPath.lineTo(19.0f, 21.0f);
                bagPath.lineTo(5.0f, 21.0f);
                bagPath.path.close();
                DrawSurface.drawPathDefault($this$Canvas, bagPath, this.fillColor, new StrokeStyle(2.0f, 0.0f, 1, 1, 18), 52);
                // The three slats sit at x = 8, 12 and 16, each running from y = 13 to y = 17
                // inside the basket.
                Iterator iterator = ArrayUtil.asList(new Float[]{8.0f, 12.0f, 16.0f}).iterator();
                while (iterator.hasNext()) {
                    float next = ((Number)iterator.next()).floatValue();
                    // Offsets pack x in the high and y in the low 32 bits.
                    long start = (long) Float.floatToRawIntBits(next) << 32 | Float.floatToRawIntBits(13.0f) & 0xffffffffL;
                    long end = (long) Float.floatToRawIntBits(next) << 32 | Float.floatToRawIntBits(17.0f) & 0xffffffffL;
                    DrawSurface.drawLineDefault($this$Canvas, this.fillColor, start, end, 2.0f, 480);
                }
                return UnitValue.INSTANCE;
            }
            PathWrapper bodyPath = Paths.create();
            bodyPath.moveTo(4.0f, 6.0f);
            bodyPath.lineTo(20.0f, 6.0f);
            bodyPath.lineTo(21.0f, 22.0f);
            bodyPath.lineTo(3.0f, 22.0f);
            bodyPath.path.close();
            DrawSurface.drawPathDefault($this$Canvas, bodyPath, this.fillColor, null, 60);
            PathWrapper handlePath = Paths.create();
            handlePath.moveTo(8.0f, 7.0f);
            handlePath.lineTo(8.0f, 5.0f);
            // The control points at y = -0.3 lift the handle's arc above the top of the grid
            // between x = 8 and x = 16.
            handlePath.path.cubicTo(8.0f, -0.3f, 16.0f, -0.3f, 16.0f, 5.0f);
            handlePath.lineTo(16.0f, 7.0f);
            DrawSurface.drawPathDefault($this$Canvas, handlePath, this.fillColor, new StrokeStyle(2.0f, 0.0f, 0, 0, 30), 52);
            PathWrapper checkPath = Paths.create();
            checkPath.moveTo(7.5f, 14.0f);
            checkPath.lineTo(10.5f, 17.0f);
            checkPath.lineTo(16.5f, 11.0f);
            // The check mark is the only shape that uses strokeColor, drawn with a slightly
            // thicker 2.3-unit line so it stands out on the body.
            DrawSurface.drawPathDefault($this$Canvas, checkPath, color, new StrokeStyle(2.3f, 0.0f, 1, 1, 18), 52);
            return UnitValue.INSTANCE;
        }
        finally {
            Hashes.restoreCanvas(drawContext, canvasSize);
        }
    }
}
