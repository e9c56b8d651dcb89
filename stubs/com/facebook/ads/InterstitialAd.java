/*
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): a full-screen ad; it never loads, so there is nothing to show.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends NoFillAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        listener = adListener;
    }

    public boolean show() {
        return false;
    }
}
