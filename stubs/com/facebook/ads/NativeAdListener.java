/*
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): a native ad's listener.
 */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
