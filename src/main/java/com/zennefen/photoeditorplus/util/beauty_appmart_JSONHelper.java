/*
 * Reads the frame.json asset into a UTF-8 string, returning null after logging if the asset cannot
 * be opened or read.
 */
package com.zennefen.photoeditorplus.util;

import android.app.Activity;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class beauty_appmart_JSONHelper {
    private static final String TAG = "beauty_appmart_JSONHelper";

    public static String loadJSONFromAsset(Activity activity) {
        String json = null;
        try {

            InputStream is = activity.getAssets().open("frame.json");
            // The buffer is sized from available() and filled by one read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
            return null;
        }
        return json;
    }
}
