/*
 * Shows a one-time rating prompt. showRateDialog reads a "dontshowagain" flag from the private
 * "apprater" preferences and shows the dialog only while the flag is unset. OK opens the store
 * page and sets the flag; Cancel only dismisses, so the prompt returns on the next call.
 */
package com.zennefen.photoeditorplus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

public class beauty_appmart_AppRater extends Activity {
    /**
     * Reassigned on every showRateDialog call, and the OK handler uses whichever editor was set
     * last.
     */
    static SharedPreferences.Editor editor;

    public static void openMarket(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    @SuppressLint("WrongConstant")
    public static void showRateDialog(final Context context) {

        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        editor = prefs.edit();
        boolean dontShowAgain = prefs.getBoolean("dontshowagain", false);

        if (!dontShowAgain) {

            final Dialog d = new Dialog(context);
            d.setContentView(R.layout.beauty_appmart_ratedialog);
            Button ok = d.findViewById(R.id.ok);
            Button cancel = d.findViewById(R.id.cancle);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMarket(context);
                    if (editor != null) {
                        editor.putBoolean("dontshowagain", true);
                        // commit writes synchronously, so the flag is stored before the dialog
                        // closes.
                        editor.commit();
                    }
                    d.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    d.dismiss();

                }
            });

            d.show();
        }

    }
}
