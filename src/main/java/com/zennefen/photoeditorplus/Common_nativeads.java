/*
 * Builds one native ad for the unit named in the fb_native string and adds nothing to the screen
 * until the ad's listener reports back. On a load, a vertical pair of the advertiser name and a
 * call-to-action button is built in code and added to the given NativeAdLayout. On an error, both
 * containers are hidden, so callers should lay them out before calling.
 */
package com.zennefen.photoeditorplus;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

/**
 * The native ad of the save dialog. When it loads, its title and call to action are shown in the
 * Facebook container; when it fails, both ad containers are hidden.
 */
public class Common_nativeads {

    public void loadnative(final Activity activity, final NativeAdLayout nativeAdLayout, final LinearLayout adView) {
        // The ad is reachable only through this final local, which the listener captures. Each
        // call therefore makes a separate ad and a separate request.
        final NativeAd nativeAd = new NativeAd(activity, activity.getString(R.string.fb_native));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Native Ad", adError.getErrorMessage());
                // Both containers are hidden, not only the ad layout, so no empty frame is left
                // where the ad would stand.
                nativeAdLayout.setVisibility(View.GONE);
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The views are created from the activity itself, so the ad needs no layout
                // resource of its own.
                TextView title = new TextView(activity);
                title.setText(nativeAd.getAdvertiserName());
                Button callToAction = new Button(activity);
                callToAction.setText(nativeAd.getAdCallToAction());
                LinearLayout layout = new LinearLayout(activity);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.addView(title);
                layout.addView(callToAction);
                nativeAdLayout.addView(layout);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        });
        // The load starts only after the listener is set, so neither the load nor the error
        // callback can be missed.
        nativeAd.loadAd();
    }
}
