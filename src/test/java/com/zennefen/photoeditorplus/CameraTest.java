/*
 * Robolectric tests of the camera screen, run with native graphics so saved bitmaps hold real
 * pixels. Each test starts from fresh storage with the shutter sound registered, then builds and
 * sets up the activity. The filter list, effect toggle, focus touch, camera switch and capture are
 * driven by real clicks, and the chosen filter is read back by reflection on the private
 * currentConfStr. The capture is checked end to end: the stored photo counter, the file it names,
 * its width and the share screen started with that path.
 */
package com.zennefen.photoeditorplus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;

import static com.zennefen.photoeditorplus.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {
    private beauty_appmart_CameraActivity camera;

    @Before
    public void open() {
        TestSupport.freshStorage();
        // Robolectric's media player shadow must know each data source before it is set. This
        // registers the click sound's resource Uri with a 100 ms duration and no preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + TestSupport.app().getPackageName() + "/" + R.raw.click),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        camera = Robolectric.buildActivity(beauty_appmart_CameraActivity.class).setup().get();
        idle();
    }

    private String config() throws Exception {
        // Reflection is used because the current filter string has no getter, so these tests
        // depend on that field's name.
        java.lang.reflect.Field field = beauty_appmart_CameraActivity.class.getDeclaredField("currentConfStr");
        field.setAccessible(true);
        return (String) field.get(camera);
    }

    @Test
    public void filterEffectAndCaptureWork() throws Exception {
        RecyclerView list = camera.findViewById(R.id.recyclerView);
        assertEquals(30, list.getAdapter().getItemCount());
        // Scrolling and idling first makes the list bind position 4; otherwise
        // findViewHolderForAdapterPosition could return null.
        list.scrollToPosition(4);
        idle();
        View item = list.findViewHolderForAdapterPosition(4).itemView;
        item.performClick();
        assertEquals(beauty_appmart_Constant.FILTER_STR[4], config());
        assertTrue(item.isSelected());

        // The effect button toggles. After the second click, only the seek bar's return is
        // checked.
        camera.findViewById(R.id.effectBtn).performClick();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, camera.findViewById(R.id.seekBar).getVisibility());
        camera.findViewById(R.id.effectBtn).performClick();
        assertEquals(View.VISIBLE, camera.findViewById(R.id.seekBar).getVisibility());

        View preview = camera.findViewById(R.id.myGLSurfaceView);
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)); // focus
        camera.findViewById(R.id.switchCamera).performClick();
        idle();

        // With the counter at 6, the capture must write G7.jpg and store 7, so the counter is
        // raised before the file is named.
        PreferenceManager.getDefaultSharedPreferences(camera).edit().putInt("PHOTO_ID", 6).commit();
        camera.findViewById(R.id.captureBtn).performClick();
        idle();
        String path = beauty_appmart_Constant.MAIN_DIR + "/G7.jpg";
        assertEquals(7, PreferenceManager.getDefaultSharedPreferences(camera).getInt("PHOTO_ID", 0));
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(600, saved.getWidth());
        Intent share = shadowOf(camera).getNextStartedActivity();
        assertEquals(certificate_rapid_ShareImageActivity.class.getName(), share.getComponent().getClassName());
        // Read with the literal key PATH_KEY, which the share screen also reads through
        // Constant.PATH_KEY.
        assertEquals(path, share.getStringExtra("PATH_KEY"));
    }

    @Test
    public void removedAndAddedFiltersChangeTheList() {
        RecyclerView list = camera.findViewById(R.id.recyclerView);
        beauty_appmart_RecyclerItemAdapter adapter = (beauty_appmart_RecyclerItemAdapter) list.getAdapter();
        // removeData and addItem each change the count by one. Idling lets the list's posted
        // updates run before counting.
        adapter.removeData(0);
        idle();
        assertEquals(29, adapter.getItemCount());
        adapter.addItem(0);
        idle();
        assertEquals(30, adapter.getItemCount());
    }

    @Test
    public void shufflePicksOneOfTheFilters() throws Exception {
        camera.findViewById(R.id.shuffleBtn).performClick();
        // Shuffle picks at random, so only membership among the known filter strings is checked.
        assertTrue(Arrays.asList(beauty_appmart_Constant.FILTER_STR).contains(config()));
    }
}
