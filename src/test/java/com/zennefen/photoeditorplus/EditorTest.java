/*
 * Robolectric tests of the editor, ToolActivity, run with native graphics so bitmaps hold real
 * pixels. Each test clears the static state the editor keeps across instances (its bitmap and
 * stickers) as well as storage and preferences. It then opens the editor from the gallery or the
 * camera and answers the editor's request through the shadow activity. The test photo is split
 * into four colored quarters, so the quarter seen at a point of a cell, a turned picture or a
 * saved file shows how the photo was moved, flipped or scaled. Filters are observed by swapping
 * the static GL view for one that records each config string.
 */
package com.zennefen.photoeditorplus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zennefen.photoeditorplus.view.beauty_appmart_EffectUtil;
import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.wysaid.view.ImageGLSurfaceView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.zennefen.photoeditorplus.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /** Quarters of the test photo: top left, top right, bottom left, bottom right. */
    private static final int TL = Color.RED, TR = Color.BLUE, BL = Color.GREEN, BR = Color.YELLOW;

    private beauty_appmart_ToolActivity editor;
    /**
     * Filled by the recording GL view in openFourCellsAndRecordConfigs, in the order the editor
     * sends configs.
     */
    private final List<String> configs = new ArrayList<>();

    @Before
    public void cleanState() {
        // These fields are static and outlive one activity, so without this a test would see the
        // previous test's photo and stickers.
        beauty_appmart_ToolActivity.bitmap = null;
        beauty_appmart_EffectUtil.clear();
        TestSupport.freshStorage();
        PreferenceManager.getDefaultSharedPreferences(TestSupport.app()).edit().clear().commit();
    }

    private static Bitmap quarters(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint paint = new Paint();
        int[] colors = {TL, TR, BL, BR};
        for (int q = 0; q < 4; q++) {
            paint.setColor(colors[q]);
            // q % 2 picks the column and q / 2 the row. For q = 3 in a 400 x 300 bitmap, the
            // rectangle is (200, 150, 400, 300), the bottom right.
            c.drawRect(q % 2 * w / 2, q / 2 * h / 2, (q % 2 + 1) * w / 2, (q / 2 + 1) * h / 2, paint);
        }
        return b;
    }

    /** Opens the editor from the gallery and picks a 400 x 300 photo. */
    private void openWithPhoto() {
        beauty_appmart_Session.SITE = beauty_appmart_Constant.CAPTURE_SITE.GALLERY;
        editor = Robolectric.buildActivity(beauty_appmart_ToolActivity.class).setup().get();
        idle();
        // The editor starts the picker itself while being created. The test takes that request,
        // checks that it is a chooser under code 1 and answers it.
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(1, picker.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        pick(picker.intent);
    }

    private void pick(Intent pickerIntent) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG keeps the quarter colors exact, which JPEG would not.
        quarters(400, 300).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://photos/1");
        // The shadow resolver serves these bytes for the made-up content Uri, which the editor
        // opens when the result arrives.
        shadowOf(editor.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(editor).receiveResult(pickerIntent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    /** Lays the photo out in two columns of two rows, with a renderer that notes its configs. */
    private void openFourCellsAndRecordConfigs() throws Exception {
        openWithPhoto();
        openBox(R.id.mirror);
        tap(R.id.mirror_box_grid1, 3);
        // The GL view is a private static field, so it is replaced by reflection once the grid is
        // built. Later filter calls then land in configs instead of rendering.
        Field field = beauty_appmart_ToolActivity.class.getDeclaredField("_imageView");
        field.setAccessible(true);
        field.set(null, new ImageGLSurfaceView(editor, null) {
            @Override
            public void setFilterWithConfig(String config) {
                configs.add(config);
            }
        });
    }

    private void openBox(int menu) {
        editor.findViewById(menu).performClick();
        idle();
    }

    /** Taps item n of a box's list, as a finger would. */
    private void tap(int list, int n) {
        RecyclerView rv = editor.findViewById(list);
        // Scrolling first makes the holder exist before lookup; idling after the click lets posted
        // work finish.
        rv.scrollToPosition(n);
        idle();
        rv.findViewHolderForAdapterPosition(n).itemView.performClick();
        idle();
    }

    private static int pixel(ImageView cell, int x, int y) {
        // The cast relies on each cell showing a BitmapDrawable.
        return ((BitmapDrawable) cell.getDrawable()).getBitmap().getPixel(x, y);
    }

    private static ImageView cell(int i) {
        return (ImageView) beauty_appmart_ToolActivity.imageViews.get(i);
    }

    private Bitmap drawOverlay() {
        View overlay = beauty_appmart_ToolActivity.drawableOverlay;
        // Draws only the overlay into a transparent bitmap of its size, so any pixel it leaves
        // unpainted reads 0.
        Bitmap b = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
        overlay.draw(new Canvas(b));
        return b;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and event time are both now. Dispatching through the view runs its touch
        // handling as a finger would.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        idle();
    }

    @Test
    public void galleryPhotoIsScaledAndLaidOutInTheFirstGrid() {
        openWithPhoto();
        // The 400 x 300 pick is expected to be halved on load, so the scaling is checked by exact
        // size.
        assertEquals(200, beauty_appmart_ToolActivity.bitmap.getWidth());
        assertEquals(150, beauty_appmart_ToolActivity.bitmap.getHeight());
        assertEquals(1, beauty_appmart_ToolActivity.frameMirror.getChildCount());
        assertEquals(1, beauty_appmart_ToolActivity.imageViews.size());
        // A TL pixel at (0, 0) of the only cell shows the photo is neither flipped nor offset.
        assertEquals(TL, pixel(cell(0), 0, 0));
    }

    @Test
    public void cancellingThePickerClosesTheEditor() {
        beauty_appmart_Session.SITE = beauty_appmart_Constant.CAPTURE_SITE.GALLERY;
        editor = Robolectric.buildActivity(beauty_appmart_ToolActivity.class).setup().get();
        // With no photo yet, a cancelled first pick must finish the editor.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void cameraPhotoIsTurnedUprightByItsExifTag() throws Exception {
        File photo = new File(beauty_appmart_Constant.CAMERA_TMP_IMAGE_PATH);
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 400 x 200 JPEG whose EXIF tag is then set to a 90 degree turn; the stored pixels
            // stay landscape.
            quarters(400, 200).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        beauty_appmart_Session.SITE = beauty_appmart_Constant.CAPTURE_SITE.CAMERA;
        editor = Robolectric.buildActivity(beauty_appmart_ToolActivity.class).setup().get();
        ShadowActivity.IntentForResult camera = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(2, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera must be handed a content Uri from the file provider, not a file path.
        assertEquals("content", ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        // No data intent is returned: the editor must read the file it asked the camera to write.
        shadowOf(editor).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();

        Bitmap upright = beauty_appmart_ToolActivity.bitmap;
        // 400 x 200 halved is 200 x 100, and turned upright that becomes 100 x 200.
        assertEquals(100, upright.getWidth());
        assertEquals(200, upright.getHeight());
        // turned a quarter clockwise, the bottom left quarter comes to the top left
        assertColor(BL, upright.getPixel(10, 10));
        assertEquals(1, beauty_appmart_ToolActivity.imageViews.size());
    }

    @Test
    public void cameraPictureThatCannotBeReadLeavesTheEditorOpen() {
        File unreadable = new File(beauty_appmart_Constant.CAMERA_TMP_IMAGE_PATH);
        unreadable.delete();
        unreadable.mkdirs(); // a folder where the picture should be: opening it fails
        beauty_appmart_Session.SITE = beauty_appmart_Constant.CAPTURE_SITE.CAMERA;
        editor = Robolectric.buildActivity(beauty_appmart_ToolActivity.class).setup().get();
        try {
            shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, null);
            idle();
        } finally {
            // Removed even if handling the result throws, so later tests can write the camera file
            // again.
            unreadable.delete();
        }
        assertFalse(editor.isFinishing());
    }

    @Test
    public void mirrorItemRebuildsTheGridWithItsCellsAndFlips() {
        openWithPhoto();
        openBox(R.id.mirror);
        tap(R.id.mirror_box_grid1, 3); // two columns of two rows; mirror 0, 2, 1, 3
        LinearLayout frameMirror = beauty_appmart_ToolActivity.frameMirror;
        assertEquals(2, frameMirror.getChildCount());
        assertEquals(2, ((ViewGroup) frameMirror.getChildAt(1)).getChildCount());
        assertEquals(4, beauty_appmart_ToolActivity.photoAttachers.size());
        // Each column's layout width is half of ToolActivity.width.
        assertEquals(beauty_appmart_ToolActivity.width / 2, frameMirror.getChildAt(0).getLayoutParams().width);
        // Each cell's corner pixel reveals its flip: TL means unflipped, BL flipped top to bottom,
        // TR flipped left to right, and BR flipped both ways.
        assertEquals(Arrays.asList(TL, BL, TR, BR), Arrays.asList(pixel(cell(0), 0, 0), pixel(cell(1), 0, 0), pixel(cell(2), 0, 0), pixel(cell(3), 0, 0)));

        tap(R.id.mirror_box_grid1, 30); // type 2: two columns with margins
        assertEquals(2, beauty_appmart_ToolActivity.imageViews.size());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) frameMirror.getChildAt(0).getLayoutParams();
        int width = beauty_appmart_ToolActivity.width, height = beauty_appmart_ToolActivity.height;
        // The expected values use the same int truncation. For example, a width of 500 gives a
        // left margin of 20 and a column width of 250 - 40 = 210.
        assertEquals((int) (width * 0.04), params.leftMargin);
        assertEquals((int) (height * 0.06), params.topMargin);
        assertEquals(width / 2 - 2 * params.leftMargin, params.width);
        assertTrue(frameMirror.getBackground() instanceof BitmapDrawable);
    }

    private static float translateX(int i) {
        float[] values = new float[9];
        // The horizontal translation of a cell's display matrix, which is the attacher's current
        // pan.
        beauty_appmart_ToolActivity.photoAttachers.get(i).getDisplayMatrix().getValues(values);
        return values[Matrix.MTRANS_X];
    }

    @Test
    public void dragInOneCellMovesEveryCellByItsSign() {
        openWithPhoto();
        openBox(R.id.mirror);
        tap(R.id.mirror_box_grid1, 1); // two columns, the right one flipped: signX 1, -1
        float before0 = translateX(0), before1 = translateX(1);
        View left = cell(0);
        // Moves of 20 px across and 2 px down make the drag horizontal under the attacher's
        // larger-move rule, so only x translations are compared.
        touch(left, MotionEvent.ACTION_DOWN, 40, 100);
        touch(left, MotionEvent.ACTION_MOVE, 60, 102);
        touch(left, MotionEvent.ACTION_MOVE, 80, 104);
        touch(left, MotionEvent.ACTION_UP, 80, 104);
        float moved = translateX(0) - before0;
        assertNotEquals(0, moved, 0.01);
        // The flipped cell, with signX -1, must move the same distance the other way.
        assertEquals(-moved, translateX(1) - before1, 0.01);
    }

    @Test
    public void singleEffectGivesEveryCellTheFilterAndItsResult() throws Exception {
        openFourCellsAndRecordConfigs();
        editor.findViewById(R.id.fx_single).performClick();
        List<Bitmap> before = new ArrayList<>();
        for (int i = 0; i < 4; i++)
            before.add(((BitmapDrawable) cell(i).getDrawable()).getBitmap());
        openBox(R.id.fx);
        tap(R.id.color_box_grid1, 5);
        // Single mode sends the tapped filter to the renderer once per cell, so four copies of
        // FILTER_STR[5].
        assertEquals(Collections.nCopies(4, beauty_appmart_Constant.FILTER_STR[5]), configs);
        for (int i = 0; i < 4; i++) {
            assertNotSame(before.get(i), ((BitmapDrawable) cell(i).getDrawable()).getBitmap());
            // The bitmap object must be new, yet its corner color unchanged, since the recording
            // view applies no filter.
            assertEquals(before.get(i).getPixel(0, 0), pixel(cell(i), 0, 0));
        }
    }

    @Test
    public void multiEffectGivesNeighbouringFiltersBackwardsNearTheEnd() throws Exception {
        openFourCellsAndRecordConfigs();
        editor.findViewById(R.id.fx_multi).performClick();
        int selected = editor.getResources().getColor(R.color.ui_selection_bg);
        // Choosing multi gives its button the selection color and takes that color away from
        // single.
        assertEquals(selected, ((android.graphics.drawable.ColorDrawable) editor.findViewById(R.id.fx_multi).getBackground()).getColor());
        assertNotEquals(selected, ((android.graphics.drawable.ColorDrawable) editor.findViewById(R.id.fx_single).getBackground()).getColor());
        openBox(R.id.fx);
        String[] f = beauty_appmart_Constant.FILTER_STR;
        tap(R.id.color_box_grid1, 5);
        // Multi gives cell i the filter at the tapped position plus i: 5, 6, 7, 8.
        assertEquals(Arrays.asList(f[5], f[6], f[7], f[8]), configs);
        configs.clear();
        tap(R.id.color_box_grid1, 27); // 4 + 27 > 30
        // Near the end, it counts backwards instead. From 27 the cells get 27, 26, 25, 24, so no
        // index passes the last of the 30 filters.
        assertEquals(Arrays.asList(f[27], f[26], f[25], f[24]), configs);
        editor.findViewById(R.id.fx_single).performClick();
    }

    @Test
    public void frameItemSetsItsPictureAndTheFirstClearsIt() {
        openWithPhoto();
        openBox(R.id.frame);
        tap(R.id.frame_box_grid1, 3);
        BitmapDrawable frame = (BitmapDrawable) beauty_appmart_ToolActivity.frameWrapper.getBackground();
        // The frame background's pixel at (12, 150) must match the same pixel of asset fr/3.png,
        // so item 3 must load that file.
        assertEquals(beauty_appmart_ImageManager.getBitmapFromAsset(editor, "fr/3.png").getPixel(12, 150), frame.getBitmap().getPixel(12, 150));
        tap(R.id.frame_box_grid1, 0);
        // Item 0 stands for no frame and removes the background.
        assertNull(beauty_appmart_ToolActivity.frameWrapper.getBackground());
    }

    @Test
    public void stickerIsAddedDraggedAndRemoved() {
        openWithPhoto();
        openBox(R.id.sticker);
        RecyclerView grid = editor.findViewById(R.id.sticker_box_grid);
        // The default tab lists 57 stickers; the common tab then switches the grid to 9.
        assertEquals(57, grid.getAdapter().getItemCount());
        editor.findViewById(R.id.st_common).performClick();
        idle();
        assertEquals(9, grid.getAdapter().getItemCount());
        tap(R.id.sticker_box_grid, 2);
        // Choosing a sticker also closes the box.
        assertEquals(View.GONE, editor.findViewById(R.id.sticker_box).getVisibility());

        // A pixel of the sticker resource, expected at the overlay's center because new stickers
        // are centered.
        int sticker = BitmapFactory.decodeResource(editor.getResources(), R.drawable.squadappzone_ic_st_c3).getPixel(24, 24);
        View overlay = beauty_appmart_ToolActivity.drawableOverlay;
        int cx = overlay.getWidth() / 2, cy = overlay.getHeight() / 2;
        assertEquals(sticker, drawOverlay().getPixel(cx, cy));

        touch(overlay, MotionEvent.ACTION_DOWN, cx, cy);
        // A 60 px move right offsets the sticker's rectangle by exactly 60, so the same pixel
        // shows at cx + 60 and its old spot turns transparent.
        touch(overlay, MotionEvent.ACTION_MOVE, cx + 60, cy);
        touch(overlay, MotionEvent.ACTION_UP, cx + 60, cy);
        assertEquals(sticker, drawOverlay().getPixel(cx + 60, cy));
        assertEquals(0, drawOverlay().getPixel(cx, cy));

        touch(overlay, MotionEvent.ACTION_DOWN, cx + 60 + 22, cy - 22); // the remove dot
        touch(overlay, MotionEvent.ACTION_UP, cx + 60 + 22, cy - 22);
        // Equal to a new blank bitmap means nothing is left on the overlay, neither sticker nor
        // dot.
        assertTrue(drawOverlay().sameAs(Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void acceptedTextBecomesAStickerInItsFontAndColourAndBlankTextDoesNot() {
        openWithPhoto();
        openBox(R.id.text);
        EditText text = editor.findViewById(R.id.text_view);
        editor.findViewById(R.id.font).performClick();
        GridView fonts = editor.findViewById(R.id.font_box_grid);
        assertEquals(View.VISIBLE, fonts.getVisibility());
        android.graphics.Typeface first = text.getTypeface();
        // Calls the grid's item listener for position 1 as a tap would, with a null view.
        fonts.performItemClick(null, 1, 1);
        assertNotSame(first, text.getTypeface());
        ColorPicker picker = editor.findViewById(R.id.text_color);
        // The picker's listener is invoked directly rather than by touching the color wheel.
        picker.getOnColorChangedListener().onColorChanged(Color.GREEN);
        assertEquals(Color.GREEN, text.getCurrentTextColor());

        // A snapshot before any text, so a blank accept can be compared against it.
        Bitmap empty = drawOverlay();
        text.setText("   ");
        editor.findViewById(R.id.accept).performClick();
        // Blank text is cleared but adds no sticker: the overlay still equals the snapshot.
        assertEquals("", text.getText().toString());
        assertTrue(drawOverlay().sameAs(empty));

        text.setText("Hello");
        editor.findViewById(R.id.accept).performClick();
        assertEquals("", text.getText().toString());
        Bitmap withText = drawOverlay();
        // Scans for any pure green pixel, because where the text lands and how it is drawn are not
        // pinned down here.
        boolean green = false;
        for (int x = 0; x < withText.getWidth() && !green; x++)
            for (int y = 0; y < withText.getHeight() && !green; y++)
                green = withText.getPixel(x, y) == Color.GREEN;
        assertTrue(green);
    }

    private static void assertColor(int expected, int actual) {
        // Allows a difference of up to 39 per channel, enough for JPEG compression and scaling;
        // alpha is not compared.
        assertTrue(Integer.toHexString(actual) + " is not near " + Integer.toHexString(expected),
                Math.abs(Color.red(expected) - Color.red(actual)) < 40
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }

    @Test
    public void saveOfflineDrawsCellsFrameAndStickerAndOpensTheShareScreen() {
        ConnectivityManager cm = (ConnectivityManager) TestSupport.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network puts the device offline for this save.
        shadowOf(cm).setActiveNetworkInfo(null);
        // With the counter at 4, the save must write G5.jpeg and store 5.
        PreferenceManager.getDefaultSharedPreferences(TestSupport.app()).edit().putInt("PHOTO_ID", 4).commit();
        openWithPhoto();
        openBox(R.id.frame);
        tap(R.id.frame_box_grid1, 3);
        openBox(R.id.sticker);
        editor.findViewById(R.id.st_common).performClick();
        idle();
        tap(R.id.sticker_box_grid, 2);

        editor.findViewById(R.id.save).performClick();
        String path = beauty_appmart_Constant.MAIN_DIR + "/G5.jpeg";
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(TestSupport.app()).getInt("PHOTO_ID", 0));
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(certificate_rapid_ShareImageActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(path, share.getStringExtra("PATH_KEY"));

        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved size is not fixed, so points are fractions of it: the center holds the
        // sticker, 12/300 of the width at mid height holds the asset's frame pixel, and the
        // quarter centers hold the photo.
        int w = saved.getWidth(), h = saved.getHeight();
        assertColor(BitmapFactory.decodeResource(editor.getResources(), R.drawable.squadappzone_ic_st_c3).getPixel(24, 24), saved.getPixel(w / 2, h / 2));
        Bitmap frame = beauty_appmart_ImageManager.getBitmapFromAsset(editor, "fr/3.png");
        assertColor(frame.getPixel(12, 150), saved.getPixel(w * 12 / 300, h / 2));
        assertColor(TL, saved.getPixel(w / 4, h / 4));
        assertColor(BR, saved.getPixel(w * 3 / 4, h * 3 / 4));
    }

    @Test
    public void saveOnlineWaitsBehindTheAdDialogUntilItsCloseIcon() throws Exception {
        openWithPhoto();
        editor.findViewById(R.id.save).performClick();
        // The network is left at its default here, so the save first shows a dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        idle();
        // By the time the looper idles, no ad has loaded and its container is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.native_ad_container).getVisibility());
        View close = dialog.findViewById(R.id.icClose);
        assertEquals(View.GONE, close.getVisibility());
        // Polls up to 200 times at 50 ms, about ten seconds, for the close icon to appear; the
        // progress bar must be gone by then.
        for (int i = 0; i < 200 && close.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(View.GONE, dialog.findViewById(R.id.progressBar).getVisibility());
        close.performClick();
        assertFalse(dialog.isShowing());
        // Preferences were cleared in setup, so this first save is G1.jpeg.
        assertTrue(new File(beauty_appmart_Constant.MAIN_DIR + "/G1.jpeg").exists());
    }

    @Test
    public void settingListShowsTheAppsAndOpensTheirMarketPage() {
        openWithPhoto();
        editor.findViewById(R.id.setting).performClick();
        LinearLayout box = editor.findViewById(R.id.setting_box);
        assertEquals(View.VISIBLE, box.getVisibility());
        ListView list = editor.findViewById(R.id.listView);
        assertEquals(7, list.getAdapter().getCount());
        list.performItemClick(null, 2, 2);
        // Only the started intent's data is checked; no activity actually runs.
        assertEquals("market://details?id=com.cv.camera.video.editor", shadowOf(editor).getNextStartedActivity().getDataString());
        box.getChildAt(1).performClick(); // Close
        assertEquals(View.GONE, box.getVisibility());
    }

    @Test
    public void quitAsksFirstAndUpPicksAgain() {
        openWithPhoto();
        editor.onBackPressed();
        AlertDialog quit = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button of the quit dialog keeps the editor open.
        quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(editor.isFinishing());

        View first = cell(0);
        editor.findViewById(R.id.up).performClick();
        // Once a photo is shown, cancelling a new pick must not close the editor, unlike the first
        // pick.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(editor.isFinishing());

        editor.findViewById(R.id.up).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(1, picker.requestCode);
        pick(picker.intent);
        // A fresh pick rebuilds the cells, so cell 0 is a new view.
        assertNotSame(first, cell(0));

        // Home asks the same question, and the positive button finishes the editor.
        editor.findViewById(R.id.home).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void screenShotIsSavedAndShared() {
        openWithPhoto();
        // The shot covers the whole window's decor view at its width and is saved as the first
        // numbered creation.
        editor.makeScreenShot();
        String path = beauty_appmart_Constant.MAIN_DIR + "/G1.jpeg";
        Bitmap shot = BitmapFactory.decodeFile(path);
        assertEquals(editor.getWindow().getDecorView().getWidth(), shot.getWidth());
        assertEquals(path, shadowOf(editor).getNextStartedActivity().getStringExtra("PATH_KEY"));
    }
}
