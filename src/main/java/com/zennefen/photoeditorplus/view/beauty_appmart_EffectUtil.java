package com.zennefen.photoeditorplus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * The stickers placed over the photo, shared by the overlay that shows and moves them and by the
 * save that draws them into the picture.
 */
public class beauty_appmart_EffectUtil {

    public interface StickerCallback {
        void onRemoveSticker(beauty_appmart_Addon sticker);
    }

    static class Sticker {
        beauty_appmart_Addon addon;
        Drawable drawable;
        RectF rect;
        StickerCallback callback;
    }

    /**
     * In drawing order: the last one is on top.
     */
    static final List<Sticker> stickers = new ArrayList<>();

    /**
     * Places the sticker at its natural size in the middle of the overlay.
     */
    public static void addStickerImage(beauty_appmart_MyImageViewDrawableOverlay overlay, Context context, beauty_appmart_Addon addon, StickerCallback callback) {
        Sticker sticker = new Sticker();
        sticker.addon = addon;
        sticker.drawable = addon.bitmap != null ? new BitmapDrawable(context.getResources(), addon.bitmap)
                : context.getResources().getDrawable(addon.id);
        float w = sticker.drawable.getIntrinsicWidth(), h = sticker.drawable.getIntrinsicHeight();
        float x = (overlay.getWidth() - w) / 2, y = (overlay.getHeight() - h) / 2;
        sticker.rect = new RectF(x, y, x + w, y + h);
        sticker.callback = callback;
        stickers.add(sticker);
        overlay.invalidate();
    }

    static void removeSticker(Sticker sticker) {
        stickers.remove(sticker);
        sticker.callback.onRemoveSticker(sticker.addon);
    }

    /**
     * Draws the stickers where they stand on the overlay, whose corner is the canvas's corner.
     */
    public static void applyOnSave(Canvas canvas, beauty_appmart_MyImageViewDrawableOverlay overlay) {
        drawStickers(canvas);
    }

    static void drawStickers(Canvas canvas) {
        for (Sticker sticker : stickers) {
            RectF r = sticker.rect;
            sticker.drawable.setBounds((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
            sticker.drawable.draw(canvas);
        }
    }

    public static void clear() {
        stickers.clear();
    }
}
