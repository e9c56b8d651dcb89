/*
 * Stand-in for org.wysaid's CameraGLSurfaceView, a camera preview drawn by a GPU renderer; no
 * device or native library is here. It keeps the picture size and shows nothing.
 */
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import org.wysaid.camera.CameraInstance;

public class CameraGLSurfaceView extends View {

    public interface TakePictureCallback {
        void takePictureOK(Bitmap bmp);
    }

    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected int pictureWidth = 480, pictureHeight = 640;

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void presetCameraForward(boolean isBackCamera) {
    }

    public void setFitFullView(boolean fit) {
    }

    public void setPictureSize(int width, int height, boolean isBigger) {
        pictureWidth = width;
        pictureHeight = height;
    }

    public CameraInstance cameraInstance() {
        return CameraInstance.getInstance();
    }

    public void switchCamera() {
    }

    /** No lens can focus here: the callback always hears of a failure, later on the main looper. */
    public void focusAtPoint(float x, float y, final Camera.AutoFocusCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onAutoFocus(false, null);
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
