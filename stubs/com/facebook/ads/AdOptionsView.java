/*
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): the AdChoices icon, a plain view.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {

    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        super(context);
    }
}
