/*
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): what every ad
 * here does. Each load answers "no fill" later on the main looper, never at once, to the listener
 * set by then, unless the ad is destroyed first; no ad is ever loaded.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class NoFillAd implements Ad {

    AdListener listener;

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onError(NoFillAd.this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void destroy() {
        listener = null;
    }
}
