/*
 * Static Activity and Bitmap helpers: screen size, launching an image picker and decoding its
 * result, loading and scaling bitmaps, finding the front camera, rendering a TextView to a bitmap,
 * and mirroring a bitmap. Most methods catch their own exceptions, log them and return a fallback
 * (null, the input bitmap, or -1). The Intent returned for showFileChooser's request code carries
 * the Uri that getFileFromChooser opens.
 */
package com.zennefen.photoeditorplus.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;

public class beauty_appmart_Util {

    public enum Direction {
        VERTICAL, HORIZONTAL;
    }

    public static int[] getDisplaySize(Activity activity) {
        int[] size = new int[2];

        Display display = activity.getWindowManager().getDefaultDisplay();

        Point screenSize = new Point();
        int screenWidth;
        int screenHeight;
        // Same fallback as the other getDisplaySize: without getSize, getWidth and getHeight are
        // used; index 0 is width, 1 is height.
        try {
            display.getSize(screenSize);
            screenWidth = screenSize.x;
            screenHeight = screenSize.y;
        } catch (NoSuchMethodError e) {
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
        }

        size[0] = screenWidth;
        size[1] = screenHeight;
        return size;
    }

    @SuppressLint("WrongConstant")
    public static void showFileChooser(Activity act, int result) {
        // Asks for any openable image content; createChooser lets the user pick which app supplies
        // it.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            act.startActivityForResult(Intent.createChooser(intent,
                    "Complete action using "), result);
        } catch (ActivityNotFoundException ex) {
            // When no app can handle the Intent, a short toast is shown instead of throwing.
            Toast.makeText(act, "Please install a File Manager.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    public static Bitmap getFileFromChooser(Intent data, Activity act) {
        Bitmap bm = null;
        try {
            // Any exception while opening or decoding is logged and null is returned.
            InputStream stream = act.getContentResolver().openInputStream(
                    data.getData());
            bm = BitmapFactory.decodeStream(stream);
            stream.close();
        } catch (Exception e2) {
            Log.e("getFileFromChooser ", "getFileFromChooser ", e2);
        }

        return bm;
    }

    public static Bitmap getBitmapFromSDCard(String path) {
        Bitmap toReturn = null;
        try {
            // decodeFile itself returns null when the file cannot be decoded, so null comes back
            // in either case.
            toReturn = BitmapFactory.decodeFile(path);
        } catch (Exception e) {
            Log.e("getBitmapFromSDCard", Log.getStackTraceString(e));
        }

        return toReturn;
    }

    public static Bitmap getScaledBitmap(Bitmap b, int width, int height) {
        Bitmap bRet = b;
        try {
            // filter=false skips bilinear filtering; on an exception the original bitmap is
            // returned unscaled.
            bRet = Bitmap.createScaledBitmap(b, width, height, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bRet;
    }

    @SuppressLint("NewApi")
    public static int getFrontCameraId() {
        int camId = -1;
        try {
            Camera.CameraInfo ci = new Camera.CameraInfo();

            // Stops at the first front-facing camera; -1 means none was found or the query threw.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, ci);
                if (ci.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    camId = i;
                    break;
                }
            }
        } catch (Exception e) {
            Log.e("getFrontCameraId ", "Exception ", e);
        }
        return camId;
    }

    public static Bitmap getBitmapTextView(TextView textView) {
        Bitmap toReturn = null;

        try {
            // Measuring with UNSPECIFIED lets the text take its natural size, which then sets the
            // bitmap size.
            textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int w = textView.getMeasuredWidth();
            int h = textView.getMeasuredHeight();

            Log.e("", "text w : " + w + " h : " + h);

            // createBitmap throws for a zero width or height, e.g. empty text with no padding, and
            // the catch then leaves null.
            toReturn = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            //Bind a canvas to it
            Canvas canvas = new Canvas(toReturn);
            //Lay the view out at its measured size and draw it
            textView.layout(0, 0, w, h);
            textView.draw(canvas);
        } catch (Exception e) {
            Log.e("", Log.getStackTraceString(e));
        }

        return toReturn;
    }

    /**
     * @param type flip type (0, 1, 2, 3)
     * @return flipped bitmap image
     */
    public static Bitmap flip(Bitmap src, int type) {
        Matrix matrix = new Matrix();
        // Any type outside 0 to 3 skips every case and keeps an identity matrix, so a filtered
        // same-size copy is returned; type 0 returns the same instance, not a copy.
        switch (type) {
            case 0:
                // no flip
                return src;
            case 1:
                // flip x
                matrix.preScale(-1.0f, 1.0f);
                break;
            case 2:
                // flip y
                matrix.preScale(1.0f, -1.0f);
                break;
            case 3:
                // flip x & y
                matrix.preScale(-1.0f, -1.0f);
                break;
        }
        // createBitmap places the mirrored result in a new bitmap of the source size, so the
        // negative scale about the origin needs no translation.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }
}
