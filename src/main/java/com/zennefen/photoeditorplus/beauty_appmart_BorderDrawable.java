/*
 * Keeps a thickness and a Paint per edge in two arrays, indexed 0 left, 1 top, 2 right, 3 bottom.
 * The four public setters go through setBorder, which stores both values and asks for a redraw.
 * draw paints four plain rectangles from the current bounds, so an edge left at thickness 0 gives
 * an empty rectangle and shows nothing.
 */
package com.zennefen.photoeditorplus;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws a band of its own thickness and color along each edge that was set; the inside stays
 * clear.
 */
public class beauty_appmart_BorderDrawable extends Drawable {
    private final int[] thick = new int[4];
    private final Paint[] paints = {new Paint(), new Paint(), new Paint(), new Paint()};

    public void setLeftBorder(int thick, int color) {
        setBorder(0, thick, color);
    }

    public void setTopBorder(int thick, int color) {
        setBorder(1, thick, color);
    }

    public void setRightBorder(int thick, int color) {
        setBorder(2, thick, color);
    }

    public void setBottomBorder(int thick, int color) {
        setBorder(3, thick, color);
    }

    private void setBorder(int edge, int thick, int color) {
        this.thick[edge] = thick;
        paints[edge].setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // Bands overlap at the corners and the later one wins: top covers left, right covers top,
        // and bottom covers both sides. For example, with a 4 px left and a 6 px top in 100 x 100
        // bounds, the 4 x 6 corner takes the top's color.
        canvas.drawRect(b.left, b.top, b.left + thick[0], b.bottom, paints[0]);
        canvas.drawRect(b.left, b.top, b.right, b.top + thick[1], paints[1]);
        canvas.drawRect(b.right - thick[2], b.top, b.right, b.bottom, paints[2]);
        canvas.drawRect(b.left, b.bottom - thick[3], b.right, b.bottom, paints[3]);
    }

    @Override
    public void setAlpha(int alpha) {
        // setAlpha overrides the alpha of the colors set so far. A later setBorder call sets a
        // full color, alpha included, again for its edge.
        for (Paint paint : paints)
            paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        for (Paint paint : paints)
            paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the middle is never painted and the colors may carry
        // alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
