/*
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): a native banner ad.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAdBase {

    public NativeBannerAd(Context context, String placementId) {
    }
}
