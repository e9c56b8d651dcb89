/*
 * Holds process-wide static state: one shared Bitmap, a capture site value, and a fixed list of
 * app entries. The static initializer builds that list once, when the class is first loaded.
 * setBitmap recycles the bitmap it held before storing the new one, so this holder keeps at most
 * one bitmap alive.
 */
package com.zennefen.photoeditorplus;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class beauty_appmart_Session {
    /**
     * Assign through setBitmap so the old bitmap is recycled. Any other reference to the old
     * bitmap becomes unusable once it is replaced.
     */
    public static Bitmap bitmap;
    /**
     * This list is public and mutable. Its entries keep the order in which they are added below.
     */
    public static List<beauty_appmart_AppTO> apps = new ArrayList<>();
    public static beauty_appmart_Constant.CAPTURE_SITE SITE;
    private static final String TAG = beauty_appmart_Session.class.getSimpleName();

    static {
        // Each entry gets a display name, a package-style id, an icon drawable and a background
        // color string in #AARRGGBB form.
        beauty_appmart_AppTO photoGrid = new beauty_appmart_AppTO();
        photoGrid.name = "Photo Grid";
        photoGrid.id = "com.cv.camera.collage";
        photoGrid.ic = R.drawable.squadappzone_ic_collage_app;
        photoGrid.bg = "#5020ca7c";

        apps.add(photoGrid);

        beauty_appmart_AppTO selfie = new beauty_appmart_AppTO();
        selfie.name = "Selfie";
        selfie.id = "com.ca.photo.live.selfie";
        selfie.ic = R.drawable.squadappzone_ic_selfie;
        selfie.bg = "#502d88ef";

        apps.add(selfie);

        beauty_appmart_AppTO videoEditor = new beauty_appmart_AppTO();
        videoEditor.name = "Video Editor";
        videoEditor.id = "com.cv.camera.video.editor";
        videoEditor.ic = R.drawable.squadappzone_ic_video;
        videoEditor.bg = "#50d7ab19";

        apps.add(videoEditor);

        beauty_appmart_AppTO fashionEditor = new beauty_appmart_AppTO();
        fashionEditor.name = "Fashion Editor";
        fashionEditor.id = "com.cv.camera.editor";
        fashionEditor.ic = R.drawable.squadappzone_ic_editor;
        fashionEditor.bg = "#502d88ef";

        apps.add(fashionEditor);

        beauty_appmart_AppTO inpaint = new beauty_appmart_AppTO();
        inpaint.name = "Inpaint";
        inpaint.id = "com.cv.camera.inpaint";
        inpaint.ic = R.drawable.squadappzone_ic_inpaint;
        inpaint.bg = "#5020ca7c";

        apps.add(inpaint);

        beauty_appmart_AppTO warp = new beauty_appmart_AppTO();
        warp.name = "Warp";
        warp.id = "com.cv.camera.warp";
        // Warp reuses the Inpaint icon.
        warp.ic = R.drawable.squadappzone_ic_inpaint;
        warp.bg = "#5020ca7c";

        apps.add(warp);


        beauty_appmart_AppTO artPhoto = new beauty_appmart_AppTO();
        artPhoto.name = "Art Photo";
        artPhoto.id = "com.ca.photo.live.art";
        artPhoto.ic = R.drawable.squadappzone_ic_art;
        artPhoto.bg = "#5020ca7c";

        apps.add(artPhoto);
    }

    public static void setBitmap(Bitmap bmp) {
        try {
            // If bmp is the same object as the current bitmap, it is recycled here and then stored
            // again.
            if (bitmap != null) {
                bitmap.recycle();
            }
            bitmap = bmp;
        } catch (Exception ex) {
            // If recycle throws, the assignment is skipped and bitmap keeps its old value.
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }


}
