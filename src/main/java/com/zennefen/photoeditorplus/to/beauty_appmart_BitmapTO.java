/*
 * Plain holder pairing a Bitmap with an integer id, both public fields.
 */
package com.zennefen.photoeditorplus.to;

import android.graphics.Bitmap;

public class beauty_appmart_BitmapTO {

    public Bitmap bitmap;
    public int id;
}
