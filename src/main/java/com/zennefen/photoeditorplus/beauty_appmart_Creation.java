/*
 * Shows the files in the app's main directory as a two-column grid, with a Facebook native banner
 * and a full-screen interstitial around it. onCreate starts the banner load, starts the
 * interstitial load and opens a wait dialog. The wait dialog is closed by the interstitial's load
 * callback, by its error callback or by a 4000 ms timer, and an error also falls back to the
 * Google interstitial held by beauty_appmart_ActivityPermissions. Each onResume re-reads the
 * directory into imageList and attaches a fresh adapter. The handler and progressDialog are shared
 * by these callbacks, and onDestroy clears pending timers and destroys both ads.
 */
package com.zennefen.photoeditorplus;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class beauty_appmart_Creation extends AppCompatActivity {

    RecyclerView savedImageGrid;
    ArrayList<String> imageList = new ArrayList<>();

    private NativeAdLayout nativeAdLayout;
    private LinearLayout adViewBanner;
    private NativeBannerAd nativeBannerAd;


    private InterstitialAd interstitialAd;
    private AdView mAdView;
    private ProgressDialog progressDialog;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity. Both delayed dialog closes go through it.
     */
    private final Handler handler = new Handler();

    private void showInterstitial() {

        // Each call replaces the field with a new ad object, and onDestroy destroys only the one
        // held last; onCreate calls this method once.
        interstitialAd = new InterstitialAd(beauty_appmart_Creation.this, getString(R.string.fb_interstitial));
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("errorr", adError.getErrorMessage());
                // On a load failure the Google interstitial is tried instead, and the dialog
                // closes 2000 ms later rather than at once. For example, an error 1 s after
                // onCreate closes the dialog at about 3 s, before the 4000 ms timer fires.
                showGoogleInterstitial();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // cancel itself dismisses the dialog, so the dismiss that follows, and the
                        // 4000 ms timer if it fires later, meet a dialog that is already closed.
                        progressDialog.cancel();
                        progressDialog.dismiss();
                    }
                }, 2000);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("onAdLoaded", "Load");

                // The wait dialog is closed before show(), so it is not left open over the
                // interstitial.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {

                    progressDialog.cancel();
                    progressDialog.dismiss();
                    interstitialAd.show();


                }
            }

            @Override
            public void onAdClicked(Ad ad) {


            }

            @Override
            public void onLoggingImpression(Ad ad) {


            }
        });
    }
    private void showWaitDialog() {
        progressDialog = new ProgressDialog(beauty_appmart_Creation.this);
        progressDialog.setMessage("Please Wait Ad Loading...");
        // Cancelable, so the user can close it with back before any ad callback does.
        progressDialog.setCancelable(true);
        progressDialog.show();

        // Sets the upper bound on the wait: if neither ad callback has closed the dialog, this
        // closes it 4000 ms after it opens.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.cancel();
                progressDialog.dismiss();

            }
        }, 4000);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window feature requests must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.beauty_appmart_activity_creation);
        showBanner();
        // Called before showWaitDialog, which assigns progressDialog later in this same method. The
        // ad callbacks that close the dialog depend on that assignment.
        showInterstitial();
        showWaitDialog();
        savedImageGrid = findViewById(R.id.savedImageGrid);

        // No adapter is set here; onResume, which the lifecycle runs after every onCreate,
        // attaches one once the file list has been read.
        savedImageGrid.setLayoutManager(new GridLayoutManager(this, 2));
    }

    private void showGoogleInterstitial() {
        // Reads a static field owned by another activity. If that ad was never created or has not
        // finished loading, nothing is shown and no load is started here.
        if (beauty_appmart_ActivityPermissions.mInterstitialAd != null && beauty_appmart_ActivityPermissions.mInterstitialAd.isLoaded()) {

            beauty_appmart_ActivityPermissions.mInterstitialAd.show();
            Log.e("show","");
        }
        else {
            Log.e("not show","");

        }
    }

    void showBanner() {
        nativeBannerAd = new NativeBannerAd(beauty_appmart_Creation.this, getString(R.string.fb_native_banner));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("Banner Ad", adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Drops callbacks for any ad object other than the current field, and also returns
                // early when the field is null.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    // Ignore ads other than the current request
                    return;
                }
                // Inflate Native Banner Ad into Container
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();
    }

    private void inflateAd(NativeBannerAd nativeBannerAd) {

        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(beauty_appmart_Creation.this);
        // Inflate the Ad view.
        adViewBanner = (LinearLayout) inflater.inflate(R.layout.beauty_appmart_native_banner_ad_layout, nativeAdLayout, false);
        // Each run adds one more inflated banner to the container, once per accepted onAdLoaded.
        nativeAdLayout.addView(adViewBanner);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = adViewBanner.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(beauty_appmart_Creation.this, nativeBannerAd, nativeAdLayout);
        // The container is cleared before adding, so it holds exactly one options view, at index
        // 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adViewBanner.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adViewBanner.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adViewBanner.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adViewBanner.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adViewBanner.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(adViewBanner, nativeAdIconView, clickableViews);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The directory is re-read on every resume, so files added or removed while another screen
        // was in front show up on return. A new adapter is built over the refilled list each time.
        listImages();
        savedImageGrid.setAdapter(new beauty_appmart_CreationAdapter(this, imageList));

    }

    void listImages() {
        try {
            // Passing the list itself to removeAll removes every element, so the list is empty
            // before the refill.
            imageList.removeAll(imageList);

            File file = new File(beauty_appmart_Constant.MAIN_DIR);
            // listFiles returns null when the path is not a directory or an I/O error occurs.
            // Reading length then throws, the empty catch swallows it, and the grid stays empty.
            // Entries come in listFiles order, which is unsorted, and every entry is added without
            // checking its type.
            File[] allFiles = file.listFiles();
            if (allFiles.length > 0) {
                for (int i = 0; i < allFiles.length; i++) {
                    File currentFile = allFiles[i];
                    imageList.add(currentFile.getAbsolutePath());
                }

            }
        } catch (Exception e) {
        }
    }

    public void onClickBack(View view) {
        finish();
    }

    /**
     * The wait dialog and its pending closes go with the screen, and the ads call back no more.
     */
    @Override
    protected void onDestroy() {
        // A null token matches every pending callback, so both the 4000 ms and the 2000 ms closes
        // are removed.
        handler.removeCallbacksAndMessages(null);
        progressDialog.dismiss();
        interstitialAd.destroy();
        nativeBannerAd.destroy();
        super.onDestroy();
    }
}
