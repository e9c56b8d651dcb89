/*
 * Draws and moves the stickers kept in EffectUtil's static list, read directly rather than copied.
 * onDraw paints them in list order and then a remove dot at each one's top right corner.
 * onTouchEvent hit-tests from the top of the stack down, so the sticker seen on top wins. The drag
 * state is only dragged plus the last touch point; it is set on a down and cleared by any action
 * other than a move.
 */
package com.zennefen.photoeditorplus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the stickers over the photo. A finger drags the sticker it lands on; the red dot on a
 * sticker's top right corner removes it. Touches that miss every sticker go through to the photo.
 */
public class beauty_appmart_MyImageViewDrawableOverlay extends View {
    /**
     * The radius in pixels of both the drawn dot and the tap area that removes a sticker.
     */
    private static final float REMOVE_RADIUS = 14;
    private final Paint removePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private beauty_appmart_EffectUtil.Sticker dragged;
    private float lastX, lastY;

    public beauty_appmart_MyImageViewDrawableOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        removePaint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        beauty_appmart_EffectUtil.drawStickers(canvas);
        for (beauty_appmart_EffectUtil.Sticker sticker : beauty_appmart_EffectUtil.stickers)
            canvas.drawCircle(sticker.rect.right, sticker.rect.top, REMOVE_RADIUS, removePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Walks from the end of the list, the top of the drawing, so a sticker lying
                // underneath never takes the touch from one above it.
                for (int i = beauty_appmart_EffectUtil.stickers.size() - 1; i >= 0; i--) {
                    beauty_appmart_EffectUtil.Sticker sticker = beauty_appmart_EffectUtil.stickers.get(i);
                    RectF r = sticker.rect;
                    // The dot is tested before the body for each sticker, so a tap on the dot's
                    // inner part removes rather than drags. For example, with the corner at (300,
                    // 100), a tap at (310, 108) is 12.8 away, inside 14, and removes the sticker.
                    if (Math.hypot(x - r.right, y - r.top) <= REMOVE_RADIUS) {
                        beauty_appmart_EffectUtil.removeSticker(sticker);
                        invalidate();
                        return true;
                    }
                    if (r.contains(x, y)) {
                        dragged = sticker;
                        lastX = x;
                        lastY = y;
                        return true;
                    }
                }
                // Returning false on the down means this view gets no more events from that
                // gesture, which then reaches the photo underneath.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    // Offsets by the step since the previous event, not since the down, then
                    // stores the point for the next step.
                    dragged.rect.offset(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                // Moves are claimed even when nothing is dragged, but they arrive only after a
                // down that returned true.
                return true;
            default:
                // Up, cancel and any other action end the drag.
                dragged = null;
                return true;
        }
    }
}
