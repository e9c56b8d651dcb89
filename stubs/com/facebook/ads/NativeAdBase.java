/*
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): a native ad; it never loads, so it has no texts.
 */
package com.facebook.ads;

import android.view.View;

import java.util.List;

public abstract class NativeAdBase extends NoFillAd {

    public void setAdListener(NativeAdListener adListener) {
        listener = adListener;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public void registerViewForInteraction(View view, AdIconView iconView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }
}
