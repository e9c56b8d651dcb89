/*
 * Stand-in for org.wysaid's CameraRecordGLSurfaceView (a filtered camera preview that records and
 * takes pictures); no device is here, so a picture is a blank frame of the set picture size.
 */
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.util.AttributeSet;

public class CameraRecordGLSurfaceView extends CameraGLSurfaceView {

    public CameraRecordGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A null config means no filter. */
    public void setFilterWithConfig(String config) {
    }

    public void release(Runnable releaseOKCallback) {
    }

    public void takePicture(final TakePictureCallback callback, Camera.ShutterCallback shutterCallback,
                            String config, float intensity, boolean isFrontMirror) {
        final Bitmap frame = Bitmap.createBitmap(pictureWidth, pictureHeight, Bitmap.Config.ARGB_8888);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.takePictureOK(frame);
            }
        });
    }
}
