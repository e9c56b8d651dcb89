/*
 * Drives the home screen under Robolectric: start builds and sets up the permissions activity and
 * idles the main looper, and opened clicks a button and names the activity that click launched.
 * The tests check the permission request, the interstitial ad field, the RATE_COUNT start counter,
 * where each button leads and the session's capture site. rateDialogOnStart keeps starting new
 * home screens until the stored counter reaches a target and returns the rate dialog only if a new
 * one is showing, which pins the prompt to the 15th start and every fifth start after it.
 */
package com.zennefen.photoeditorplus;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.zennefen.photoeditorplus.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static beauty_appmart_ActivityPermissions start() {
        beauty_appmart_ActivityPermissions home = Robolectric.buildActivity(beauty_appmart_ActivityPermissions.class).setup().get();
        // Idling runs work posted during setup, so its effects are in place before the test looks.
        idle();
        return home;
    }

    private static String opened(beauty_appmart_ActivityPermissions home, int button) {
        home.findViewById(button).performClick();
        // getNextStartedActivity consumes the recorded intent, so each call sees only the launch
        // from its own click; a click that starts nothing gives null and this line throws.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeAsksPermissionsLoadsTheAdCountsTheStartAndOpensEachPart() {
        beauty_appmart_ActivityPermissions home = start();
        // containsAll lets the request carry further permissions as long as camera and write
        // storage are among them.
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions).containsAll(
                Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        assertNotNull(beauty_appmart_ActivityPermissions.mInterstitialAd);
        // A single setup raises the counter from 0 to 1.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(home).getInt("RATE_COUNT", 0));

        assertEquals(beauty_appmart_ToolActivity.class.getName(), opened(home, R.id.gallery));
        // Gallery and camera both open the same tool activity; only the session's capture site
        // tells them apart, so it is checked right after each click.
        assertEquals(beauty_appmart_Constant.CAPTURE_SITE.GALLERY, beauty_appmart_Session.SITE);
        assertEquals(beauty_appmart_ToolActivity.class.getName(), opened(home, R.id.camera));
        assertEquals(beauty_appmart_Constant.CAPTURE_SITE.CAMERA, beauty_appmart_Session.SITE);
        assertEquals(beauty_appmart_CameraActivity.class.getName(), opened(home, R.id.beauty_camera));
        assertEquals(beauty_appmart_Creation.class.getName(), opened(home, R.id.creations));
    }

    @Test
    public void grantedPermissionsAreNotAskedAgain() {
        // With all three granted up front, start must not request any permission at all.
        shadowOf(TestSupport.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    /** Starts the home screen until the given start, and gives the dialog shown on it, if any. */
    private static Dialog rateDialogOnStart(int n) {
        // Remembered so that a dialog shown by an earlier start is not taken for a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        // Counting from the stored RATE_COUNT relies on each start adding one: after 14 starts,
        // rateDialogOnStart(15) runs exactly one more, and if the counter already equals n nothing
        // starts.
        for (int i = PreferenceManager.getDefaultSharedPreferences(TestSupport.app()).getInt("RATE_COUNT", 0); i < n; i++)
            start();
        Dialog latest = ShadowDialog.getLatestDialog();
        // Gives null when no new dialog appeared or when the newest one is no longer showing.
        return latest != before && latest.isShowing() ? latest : null;
    }

    @Test
    public void rateOkOpensTheMarketAndIsNeverAskedAgain() {
        Dialog rate = rateDialogOnStart(15);
        assertNotNull(rate);
        rate.findViewById(R.id.ok).performClick();
        assertFalse(rate.isShowing());
        // The market intent is read from the application's record of started activities.
        Intent market = shadowOf(TestSupport.app()).getNextStartedActivity();
        assertEquals("market://details?id=com.zennefen.photoeditorplus", market.getDataString());
        // Accepting stores dontshowagain in the apprater preferences, and the next line checks
        // that starts up to the 20th then show no dialog.
        assertTrue(TestSupport.app().getSharedPreferences("apprater", 0).getBoolean("dontshowagain", false));
        assertNull(rateDialogOnStart(20));
    }

    @Test
    public void rateShowsOnTheFifteenthAndEveryFifthStartAfterUntilAccepted() {
        // Fourteen starts show nothing; the fifteenth shows the dialog, and the cancel button
        // closes it without stopping later prompts.
        assertNull(rateDialogOnStart(14));
        Dialog rate = rateDialogOnStart(15);
        rate.findViewById(R.id.cancle).performClick();
        assertFalse(rate.isShowing());
        // Starts 16 to 19 each get no dialog, while the 20th, five after the 15th, shows it again.
        for (int n = 16; n < 20; n++)
            assertNull(rateDialogOnStart(n));
        assertNotNull(rateDialogOnStart(20));
    }
}
