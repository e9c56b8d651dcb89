/*
 * Counts calls to manageRate in the default shared preferences and asks beauty_appmart_AppRater to
 * show its rating dialog once the count reaches RATE_MAX_COUNT, and then only on counts that are
 * multiples of RATE_STEP. Nothing else reads or resets the counter here.
 */
package com.zennefen.photoeditorplus;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class beauty_appmart_RateManager {
    private static final String TAG = beauty_appmart_RateManager.class.getSimpleName();

    public static void manageRate(final Activity activity) {
        try {
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            int showCount = prefs.getInt(beauty_appmart_Constant.RATE_COUNT_KEY, 0);
            showCount++;
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(beauty_appmart_Constant.RATE_COUNT_KEY, showCount);
            // commit writes synchronously, so the new count is stored before any dialog is shown.
            // The count keeps rising on every call, even past the threshold.
            editor.commit();
            if (showCount >= beauty_appmart_Constant.RATE_MAX_COUNT) {
                if (showCount % beauty_appmart_Constant.RATE_STEP == 0) {
                    // The dialog is posted to the UI thread, so manageRate may be called from a
                    // background thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            beauty_appmart_AppRater.showRateDialog(activity);
                        }
                    });
                }
            }
        } catch (Exception ex) {
            // Any failure, such as a null activity, is only logged and never reaches the caller.
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }


}
