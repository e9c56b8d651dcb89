package com.zennefen.photoeditorplus;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Static state shared across the app for as long as the process lives.
 */
public class beauty_appmart_Session {
    public static Bitmap bitmap;
    public static List<beauty_appmart_AppTO> apps = new ArrayList<>();
    public static beauty_appmart_Constant.CAPTURE_SITE SITE;
    private static final String TAG = beauty_appmart_Session.class.getSimpleName();

    static {
        beauty_appmart_AppTO gallery = new beauty_appmart_AppTO();
        gallery.name = "Photo Grid";
        gallery.id = "com.cv.camera.collage";
        gallery.ic = R.drawable.squadappzone_ic_collage_app;
        gallery.bg = "#5020ca7c";

        apps.add(gallery);

        beauty_appmart_AppTO camera = new beauty_appmart_AppTO();
        camera.name = "Selfie";
        camera.id = "com.ca.photo.live.selfie";
        camera.ic = R.drawable.squadappzone_ic_selfie;
        camera.bg = "#502d88ef";

        apps.add(camera);

        beauty_appmart_AppTO video = new beauty_appmart_AppTO();
        video.name = "Video Editor";
        video.id = "com.cv.camera.video.editor";
        video.ic = R.drawable.squadappzone_ic_video;
        video.bg = "#50d7ab19";

        apps.add(video);

        beauty_appmart_AppTO editor = new beauty_appmart_AppTO();
        editor.name = "Fashion Editor";
        editor.id = "com.cv.camera.editor";
        editor.ic = R.drawable.squadappzone_ic_editor;
        editor.bg = "#502d88ef";

        apps.add(editor);

        beauty_appmart_AppTO beauty = new beauty_appmart_AppTO();
        beauty.name = "Inpaint";
        beauty.id = "com.cv.camera.inpaint";
        beauty.ic = R.drawable.squadappzone_ic_inpaint;
        beauty.bg = "#5020ca7c";

        apps.add(beauty);

        beauty_appmart_AppTO beauty2 = new beauty_appmart_AppTO();
        beauty2.name = "Warp";
        beauty2.id = "com.cv.camera.warp";
        beauty2.ic = R.drawable.squadappzone_ic_inpaint;
        beauty2.bg = "#5020ca7c";

        apps.add(beauty2);


        beauty_appmart_AppTO beauty3 = new beauty_appmart_AppTO();
        beauty3.name = "Art Photo";
        beauty3.id = "com.ca.photo.live.art";
        beauty3.ic = R.drawable.squadappzone_ic_art;
        beauty3.bg = "#5020ca7c";

        apps.add(beauty3);
    }

    /**
     * The previously held bitmap is recycled before it is replaced, so no other code may still
     * draw it. Passing the bitmap already held would recycle the new value as well. A null
     * argument just releases the old one.
     */
    public static void setBitmap(Bitmap bmp) {
        try {
            if (bitmap != null) {
                bitmap.recycle();
            }
            bitmap = bmp;
        } catch (Exception ex) {
            // A failure is logged only, and the field may then still hold the old bitmap.
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }


}
