/*
 * Runs a live camera preview with switchable filters. onCreate wires the buttons and the GL camera
 * view, then fills a horizontal list with the configs in beauty_appmart_Constant.FILTER_STR.
 * Picking an item or shuffling stores a config in currentConfStr and applies it to the view;
 * onResume reapplies it and each capture uses it. A captured photo is saved through
 * beauty_appmart_Helper, and its path goes to certificate_rapid_ShareImageActivity. onPause stops
 * the shared camera and releases the view.
 */
package com.zennefen.photoeditorplus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennefen.photoeditorplus.util.beauty_appmart_Helper;

import java.util.Random;

import org.wysaid.camera.CameraInstance;
import org.wysaid.myUtils.MsgUtil;
import org.wysaid.view.CameraGLSurfaceView;
import org.wysaid.view.CameraRecordGLSurfaceView;

@SuppressLint("InlinedApi")
public class beauty_appmart_CameraActivity extends Activity {

    private static final String TAG = "beauty_appmart_CameraActivity";
    /**
     * Set in prepare and returned by getInstance; it points to the most recently prepared
     * activity.
     */
    public static beauty_appmart_CameraActivity mCurrentInstance;
    private CameraRecordGLSurfaceView mCameraView;
    /**
     * Stays null until a filter is picked or shuffled, so the first onResume and an early capture
     * pass null.
     */
    private String currentConfStr;
    private RecyclerView recyclerView;
    private String[] configStrs;
    private ImageView captureBtn;
    private ImageView effectBtn;
    private ImageView shuffleBtn;
    private LinearLayout wrapper;
    private SeekBar seekBar;

    /**
     * Posts the toast through the camera view's queue so that it runs on the UI thread.
     */
    private void showText(final String text) {
        mCameraView.post(new Runnable() {
            @Override
            public void run() {
                MsgUtil.toastMsg(beauty_appmart_CameraActivity.this, text);
            }
        });
    }

    private void prepare() {
        // All lookups share one try block, so an exception leaves the later fields null and is
        // only logged.
        try {
            wrapper = findViewById(R.id.wrapper);
            (captureBtn = findViewById(R.id.captureBtn)).setOnClickListener(new CaptureClickListener());
            (effectBtn = findViewById(R.id.effectBtn)).setOnClickListener(new EffectClickListener());
            findViewById(R.id.switchCamera).setOnClickListener(new SwitchCameraClickListener());
            (shuffleBtn = findViewById(R.id.shuffleBtn)).setOnClickListener(new ShuffleClickListener());
            seekBar = findViewById(R.id.seekBar);
            mCameraView = findViewById(R.id.myGLSurfaceView);
            mCameraView.presetCameraForward(false);
            mCameraView.setFitFullView(true);
            mCurrentInstance = this;
            mCameraView.setOnTouchListener(new FocusTouchListener());
            mCameraView.setPictureSize(600, 800, true);

        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }

    private void prepareRecycleView() {
        try {
            // ItemClickListener indexes this array by the tapped position, so the adapter's items
            // must follow the order of FILTER_STR.
            configStrs = beauty_appmart_Constant.FILTER_STR;
            Log.e(TAG, "configStrs length : " + configStrs.length);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            recyclerView = findViewById(R.id.recyclerView);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setLayoutManager(layoutManager);

            beauty_appmart_RecyclerItemAdapter adapter = new beauty_appmart_RecyclerItemAdapter();
            adapter.SetOnItemClickListener(new ItemClickListener());
            // Item changes do not resize the list, so the RecyclerView can skip a full relayout.
            recyclerView.setHasFixedSize(true);

            recyclerView.setAdapter(adapter);
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beauty_appmart_activity_camera);

        // The layout must be set first, because both setup methods look up their views in it.
        prepare();
        prepareRecycleView();
    }

    private void clickOnMenu(int index, String config) {
        currentConfStr = config;
        mCameraView.setFilterWithConfig(currentConfStr);
    }



    private void doShuffle() {
        try {
            Random r = new Random();
            // nextInt(length) gives an index from 0 to length-1; with ten configs it picks 0 to 9.
            // An empty or null array throws, the exception is logged and the filter stays
            // unchanged.
            currentConfStr = configStrs[r.nextInt(configStrs.length)];
            mCameraView.setFilterWithConfig(currentConfStr);
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }

    private void callPhoto() {

    }

    class ItemClickListener implements beauty_appmart_RecyclerItemAdapter.OnItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            clickOnMenu(position, configStrs[position]);
            // Clears selection only on the child views that are currently attached, then marks the
            // tapped view.
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                recyclerView.getChildAt(i).setSelected(false);
            }
            view.setSelected(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the shared CameraInstance before the view releases its resources and pauses its GL
        // thread.
        CameraInstance.getInstance().stopCamera();
        Log.i(TAG, "activity onPause...");
        mCameraView.release(null);
        mCameraView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mCameraView.onResume();
        // Reapplies the stored config after the view resumes, so the preview keeps the selected
        // filter.
        mCameraView.setFilterWithConfig(currentConfStr);
    }


    class FocusTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                Log.i(TAG, String.format("Tap to focus: %g, %g", event.getX(), event.getY()));
                // Converts the tap into fractions of the view size; a tap at x=540 in a view 1080
                // wide gives 0.5.
                final float focus_x = event.getX() / mCameraView.getWidth();
                final float focus_y = event.getY() / mCameraView.getHeight();
                mCameraView.focusAtPoint(focus_x, focus_y, new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (success) {
                            Log.e(TAG, String.format("Focus OK, pos: %g, %g", focus_x, focus_y));
                        } else {
                            Log.e(TAG, String.format("Focus failed, pos: %g, %g", focus_x, focus_y));
                            // When focusing fails, the camera falls back to continuous-video focus
                            // mode.
                            mCameraView.cameraInstance().setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                        }
                    }
                });
            }
            // Returning true consumes every touch, not only ACTION_DOWN.
            return true;
        }
    }

    public static beauty_appmart_CameraActivity getInstance() {
        return mCurrentInstance;
    }

    class CaptureClickListener implements View.OnClickListener {
        class PictureTakenCallback implements CameraGLSurfaceView.TakePictureCallback {
            @Override
            public void takePictureOK(final Bitmap b) {
                // Plays the shutter sound, and the player releases itself when playback completes.
                MediaPlayer mp = MediaPlayer.create(beauty_appmart_CameraActivity.this, R.raw.click);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        player.release();
                    }
                });
                mp.start();
                // Stays empty when no bitmap arrives, and the share screen is still opened with
                // that empty path.
                String path = "";
              if (b != null) {
                  path = beauty_appmart_Helper.saveBitmap(b,beauty_appmart_CameraActivity.this);
                    // Recycling frees the pixel memory once the bitmap is saved, so it can't be
                    // drawn afterwards.
                    b.recycle();
                }
                Intent intent = new Intent(beauty_appmart_CameraActivity.this, certificate_rapid_ShareImageActivity.class);
                intent.putExtra(beauty_appmart_Constant.PATH_KEY, path);
                startActivity(intent);

            }


        }

        @Override
        public void onClick(View v) {
            // Passes currentConfStr so the capture uses the same filter as the preview.
            mCameraView.takePicture(new PictureTakenCallback(), null, currentConfStr, 1.0f, true);
        }
    }

    class EffectClickListener implements View.OnClickListener {

        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View v) {
            // Shows or hides the filter list and the seek bar together, keyed on the list's
            // current visibility.
            if (recyclerView.getVisibility() == View.GONE) {
                recyclerView.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
                seekBar.setVisibility(View.GONE);
            }

        }
    }

    class SwitchCameraClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            mCameraView.switchCamera();
        }
    }

    class ShuffleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            doShuffle();
        }
    }
}
