/*
 * Tests the share screen, which is opened with a picture path in the PATH_KEY extra. Before each
 * test freshStorage empties the main folder, so pictures saved by other tests don't carry over.
 * One test saves a picture through CreationTest, waits for it to reach the image view and checks
 * that the share button sends a JPEG as a content URI through a chooser; the other checks that an
 * empty path leaves the view blank and starts nothing.
 */
package com.zennefen.photoeditorplus;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Before
    public void emptyFolder() {
        TestSupport.freshStorage();
    }

    private static certificate_rapid_ShareImageActivity open(String path) {
        Intent intent = new Intent(TestSupport.app(), certificate_rapid_ShareImageActivity.class).putExtra("PATH_KEY", path);
        // setup takes the activity through create, start and resume, so its views exist and the
        // extra has been read before the test clicks.
        return Robolectric.buildActivity(certificate_rapid_ShareImageActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePictureAndSharesIt() throws Exception {
        certificate_rapid_ShareImageActivity share = open(CreationTest.savePicture("G1.jpeg"));
        ImageView image = share.findViewById(R.id.image);
        // The drawable is checked only after waitForPicture returns, since the picture may reach
        // the view after setup.
        CreationTest.waitForPicture(image);
        assertNotNull(image.getDrawable());

        share.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The chooser wraps the real send intent in EXTRA_INTENT, so action, type and stream are
        // read from the inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(beauty_appmart_Constant.MIME_JPG, send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must use the content scheme, not a file path.
        assertEquals("content", stream.getScheme());
    }

    @Test
    public void emptyPathShowsAndSharesNothing() {
        certificate_rapid_ShareImageActivity share = open("");
        share.findViewById(R.id.share).performClick();
        assertNull(((ImageView) share.findViewById(R.id.image)).getDrawable());
        // Null means the share click started nothing, not even a chooser.
        assertNull(shadowOf(share).getNextStartedActivity());
    }
}
