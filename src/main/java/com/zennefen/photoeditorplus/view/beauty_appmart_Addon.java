package com.zennefen.photoeditorplus.view;

import android.graphics.Bitmap;

/**
 * One sticker: a drawable resource, or a bitmap (such as rendered text) with its own id.
 */
public class beauty_appmart_Addon {
    public final int id;
    public final Bitmap bitmap;

    public beauty_appmart_Addon(int drawableRes) {
        this(drawableRes, null);
    }

    public beauty_appmart_Addon(int id, Bitmap bitmap) {
        this.id = id;
        this.bitmap = bitmap;
    }
}
