/*
 * Interface for objects that supply a Bitmap through getBitmap.
 */
package com.zennefen.photoeditorplus.imagezoom.graphics;

import android.graphics.Bitmap;

public interface beauty_appmart_IBitmapDrawable {
	Bitmap getBitmap();
}
