/*
 * Runs the launcher screen's whole start-up in one pass of onCreate. It requests whichever of the
 * three permissions are still missing, starts the shared interstitial loading, hands the start to
 * the rate manager and wires the four buttons. Two listener classes carry the navigation: one
 * stores the chosen capture source in the editor's static session before opening it, the other
 * only opens a fixed screen. The permission request is not awaited, so the buttons are wired
 * whether or not it has been answered.
 */
package com.zennefen.photoeditorplus;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher and home screen: asks for the camera and storage permissions, loads the shared Google
 * interstitial, counts the start for the rate prompt and opens the four parts of the app.
 */
public class beauty_appmart_ActivityPermissions extends AppCompatActivity {

    /**
     * Each entry is checked separately. A first start asks for all three, and a later start asks
     * only for those not granted by then.
     */
    private static final String[] PERMISSIONS = {android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Shown by other screens when their own ads fail, once it has loaded.
     */
    public static InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beauty_appmart_activity_permissions);

        // Only missing permissions go into the request. When none are missing, no dialog opens and
        // the request code 1 is never used.
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        }
        if (!missing.isEmpty())
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 1);

        // Each creation of this screen replaces the static instance and starts a fresh load.
        // Screens that read it later get this one, which may still be loading.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        beauty_appmart_RateManager.manageRate(this);

        // The gallery and camera buttons open the same editor. Only the site stored first tells
        // the editor which source to launch.
        findViewById(R.id.gallery).setOnClickListener(new EditClickListener(beauty_appmart_Constant.CAPTURE_SITE.GALLERY));
        findViewById(R.id.camera).setOnClickListener(new EditClickListener(beauty_appmart_Constant.CAPTURE_SITE.CAMERA));
        findViewById(R.id.beauty_camera).setOnClickListener(new OpenClickListener(beauty_appmart_CameraActivity.class));
        findViewById(R.id.creations).setOnClickListener(new OpenClickListener(beauty_appmart_Creation.class));
    }

    /**
     * The editor reads Session.SITE first to pick between the gallery and the camera.
     */
    class EditClickListener implements View.OnClickListener {
        private final beauty_appmart_Constant.CAPTURE_SITE site;

        EditClickListener(beauty_appmart_Constant.CAPTURE_SITE site) {
            this.site = site;
        }

        @Override
        public void onClick(View v) {
            // Written before startActivity, so the editor's onCreate already sees the new value.
            beauty_appmart_Session.SITE = site;
            startActivity(new Intent(beauty_appmart_ActivityPermissions.this, beauty_appmart_ToolActivity.class));
        }
    }

    /**
     * Opens its screen with a plain intent and sets no session state.
     */
    class OpenClickListener implements View.OnClickListener {
        private final Class<?> screen;

        OpenClickListener(Class<?> screen) {
            this.screen = screen;
        }

        @Override
        public void onClick(View v) {
            startActivity(new Intent(beauty_appmart_ActivityPermissions.this, screen));
        }
    }
}
