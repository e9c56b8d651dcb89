/*
 * Stand-in for org.wysaid's ImageGLSurfaceView, a GPU filter renderer whose native library can't
 * load here. It renders nothing: a result is a copy of the bitmap set before the query, unfiltered,
 * handed back on the main looper in call order.
 */
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class ImageGLSurfaceView extends View {

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bmp);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnSurfaceCreatedCallback surfaceCreatedCallback;
    private Bitmap bitmap;

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        surfaceCreatedCallback = callback;
    }

    /** The surface counts as created each time the view is attached to a window. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (surfaceCreatedCallback != null)
            surfaceCreatedCallback.surfaceCreated();
    }

    public void setImageBitmap(Bitmap bmp) {
        bitmap = bmp;
    }

    public void setFilterWithConfig(String config) {
    }

    public void getResultBitmap(final QueryResultBitmapCallback callback) {
        final Bitmap result = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.get(result);
            }
        });
    }
}
