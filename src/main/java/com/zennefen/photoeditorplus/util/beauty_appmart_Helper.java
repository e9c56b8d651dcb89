/*
 * Static helpers for an Activity: reading screen size, reading and writing integers in the default
 * shared preferences, saving a Bitmap as a numbered JPEG, and reading a file path for a content
 * Uri. saveBitmap reads a stored counter, writes the next-numbered file, and only then stores the
 * new counter.
 */
package com.zennefen.photoeditorplus.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;

import com.zennefen.photoeditorplus.beauty_appmart_Constant;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class beauty_appmart_Helper {

    private static final String TAG = "beauty_appmart_Helper";

    public static int[] getDisplaySize(Activity activity) {
        int[] size = new int[2];

        Display display = activity.getWindowManager().getDefaultDisplay();

        Point screenSize = new Point();
        int screenWidth;
        int screenHeight;
        // getSize is tried first; if the runtime lacks it, the NoSuchMethodError branch falls back
        // to the older getWidth and getHeight.
        try {
            display.getSize(screenSize);
            screenWidth = screenSize.x;
            screenHeight = screenSize.y;
        } catch (NoSuchMethodError e) {
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
        }

        // Result order is width at index 0, height at index 1.
        size[0] = screenWidth;
        size[1] = screenHeight;
        return size;
    }

    public static int getSharedPrefIntValue(String key, Activity activity) {
        int toReturn = 0;
        // Any failure is logged and 0 is returned, the same value as an absent key, so callers
        // cannot tell the two apart.
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
            toReturn = sp.getInt(key, 0);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        return toReturn;
    }

    public static void setSharedPrefIntValue(String key, int value, Activity activity) {
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);

            SharedPreferences.Editor edt = sp.edit();
            edt.putInt(key, value);
            // commit writes synchronously; an exception is only logged, not passed to the caller.
            edt.commit();
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Return String Full File Path, or null if saving failed
     */
    public static String saveBitmap(Bitmap b, Activity activity) {
        String saveFullPath = null;
        try {

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            int filenum = sp.getInt(beauty_appmart_Constant.PHOTO_ID, 0);
            // The next file number is the stored counter plus one, e.g. a stored 4 gives a file
            // name ending in 5.jpg.
            filenum++;

            saveFullPath = beauty_appmart_Constant.MAIN_DIR + File.separator + beauty_appmart_Constant.FILE_PREF + filenum + ".jpg";

            File dir = new File(beauty_appmart_Constant.MAIN_DIR);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            Log.i(TAG, "saving Bitmap : " + saveFullPath);

            try (FileOutputStream fos = new FileOutputStream(saveFullPath);
                 BufferedOutputStream bos = new BufferedOutputStream(fos)) {

                // Quality 100 is the highest JPEG setting; try-with-resources closes both streams
                // even if compress or flush fails.
                b.compress(Bitmap.CompressFormat.JPEG, 100, bos);

                bos.flush();
            }

            // The counter is saved only after the write succeeds, so after an IOException the next
            // save reuses the same number.
            SharedPreferences.Editor edt = sp.edit();
            edt.putInt(beauty_appmart_Constant.PHOTO_ID, filenum);
            edt.commit();

            Log.i(TAG, "Bitmap " + saveFullPath + " saved!");
        } catch (IOException e) {
            Log.e(TAG, "Err when saving bitmap...");
            e.printStackTrace();
            return null;
        }

        return saveFullPath;
    }


    public static String getRealPathFromURI(Uri contentUri, Activity activity) {
        Cursor cursor = activity.getContentResolver().query(contentUri,
                null, null, null, null);
        // Reads the _data column of the first row only.
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndex("_data"));
        cursor.close();
        return path;

    }


}
