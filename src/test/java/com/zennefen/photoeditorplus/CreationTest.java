/*
 * Robolectric tests of My Creations and of the screen that shows one creation. Each test starts
 * from fresh storage. Pictures are written as small JPEGs straight into MAIN_DIR, with both .jpeg
 * and .jpg endings, and Glide's background decoding is waited out by polling. The wait dialog is
 * checked both when the ads fail and its time runs out, and when the activity is destroyed while
 * the dialog still shows.
 */
package com.zennefen.photoeditorplus;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static com.zennefen.photoeditorplus.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreationTest {

    @Before
    public void emptyFolder() {
        TestSupport.freshStorage();
    }

    private static beauty_appmart_Creation open() {
        beauty_appmart_Creation creation = Robolectric.buildActivity(beauty_appmart_Creation.class).setup().get();
        idle();
        return creation;
    }

    private static RecyclerView grid(beauty_appmart_Creation creation) {
        return creation.findViewById(R.id.savedImageGrid);
    }

    /**
     * Writes a blank 40 x 30 JPEG at quality 90. Only the file and its name matter to the screens,
     * not its content.
     */
    static String savePicture(String name) throws Exception {
        String path = beauty_appmart_Constant.MAIN_DIR + "/" + name;
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return path;
    }

    /** Glide decodes on its own threads. */
    static void waitForPicture(ImageView view) throws InterruptedException {
        // Polls up to 250 times with 20 ms sleeps, about five seconds, idling the main looper each
        // time so Glide's result can be delivered. On timeout it returns quietly and leaves the
        // failure to the caller's assertion.
        for (int i = 0; i < 250 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    @Test
    public void savedPicturesShowInTwoColumnsAndOpenOnTap() throws Exception {
        savePicture("G1.jpeg");
        String second = savePicture("G2.jpg");
        savePicture("G3.jpeg");
        beauty_appmart_Creation creation = open();
        RecyclerView grid = grid(creation);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // The grid's file order is not assumed. Cells are clicked in turn until a click is handled
        // and SavedImage names the second picture.
        int position = 0;
        while (!grid.findViewHolderForAdapterPosition(position).itemView.performClick()
                || !second.equals(beauty_appmart_Constant.SavedImage))
            position++;
        assertEquals(beauty_appmart_Last.class.getName(), shadowOf(creation).getNextStartedActivity().getComponent().getClassName());

        // Called directly with a null view; only the resulting finish is checked.
        creation.onClickBack(null);
        assertTrue(creation.isFinishing());
    }

    @Test
    public void missingFolderShowsNothing() {
        // Removes MAIN_DIR, so the screen has to list from a directory that does not exist.
        new File(beauty_appmart_Constant.MAIN_DIR).delete();
        assertEquals(0, grid(open()).getAdapter().getItemCount());
    }

    @Test
    public void failedAdsOnlyCloseTheWaitDialog() {
        beauty_appmart_Creation creation = open();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Advances the main looper's clock by five seconds without real waiting, running every
        // delayed task due by then, including the dialog's timed close.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(creation.isFinishing());
    }

    @Test
    public void leavingBeforeTheWaitDialogClosesTakesItAlong() {
        ActivityController<beauty_appmart_Creation> creation = Robolectric.buildActivity(beauty_appmart_Creation.class).setup();
        idle();
        Dialog wait = ShadowDialog.getLatestDialog();
        creation.pause().stop().destroy();
        // The dialog is taken before destroy and checked after, so only its dismissal during
        // teardown can make this pass.
        assertFalse(wait.isShowing());
    }

    @Test
    public void lastShowsTheChosenCreation() throws Exception {
        // SavedImage is static and is set before the activity is built, because onCreate reads it
        // there.
        beauty_appmart_Constant.SavedImage = savePicture("G4.jpeg");
        ActivityController<beauty_appmart_Last> last = Robolectric.buildActivity(beauty_appmart_Last.class).setup();
        ImageView image = last.get().findViewById(R.id.image);
        waitForPicture(image);
        assertNotNull(image.getDrawable());
    }
}
