/*
 * Runs a mirror-and-collage photo editor screen: on creation it opens the camera or gallery, and
 * when a photo comes back in onActivityResult it is decoded, turned upright for camera shots,
 * downscaled by analyzeBitmap and laid out by initMirror and drawMirror. The layout is one of the
 * grid descriptions that prepareSettings parses from a JSON asset into matrices; each image cell
 * holds its own flipped copy of the photo in a PhotoView with an IPhotoAttacher. Colour filters
 * run through the single ImageGLSurfaceView and the results are copied back into the cells; frames
 * become frameWrapper's background; text and stickers are added as addons to drawableOverlay.
 * Saving draws the grid, the frame and the overlay into one bitmap, writes a numbered JPEG and
 * opens the share screen. Most state is held in static fields so the static layout and filter
 * helpers can reach it, and drawMirror needs width and height from the first layout pass and a
 * selected matrixTO before it runs.
 */
package com.zennefen.photoeditorplus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennefen.photoeditorplus.to.beauty_appmart_BitmapTO;
import com.zennefen.photoeditorplus.to.beauty_appmart_MatrixTO;
import com.zennefen.photoeditorplus.util.beauty_appmart_JSONHelper;
import com.zennefen.photoeditorplus.util.beauty_appmart_Util;
import com.zennefen.photoeditorplus.view.beauty_appmart_Addon;
import com.zennefen.photoeditorplus.view.beauty_appmart_EffectUtil;
import com.zennefen.photoeditorplus.view.beauty_appmart_MyImageViewDrawableOverlay;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.larswerkman.holocolorpicker.ColorPicker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.wysaid.view.ImageGLSurfaceView;

import uk.co.senab.photoview.PhotoView;

public class beauty_appmart_ToolActivity extends AppCompatActivity {


    private static final String TAG = "Squad_ToolActivity";
    /**
     * The working photo after analyzeBitmap has downscaled it; every cell copy made by
     * prepareBitmap and the type-2 filtered background start from it, and each new pick recycles
     * and replaces it.
     */
    public static Bitmap bitmap;
    /**
     * Set in prepare, while beauty_appmart_toolActivity is set in onCreate; the static helpers use
     * the latter as the Context for new views and for runOnUiThread, so both refer to the most
     * recently created screen.
     */
    public static beauty_appmart_ToolActivity instance;
    static beauty_appmart_ToolActivity beauty_appmart_toolActivity;

    /**
     * A single GL view used as a filter engine: each run loads a bitmap and a config string into
     * it and reads the filtered result back through getResultBitmap.
     */
    private static ImageGLSurfaceView _imageView;
    /**
     * frameMirror holds the grid cells built by drawMirror, and frameWrapper carries the chosen
     * frame picture as its background; save draws both into the output image.
     */
    public static LinearLayout frameMirror, frameWrapper;
    /**
     * Size of frameMirror in pixels, measured once by MirrorLayoutListener; both are 0 until the
     * first layout pass, and drawMirror divides them among the columns and rows.
     */
    public static int width, height;
    public static LinearLayout stickerBox;
    public static beauty_appmart_MyImageViewDrawableOverlay drawableOverlay;
    /**
     * Every LinearLayout drawCell creates, column containers and image cells alike, in creation
     * order; drawMirror replaces the list on each rebuild.
     */
    public static List<View> cells;
    /**
     * The grid description being drawn; prepareSettings also uses it while parsing, so it points
     * at the last parsed grid until initMirror selects matrices.get(0).
     */
    public static beauty_appmart_MatrixTO matrixTO;
    /**
     * Border width and colour that drawCell applies only when it is given a borderType array;
     * drawMirror passes null for it.
     */
    public static int borderThick = 1;
    private static int borderColor = 11131816;
    /**
     * imageViews and photoAttachers grow together in addImage, one entry per image cell in layout
     * order, so index i in one matches index i in the other.
     */
    public static List<View> imageViews;
    public static List<beauty_appmart_IPhotoAttacher> photoAttachers;
    /**
     * One flipped copy of the photo per image cell, built by prepareBitmap; each PhotoView's tag
     * holds its entry's id so processFX can always start from the unfiltered copy.
     */
    private static List<beauty_appmart_BitmapTO> bitmaps;
    public static List<beauty_appmart_MatrixTO> matrices;
    /**
     * Holds the attacher most recently created by addImage or visited by slideMirrors.
     */
    public static beauty_appmart_IPhotoAttacher photoAttacher;
    /**
     * The sticker set shown in the sticker grid; position i in the grid stands for element i of
     * this array.
     */
    public static int[] currentStickerItems;

    private LinearLayout colorBox, mirrorBox, colorMenu, mirrorMenu, frameBox, frameMenu, textBox, textMenu, stickerMenu, settingBox;
    /**
     * A quarter of the display height from getDisplaySize()[1], e.g. 480 on a 1920-pixel-tall
     * screen; the font grid gets this height and the app list twice this.
     */
    private int gridHeight;
    private Typeface[] typeFaces;
    private EditText editText;
    private RecyclerView stickerGridView;

    /**
     * SINGLE gives all cells the same filter and MULTI gives each cell a neighbouring filter;
     * applyColorFilter treats every value other than MULTI, HALF included, the way it treats
     * SINGLE.
     */
    private enum FX_SETTING {SINGLE, MULTI, HALF}

    private LinearLayout adView;

    private Common_nativeads common_nativeads;
    private NativeAdLayout nativeAdLayout1;
    private NativeAd nativeAd;

    /**
     * Written by the counting thread in process and read by the runnables it posts to the main
     * thread; it goes from 0 to 100.
     */
    public int imgProgress;
    private Handler handle;
    private ProgressDialog progressDialog;
    public static AlertDialog alertDialog;
    private ProgressDialog progress;
    TextView appnametxt;

    int id = 0;

    @SuppressLint("InflateParams")
    private void prepareSticker() {


        try {
            wrapper = findViewById(R.id.wrapper);
            View view = LayoutInflater.from(this).inflate(R.layout.beauty_appmart_view_drawable_overlay, null);
            drawableOverlay = view.findViewById(R.id.drawable_overlay);
            // The same params object sizes both the overlay and its inflated parent, so stickers
            // placed on it line up with the grid underneath.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
            drawableOverlay.setLayoutParams(params);
            view.setLayoutParams(params);


            wrapper.addView(view);
            stickerGridView = findViewById(R.id.sticker_box_grid);
            // Five stickers per row; the "S" passed to CustomAdapter selects the sticker kind of
            // item, as "E", "F" and "C" do for mirrors, frames and colours.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 5);

            stickerGridView.setLayoutManager(gridLayoutManager);
            // Emoji stickers are the default set until changeStickerItem switches it.
            currentStickerItems = beauty_appmart_Constant.STICKER_EMOJI_MENU_ITEMS;
            stickerGridView.setAdapter(new CustomAdapter(this, currentStickerItems, "S"));

        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView, since Android rejects window
        // features once content has been added.
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Assigned before any view work so the static layout helpers, which build views with this
        // reference, have a Context when a photo arrives.
        beauty_appmart_toolActivity = this;
        setContentView(R.layout.beauty_appmart_tool_activity);

        // prepare runs before prepareText and prepareInstallSetting because it computes
        // gridHeight, which those two use to size their lists; called later they would get a
        // height of 0.
        prepare();

        appnametxt = findViewById(R.id.appnametxt);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "commonfont.ttf");
        appnametxt.setTypeface(typeface);
        prepareMirror();
        prepareColor();
        prepareFrame();
        // Grid descriptions must be loaded here, before any photo result arrives, because
        // initMirror reads matrices.get(0) as soon as a photo is decoded.
        prepareSettings();
        prepareText();
        prepareInstallSetting();

    }


    /**
     * Fills the horizontal mirror menu with MIRROR_MENU_ITEMS, using the "E" item kind.
     */
    private void prepareMirror() {
        RecyclerView recyclerView = findViewById(R.id.mirror_box_grid1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new CustomAdapter(this, beauty_appmart_Constant.MIRROR_MENU_ITEMS, "E"));
    }

    /**
     * Passes fixed values 10 and 10 together with direction and hasVert to onFling of every
     * attacher, on the UI thread, so all cells slide together; photoAttacher is left pointing at
     * the last attacher.
     */
    public void slideMirrors(final boolean hasVert, final int direction) {
        try {
            runOnUiThread(new Runnable() {
                public void run() {
                    for (int i = 0; i < photoAttachers.size(); i++) {
                        photoAttacher = photoAttachers.get(i);
                        photoAttacher.onFling(10, 10, direction, hasVert);
                    }
                }
            });

        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }


    private int _xDelta;
    private int _yDelta;

    /**
     * Places the view by margins measured from the touch point minus the stored deltas, e.g. x 300
     * with _xDelta 40 gives leftMargin 260; the view's params must be LinearLayout.LayoutParams or
     * the cast fails.
     */
    private void moveView(int x, int y, View view) {
        final LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        lParams.leftMargin = x - _xDelta;
        lParams.topMargin = y - _yDelta;
        lParams.rightMargin = -250;
        lParams.bottomMargin = -250;
        view.setLayoutParams(lParams);
    }

    private void prepare() {
        // Opens the capture source first; the picture comes back later through onActivityResult,
        // so the rest of this method only wires views and listeners and draws nothing.
        try {
            // Session.SITE decides whether the camera or the gallery is used, and UpClickListener
            // repeats the same choice later.
            if (beauty_appmart_Session.SITE.equals(beauty_appmart_Constant.CAPTURE_SITE.CAMERA))
                beauty_appmart_ImageManager.LaunchCamera(this);
            else
                beauty_appmart_ImageManager.LaunchDirectorySearch(this);
            instance = this;

            gridHeight = beauty_appmart_Util.getDisplaySize(beauty_appmart_ToolActivity.this)[1] / 4;
            frameWrapper = findViewById(R.id.frameWrapper);

            frameMirror = findViewById(R.id.frameMirror);

            // frameMirror has no size during onCreate, so its width and height are read by a
            // global layout listener once the first layout pass has run.
            ViewTreeObserver vto = frameMirror.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new MirrorLayoutListener());

            findViewById(R.id.home).setOnClickListener(new HomeClickListener());
            _imageView = findViewById(R.id.glSurfaceView);

            // Shows a bundled placeholder image on the GL view when its surface is created;
            // analyzeBitmap later installs a callback that loads the photo instead.
            _imageView.setSurfaceCreatedCallback(new SurfaceCreatedListener());
            findViewById(R.id.setting).setOnClickListener(new SettingClickListener());
            findViewById(R.id.up).setOnClickListener(new UpClickListener());
            // The save button goes through process, which may show the ad dialog before calling
            // save.
            findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    process();
                }
            });

            mirrorBox = findViewById(R.id.mirror_box);
            frameBox = findViewById(R.id.frame_box);
            colorBox = findViewById(R.id.color_box);
            stickerBox = findViewById(R.id.sticker_box);
            mirrorMenu = findViewById(R.id.mirror);
            // All five menu buttons route to showBox, which works out the box to toggle from the
            // tapped view's id.
            mirrorMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBox(v);
                }
            });
            frameMenu = findViewById(R.id.frame);
            frameMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBox(v);
                }
            });
            colorMenu = findViewById(R.id.fx);
            colorMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBox(v);
                }
            });

            // text
            textMenu = findViewById(R.id.text);
            textMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBox(v);
                }
            });
            // sticker
            stickerMenu = findViewById(R.id.sticker);
            stickerMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBox(v);
                }
            });

        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }

    }

    /**
     * Entry point for the interstitial-then-share flow, with any exception printed instead of
     * thrown.
     */
    private void fullScreenAd() {
        try {
            showInterstitialThenShare(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When an interstitial is loaded, shows a non-cancelable wait dialog for 2 seconds, then shows
     * the ad and opens the share screen only after the ad is dismissed; with no ad loaded it opens
     * the share screen at once. In both paths the screen finishes and filePath, set by save, is
     * handed on.
     */
    public void showInterstitialThenShare(Context context) {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            final ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please Wait Ad Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                    // The ad is checked again after the delay because its state may have changed
                    // during the 2 seconds.
                    if (beauty_appmart_ToolActivity.this.interstitialAd != null
                            && beauty_appmart_ToolActivity.this.interstitialAd.isAdLoaded()) {
                        beauty_appmart_ToolActivity.this.interstitialAd.show();
                        // This listener replaces the one set in loadInterstitial, so dismissal now
                        // leads to the share screen.
                        beauty_appmart_ToolActivity.this.interstitialAd.setAdListener(new AbstractAdListener() {
                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                super.onInterstitialDismissed(ad);
                                // A new ad is requested before leaving so a later call can find
                                // one already loaded.
                                beauty_appmart_ToolActivity.this.interstitialAd.loadAd();
                                Intent intent = new Intent(beauty_appmart_ToolActivity.this,
                                        certificate_rapid_ShareImageActivity.class);
                                intent.putExtra(beauty_appmart_Constant.PATH_KEY, filePath);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                }
            }, 2000);
        } else {
            Intent intent = new Intent(this, certificate_rapid_ShareImageActivity.class);
            intent.putExtra(beauty_appmart_Constant.PATH_KEY, filePath);
            startActivity(intent);
            finish();
        }
    }


    /**
     * Gives each added text its own addon id; it starts at 0 and rises by one per text.
     */
    int textIndex = 0;


    /**
     * Builds one Typeface per file under assets/fonts, in the order the asset list returns them;
     * with an empty folder the array is empty and the text field keeps its default font.
     */
    private void prepareText() {
        try {
            textBox = findViewById(R.id.text_box);
            editText = findViewById(R.id.text_view);
            String[] fontsFiles = getResources().getAssets().list("fonts");
            typeFaces = new Typeface[fontsFiles.length];
            for (int i = 0; i < fontsFiles.length; i++) {
                typeFaces[i] = Typeface.createFromAsset(getAssets(), "fonts/" + fontsFiles[i]);
            }
            final ColorPicker textColorPicker = findViewById(R.id.text_color);
            textColorPicker.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
                @Override
                public void onColorChanged(int color) {
                    editText.setTextColor(color);
                }
            });


            // Guarded because indexing an empty typeFaces array would throw.
            if (typeFaces.length > 0)
                editText.setTypeface(typeFaces[0]);

            final GridView gridView = findViewById(R.id.font_box_grid);
            gridView.setAdapter(new beauty_appmart_GridFontItemAdapter(this, typeFaces));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Grid position i matches typeFaces[i] because the adapter was built from this
                    // same array; picking a font also closes the text box.
                    editText.setTypeface(typeFaces[i]);
                    textBox.setVisibility(View.GONE);
                }

            });
            ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
            layoutParams.height = gridHeight;
            gridView.setLayoutParams(layoutParams);


            // Blank or whitespace-only input is never added, but the field is cleared either way;
            // passing the accept button to invisibleBoxes hides all five boxes, since its id
            // matches none of the menu ids.
            findViewById(R.id.accept).setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NewApi")
                @Override
                public void onClick(View v) {
                    if (editText.getText().toString().trim().length() > 0)
                        addText();
                    editText.setText("");
                    hideKeyboard(editText);

                    invisibleBoxes(v);
                }

            });
            // Keyboard, font and colour buttons switch the text box between three panels, each
            // hiding the others so only one input method is shown.
            findViewById(R.id.keyboard).setOnClickListener(new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onClick(View v) {
                    showKeyboard(editText);
                    gridView.setVisibility(View.GONE);
                    textColorPicker.setVisibility(View.GONE);
                }

            });
            findViewById(R.id.font).setOnClickListener(new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onClick(View v) {
                    hideKeyboard(editText);
                    gridView.setVisibility(View.VISIBLE);
                    textColorPicker.setVisibility(View.GONE);
                }

            });
            findViewById(R.id.color).setOnClickListener(new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onClick(View v) {
                    hideKeyboard(editText);
                    gridView.setVisibility(View.GONE);
                    textColorPicker.setVisibility(View.VISIBLE);
                }

            });
            // Closes the text box without adding anything; typed text stays in the field for next
            // time.
            findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NewApi")
                @Override
                public void onClick(View v) {
                    hideKeyboard(editText);
                    invisibleBoxes(v);
                }

            });
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    @SuppressLint("ResourceType")
    private void showQuitMessage() {
        new AlertDialog.
                Builder(this).
                setIcon(android.R.drawable.ic_dialog_alert).
                setTitle(R.string.quit)
                .setMessage(R.string.quit_message).
                setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setNegativeButton(R.string.cancel, null).show();
    }

    @Override
    public void onBackPressed() {
        showQuitMessage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showQuitMessage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // Clears EffectUtil's state before the activity is torn down.
        beauty_appmart_EffectUtil.clear();
        super.onDestroy();
    }

    /**
     * Switches the sticker set by the tapped tab's id and rebuilds the grid adapter; an id outside
     * the three cases keeps the current set but still rebuilds the adapter.
     */
    public void changeStickerItem(View v) {
        switch (v.getId()) {
            case R.id.st_common:
                currentStickerItems = beauty_appmart_Constant.STICKER_COMMON_MENU_ITEMS;
                break;
            case R.id.st_emoji:
                currentStickerItems = beauty_appmart_Constant.STICKER_EMOJI_MENU_ITEMS;
                break;
            case R.id.st_love:
                currentStickerItems = beauty_appmart_Constant.STICKER_LOVE_MENU_ITEMS;
                break;
        }
        stickerGridView.setAdapter(new CustomAdapter(this, currentStickerItems, "S"));
    }

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void invisibleBoxes(View v) {
        if (v.getId() != R.id.frame) {
            frameBox.setVisibility(View.GONE);
            frameMenu.setBackground(null);
        }
        if (v.getId() != R.id.fx) {
            colorBox.setVisibility(View.GONE);
            colorMenu.setBackground(null);
        }

        if (v.getId() != R.id.mirror) {
            mirrorBox.setVisibility(View.GONE);
            mirrorMenu.setBackground(null);
        }

        if (v.getId() != R.id.text) {
            textBox.setVisibility(View.GONE);
            textMenu.setBackground(null);

        }

        if (v.getId() != R.id.sticker) {
            stickerBox.setVisibility(View.GONE);
            stickerMenu.setBackground(null);
        }
    }

    @SuppressLint({"NewApi", "WrongConstant"})
    private void showBox(View v) {
        invisibleBoxes(v);
        switch (v.getId()) {

            case R.id.fx:
                if (colorBox.getVisibility() == View.GONE)
                    colorBox.setVisibility(View.VISIBLE);
                else
                    colorBox.setVisibility(View.GONE);
                break;
            case R.id.mirror:
                if (mirrorBox.getVisibility() == View.GONE)
                    mirrorBox.setVisibility(View.VISIBLE);
                else
                    mirrorBox.setVisibility(View.GONE);

                break;
            // frames
            case R.id.frame:
                if (frameBox.getVisibility() == View.GONE)
                    frameBox.setVisibility(View.VISIBLE);
                else
                    frameBox.setVisibility(View.GONE);
                break;
            case R.id.text:
                if (textBox.getVisibility() == View.GONE) {
                    showKeyboard(editText);
                    textBox.setVisibility(View.VISIBLE);
                } else {
                    textBox.setVisibility(View.GONE);
                    hideKeyboard(editText);
                }
                break;

            case R.id.sticker:
                if (stickerBox.getVisibility() == View.GONE) {
                    stickerBox.setVisibility(View.VISIBLE);
                } else {
                    stickerBox.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Copies the text field's text, colours, pixel size and typeface into a new TextView, renders
     * it into a bitmap and adds that bitmap as an addon on drawableOverlay, so added text behaves
     * like a sticker.
     */
    private void addText() {
        try {


            TextView textView = new TextView(this);
            textView.setText(editText.getText().toString());

            textView.setTextColor(editText.getTextColors());
            // COMPLEX_UNIT_PX is used because getTextSize already returns pixels; the default
            // scaled unit would scale the size a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, editText.getTextSize());
            textView.setTypeface(editText.getTypeface());
            // textIndex++ hands out the current value first, so the first text gets id 0 and the
            // next 1.
            beauty_appmart_EffectUtil.addStickerImage(drawableOverlay, this, new beauty_appmart_Addon(textIndex++, beauty_appmart_Util.getBitmapTextView(textView)), new beauty_appmart_EffectUtil.StickerCallback() {
                @Override
                public void onRemoveSticker(beauty_appmart_Addon stickerId) {
                }
            });
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }


    }

    @SuppressLint("WrongConstant")
    private void hideKeyboard(View view) {
        // Hides the keyboard for the window that view belongs to.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @SuppressLint("WrongConstant")
    private void showKeyboard(EditText editText) {
        // Focus is requested first so the keyboard has a field to attach to.
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Fills the horizontal frame menu with FRAME_MENU_ITEMS using the "F" item kind.
     */
    private void prepareFrame() {
        RecyclerView recyclerView = findViewById(R.id.frame_box_grid1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(new CustomAdapter(this, beauty_appmart_Constant.FRAME_MENU_ITEMS, "F"));
    }

    /**
     * Fills the horizontal colour-filter menu with COLOR_MENU_ITEMS using the "C" item kind.
     */
    private void prepareColor() {
        RecyclerView recyclerView = findViewById(R.id.color_box_grid1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new CustomAdapter(this, beauty_appmart_Constant.COLOR_MENU_ITEMS, "C"));
    }

    private void prepareInstallSetting() {
        settingBox = findViewById(R.id.setting_box);
        ListView listView = findViewById(R.id.listView);
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        layoutParams.height = gridHeight * 2;
        listView.setLayoutParams(layoutParams);
        listView.setAdapter(new beauty_appmart_AppAdapter(beauty_appmart_ToolActivity.this,
                beauty_appmart_Session.apps));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + beauty_appmart_Session.apps.get(position).id)));
                } catch (Exception e) {
                    Log.e(TAG, Log.getStackTraceString(e));
                }
            }

        });
    }

    /**
     * Parses the "grids" array of the JSON asset into matrices, one MatrixTO per entry; a parse
     * error stops the loop but keeps the grids already added, because the catch is outside the
     * loop.
     */
    private void prepareSettings() {
        try {
            matrices = new ArrayList<>();
            JSONObject obj = new JSONObject(beauty_appmart_JSONHelper.loadJSONFromAsset(this));
            JSONArray array = obj.getJSONArray("grids");
            for (int i = 0; i < array.length(); i++) {
                JSONObject _obj = array.getJSONObject(i);
                // A fresh object per entry keeps every list item distinct even though the static
                // matrixTO is reused as the cursor.
                matrixTO = new beauty_appmart_MatrixTO();

                matrixTO.id = _obj.getString("id");
                matrixTO.col = _obj.getInt("col");
                matrixTO.type = _obj.getInt("type");
                matrixTO.colPercent = matrixTO.convertJSONToDouble(_obj.getJSONArray("colPercent"));

                matrixTO.row = matrixTO.convertJSONToInt(_obj.getJSONArray("row"));
                matrixTO.signX = matrixTO.convertJSONToInt(_obj.getJSONArray("signX"));
                matrixTO.signY = matrixTO.convertJSONToInt(_obj.getJSONArray("signY"));
                matrixTO.mirror = matrixTO.convertJSONToInt(_obj.getJSONArray("mirror"));
                matrixTO.noi = _obj.getInt("noi");
                // rowPercent and margin are optional and stay at the MatrixTO defaults when
                // absent; drawMirror reads margin for type-2 grids.
                if (_obj.has("rowPercent"))
                    matrixTO.rowPercent = matrixTO.convertJSONToDouble(_obj.getJSONArray("rowPercent"));
                if (_obj.has("margin"))
                    matrixTO.margin = matrixTO.convertJSONToDouble(_obj.getJSONArray("margin"));
                Log.d("id-->", matrixTO.id);
                matrices.add(matrixTO);
            }
            Log.e("totally -->", array.length() + " loaded ");
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Downscales the photo by at least half: scaleFactor is 2, or twice the larger of the width
     * and height ratios to MAX_WIDTH and MAX_HEIGHT when that ratio exceeds 1; e.g. ratios 3 and 2
     * give max 3 and scaleFactor 6, so a 3000-pixel-wide photo becomes 500 wide.
     */
    private void analyzeBitmap() {
        try {

            // analyze
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            float scaleFactor = 2;
            float max = Math.max(w / beauty_appmart_Constant.MAX_WIDTH, h / beauty_appmart_Constant.MAX_HEIGHT);
            if (max > 1)
                scaleFactor = 2 * max;
            int w1 = (int) (w / scaleFactor);
            int h1 = (int) (h / scaleFactor);
            Log.e(TAG, "Scale factor : " + scaleFactor + " orig w : " + bitmap.getWidth() + " : h " + bitmap.getHeight() + " scale w : " + w1 + " h : " + h1);
            // The static bitmap is replaced with the scaled copy, so every later cell copy and
            // filter run uses the smaller image.
            bitmap = beauty_appmart_Util.getScaledBitmap(bitmap, w1, h1);

            // Replaces the placeholder callback so the GL view shows the scaled photo when its
            // surface is created.
            _imageView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
                @Override
                public void surfaceCreated() {
                    _imageView.setImageBitmap(bitmap);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }


    }

    /**
     * Masks the bitmap to a circle: an opaque circle is drawn first, and SRC_IN then keeps bitmap
     * pixels only where the circle is. The radius is half the width, so a 200x300 input gets a
     * circle centred at (100,150) with radius 100, leaving the top and bottom 50 rows transparent.
     */
    public Bitmap getCroppedBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(getApplicationContext().getResources().getColor(R.color.color_f));
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, bitmap.getWidth() / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Makes one copy per image cell, visiting cells in the same order as drawMirror: a column
     * whose row entry is 0 is one cell, otherwise row[i] cells. j counts every cell and picks
     * mirror[j] as the flip, so col 2 with row [0,2] gives copies 0, 1 and 2.
     */
    private static void prepareBitmap() {
        try {
            bitmaps = new ArrayList<>();
            int j = 0;
            for (int i = 0; i < matrixTO.col; i++) {
                if (matrixTO.row[i] == 0) {
                    beauty_appmart_BitmapTO to = new beauty_appmart_BitmapTO();
                    to.bitmap = flip(matrixTO.mirror[j], bitmap);
                    to.id = j;
                    bitmaps.add(to);
                    j++;
                } else {
                    for (int k = 0; k < matrixTO.row[i]; k++) {
                        beauty_appmart_BitmapTO to = new beauty_appmart_BitmapTO();
                        to.bitmap = flip(matrixTO.mirror[j], bitmap);
                        to.id = j;
                        bitmaps.add(to);
                        j++;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }


    }

    /**
     * Adapts the argument order to Util.flip, which takes the bitmap first.
     */
    private static Bitmap flip(int f, Bitmap b) {
        return beauty_appmart_Util.flip(b, f);
    }

    /**
     * Clears frameMirror and rebuilds the grid for matrixTO; prepareBitmap must run first because
     * addImage reads bitmaps by index. bitmapIndex rises once per image cell, so it matches the j
     * used in prepareBitmap. A type other than 1 or 2 leaves the grid empty.
     */
    public static void drawMirror() {
        try {
            frameMirror.removeAllViews();
            prepareBitmap();
            int bitmapIndex = 0;
            cells = new ArrayList<>();
            imageViews = new ArrayList<>();
            photoAttachers = new ArrayList<>();

            if (matrixTO.type == 1) {
                for (int i = 0; i < matrixTO.col; i++) {
                    if (matrixTO.row[i] == 0) {
                        // Type 1 splits the width evenly: with width 1080, height 1200, col 2 and
                        // row [0,2], column 0 is one 540x1200 cell, and column 1 is a 540x1200
                        // container with two 540x600 cells.
                        drawCell(frameMirror, true, LinearLayout.VERTICAL, bitmapIndex, width / matrixTO.col, height, null, null);
                        bitmapIndex++;
                    } else {
                        LinearLayout layout = drawCell(frameMirror, false, LinearLayout.VERTICAL, i, width / matrixTO.col, height, null, null);
                        for (int j = 0; j < matrixTO.row[i]; j++) {
                            drawCell(layout, true, LinearLayout.VERTICAL, bitmapIndex, width / matrixTO.col, height / matrixTO.row[i], null, null);
                            bitmapIndex++;
                        }
                    }
                }
            } else if (matrixTO.type == 2) {

                // The filtered background arrives later through the GL callback, so frameMirror's
                // background is set after the cells have been added.
                doBGWithFilter("@beautify bilateral 100 0 1 @style edge 0.4 5", bitmap, frameMirror);
                int[] margins;
                for (int i = 0; i < matrixTO.col; i++) {
                    margins = new int[4];
                    // margin holds four fractions per column in setMargins order, left, top, right
                    // and bottom, scaled by width or height; e.g. a left fraction of 0.05 at width
                    // 1080 gives 54 px.
                    margins[0] = (int) (width * matrixTO.margin[i * 4]);
                    margins[1] = (int) (height * matrixTO.margin[i * 4 + 1]);
                    margins[2] = (int) (width * matrixTO.margin[i * 4 + 2]);
                    margins[3] = (int) (height * matrixTO.margin[i * 4 + 3]);
                    int rowMargins = margins[1] + margins[3];
                    int colMargins = margins[0] + margins[2];
                    if (matrixTO.row[i] == 0) {
                        // The cell is shrunk by its own margins so each column plus its margins
                        // still fits in width / col.
                        drawCell(frameMirror, true, LinearLayout.VERTICAL, bitmapIndex, width / matrixTO.col - colMargins, height - rowMargins, null, margins);
                        bitmapIndex++;
                    } else {

                        int w = width / matrixTO.col - colMargins;
                        int h = height - rowMargins;
                        LinearLayout layout = drawCell(frameMirror, false, LinearLayout.VERTICAL, i, w, h, null, margins);
                        for (int k = 0; k < matrixTO.row[i]; k++) {
                            drawCell(layout, true, LinearLayout.VERTICAL, bitmapIndex, w, h / matrixTO.row[i], null, null);
                            bitmapIndex++;
                        }
                    }
                }
            }
            // Asks for a new layout and redraw so the new cells are measured and shown.
            frameMirror.invalidate();
            frameMirror.requestLayout();
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }

    }

    /**
     * Creates a cell with the given size and optional margins, tags it "width:height", records it
     * in cells, optionally adds the image for imageId, attaches it to frame and returns it; on an
     * exception it returns null.
     */
    private static LinearLayout drawCell(LinearLayout frame, boolean addImage, int orientation, int imageId, int width, int height, boolean[] borderType, int[] margin) {
        try {
            LinearLayout cell = new LinearLayout(beauty_appmart_toolActivity);
            cell.setTag(width + ":" + height);
            cells.add(cell);
            // The callers pass LinearLayout.VERTICAL, so row cells added to a column container
            // stack from top to bottom.
            cell.setOrientation(orientation);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            if (margin != null) {
                params.setMargins(margin[0], margin[1], margin[2], margin[3]);
            }
            cell.setLayoutParams(params);
            beauty_appmart_BorderDrawable drawable = new beauty_appmart_BorderDrawable();
            int leftThick = 0, right = 0, top = 0, bottom = 0;

            if (borderType != null) {
                if (borderType[0]) {
                    drawable.setLeftBorder(borderThick, borderColor);
                    leftThick = borderThick;
                }
                if (borderType[1]) {
                    drawable.setTopBorder(borderThick, borderColor);
                    top = borderThick;
                }
                if (borderType[2]) {
                    drawable.setRightBorder(borderThick, borderColor);
                    right = borderThick;
                }

                if (borderType[3]) {
                    drawable.setBottomBorder(borderThick, borderColor);
                    bottom = borderThick;
                }
                setBorder(cell, drawable);

                // Padding equal to each border's thickness keeps the image inside the drawn border
                // lines.
                cell.setPadding(leftThick, top, right, bottom);
            }
            if (addImage)
                addImage(imageId, cell);
            frame.addView(cell);
            return cell;
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }

        return null;
    }

    /**
     * Wraps bitmaps[id] in a CENTER_CROP PhotoView tagged with that copy's id, and pairs it with
     * an attacher using signX[id] and signY[id]; id must index bitmaps, signX and signY alike.
     */
    private static void addImage(int id, LinearLayout cell) {
        try {
            PhotoView imageView = new PhotoView(beauty_appmart_toolActivity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setTag(bitmaps.get(id).id);
            imageView.setImageBitmap(bitmaps.get(id).bitmap);
            imageView.setLayoutParams(new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            photoAttacher = new beauty_appmart_IPhotoAttacher(imageView, true, matrixTO.signX[id], matrixTO.signY[id]);
            photoAttacher.setScaleType(ImageView.ScaleType.CENTER_CROP);

            photoAttachers.add(photoAttacher);
            cell.addView(imageView);
            imageViews.add(imageView);
            Log.e(TAG, "imageView added " + id);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }

    }

    private static void setBorder(LinearLayout cell, beauty_appmart_BorderDrawable drawable) {
        // setBackground only exists from Jelly Bean; older versions use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            cell.setBackgroundDrawable(drawable);
        else
            cell.setBackground(drawable);
    }

    /**
     * resId 0 removes the frame; any other value loads the asset "fr/<resId>.png", e.g. 3 loads
     * "fr/3.png", and stretches it over frameWrapper as its background.
     */
    @SuppressLint("NewApi")
    public static void applyFrameFilter(int resId) {
        if (resId == 0) {
            frameWrapper.setBackground(null);
        } else {
            Bitmap bitmap = beauty_appmart_ImageManager.getBitmapFromAsset(beauty_appmart_toolActivity, "fr/" + resId + ".png");
            frameWrapper.setBackground(new BitmapDrawable(beauty_appmart_toolActivity.getResources(), bitmap));
        }
    }

    /**
     * For each cell, loads its unfiltered copy into the GL view, applies a config and writes the
     * result back to that cell's PhotoView on the UI thread; since the source is always the copy
     * in bitmaps, a new filter replaces the previous one instead of stacking on it.
     */
    private static void processFX(final String[] config) {
        try {
            Log.e(TAG, "config : " + config);
            for (int i = 0; i < photoAttachers.size(); i++) {
                final ImageView imageView = photoAttachers.get(i).getImageView();
                _imageView.setImageBitmap(bitmaps.get((Integer) imageView.getTag()).bitmap);
                // A one-element array gives every cell the same filter; a longer array gives cell
                // i config[i].
                String _config = config.length > 1 ? config[i] : config[0];
                _imageView.setFilterWithConfig(_config);
                Log.e(TAG, "index : " + i);
                // The result comes back in a callback, so the PhotoView is captured in a final
                // local and updated through runOnUiThread.
                _imageView.getResultBitmap(new ImageGLSurfaceView.QueryResultBitmapCallback() {
                    @Override
                    public void get(final Bitmap bmp) {
                        Log.e(TAG, "Get Result : " + bmp);
                        beauty_appmart_toolActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(bmp);
                            }
                        });

                    }
                });
            }
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }

    }

    /**
     * Runs config over bmp on the GL view and sets the result as view's background on the UI
     * thread.
     */
    private static void doBGWithFilter(String config, Bitmap bmp, final View view) {
        try {
            Log.e(TAG, "config : " + config);
            _imageView.setImageBitmap(bmp);
            _imageView.setFilterWithConfig(config);
            Log.e(TAG, "bitmap : " + bmp);

            _imageView.getResultBitmap(new ImageGLSurfaceView.QueryResultBitmapCallback() {
                @Override
                public void get(final Bitmap bmp) {
                    Log.e(TAG, "Get Result : " + bmp);
                    beauty_appmart_toolActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.setBackgroundDrawable(new BitmapDrawable(bmp));
                        }
                    });
                }
            });
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Static so the static applyColorFilter can read it; SINGLE until the user picks another mode.
     */
    private static FX_SETTING currentFXSetting = FX_SETTING.SINGLE;

    /**
     * Highlights the tapped option and resets the other of single and multi to the bar colour; the
     * half option only records the mode.
     */
    public void setFXSetting(View view) {
        view.setBackgroundColor(getResources().getColor(R.color.ui_selection_bg));
        switch (view.getId()) {
            case R.id.fx_single:
                currentFXSetting = FX_SETTING.SINGLE;
                findViewById(R.id.fx_multi).setBackgroundColor(getResources().getColor(R.color.ui_bar_bg));

                break;
            case R.id.fx_multi:
                currentFXSetting = FX_SETTING.MULTI;
                findViewById(R.id.fx_single).setBackgroundColor(getResources().getColor(R.color.ui_bar_bg));
                break;
            case R.id.fx_half:
                currentFXSetting = FX_SETTING.HALF;
                break;
        }
    }

    @SuppressLint("WrongConstant")
    public void closeSetting(View view) {
        settingBox.setVisibility(View.GONE);
    }

    /**
     * In MULTI mode cell 0 gets FILTER_STR[id] and the other cells the following filters, or the
     * preceding ones when counting forward would pass the end. With 20 filters and 4 cells, id 5
     * gives 5, 6, 7, 8 and id 18 gives 18, 17, 16, 15; other modes pass only FILTER_STR[id].
     */
    public static void applyColorFilter(int id) {
        String[] filters;
        if (currentFXSetting.equals(FX_SETTING.MULTI)) {
            filters = new String[photoAttachers.size()];
            filters[0] = beauty_appmart_Constant.FILTER_STR[id];
            if (photoAttachers.size() + id > beauty_appmart_Constant.FILTER_STR.length) {
                for (int i = 1; i < photoAttachers.size(); i++)
                    filters[i] = beauty_appmart_Constant.FILTER_STR[id - i];
            } else {
                for (int i = 1; i < photoAttachers.size(); i++)
                    filters[i] = beauty_appmart_Constant.FILTER_STR[id + i];
            }

        } else
            filters = new String[]{beauty_appmart_Constant.FILTER_STR[id]};
        processFX(filters);
    }

    private void initMirror() {
        try {
            // Posted to frameMirror so it runs on the UI thread after pending layout work, which
            // gives width and height their measured values before drawMirror divides them.
            frameMirror.post(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "initMirror ................");
                    // Each new photo resets the layout to the first grid from the JSON.
                    beauty_appmart_ToolActivity.matrixTO = beauty_appmart_ToolActivity.matrices.get(0);
                    drawMirror();
                }
            });
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // prepare() opens the camera or gallery as soon as the screen is created; cancelling
        // then leaves no photo to edit, so the screen closes. Cancelling a later pick (Up) keeps
        // the photo already laid out.
        if (resultCode == Activity.RESULT_OK) {
            InputStream ims = null;
            switch (requestCode) {
                // picked from the gallery
                case 1:
                    try {
                        // Once the new photo has opened, the previous one is recycled before
                        // decoding, because only this static field refers to it and the views are
                        // rebuilt from the new one. A photo that can't be opened keeps the current
                        // one and its grid.
                        ims = getContentResolver().openInputStream(intent.getData());
                        if (beauty_appmart_ToolActivity.bitmap != null)
                            beauty_appmart_ToolActivity.bitmap.recycle();
                        beauty_appmart_ToolActivity.bitmap = BitmapFactory.decodeStream(ims);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        break;
                    }
                    // The stream is closed only after decoding has read it.
                    if (ims != null)
                        try {
                            ims.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    // The photo is scaled before the grid is drawn so prepareBitmap copies the
                    // smaller bitmap.
                    analyzeBitmap();
                    initMirror();
                    break;
                // taken with the camera
                case 2:
                    if (beauty_appmart_ToolActivity.bitmap != null)
                        beauty_appmart_ToolActivity.bitmap.recycle();
                    // The camera writes its picture to the temporary path that was handed to it
                    // when it was launched, and it is decoded from there.
                    beauty_appmart_ToolActivity.bitmap = BitmapFactory.decodeFile(beauty_appmart_Constant.CAMERA_TMP_IMAGE_PATH);
                    ExifInterface exif = null;
                    try {
                        exif = new ExifInterface(beauty_appmart_Constant.CAMERA_TMP_IMAGE_PATH);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // A picture whose tags can't be read is taken as it was decoded.
                    int orientation = exif == null ? ExifInterface.ORIENTATION_UNDEFINED
                            : exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                    // Only the three rotation tags turn the picture; normal, undefined and
                    // mirrored tags leave it as decoded. rotateImage returns a new bitmap that
                    // replaces the static one.
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            beauty_appmart_ToolActivity.bitmap = rotateImage(beauty_appmart_ToolActivity.bitmap, 90);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            beauty_appmart_ToolActivity.bitmap = rotateImage(beauty_appmart_ToolActivity.bitmap, 180);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            beauty_appmart_ToolActivity.bitmap = rotateImage(beauty_appmart_ToolActivity.bitmap, 270);
                            break;
                    }

                    analyzeBitmap();
                    initMirror();
                    break;
            }
        } else if (frameMirror.getChildCount() == 0) {
            finish();
            Log.e("not", "added");
        }
    }

    private InterstitialAd interstitialAd;

    /**
     * Creates the interstitial, starts loading it and logs load errors; showInterstitialThenShare
     * shows it only once isAdLoaded reports true.
     */
    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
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
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("onAdLoaded", "Load");
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
    }




    /**
     * Returns a new bitmap rotated about the origin with filtering on; 90 and 270 swap the sides,
     * so a 4000x3000 picture becomes 3000x4000.
     */
    public static Bitmap rotateImage(Bitmap src, float degree) {
        // create new matrix object
        Matrix matrix = new Matrix();
        // setup rotation degree
        matrix.postRotate(degree);
        // creating new bitmap object
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }


    /**
     * The view that prepareSticker adds the sticker overlay to.
     */
    private ViewGroup wrapper;

    @SuppressLint("WrongConstant")
    public void makeScreenShot() {
        getWindow().getDecorView().findViewById(android.R.id.content);
        try {
            wrapper = findViewById(R.id.wrapper);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            int id = preferences.getInt(beauty_appmart_Constant.PHOTO_ID, 0);
            SharedPreferences.Editor editor = preferences.edit();
            id++;

            // create bitmap screen capture
            File dir = new File(beauty_appmart_Constant.MAIN_DIR);
            if (!dir.exists())
                dir.mkdirs();
            Bitmap bitmap;
            String filePath = beauty_appmart_Constant.MAIN_DIR + "/" + beauty_appmart_Constant.FILE_PREF + id + ".jpeg";

            bitmap = getScreenShot(frameWrapper);

            FileOutputStream out = new FileOutputStream(filePath);


            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);

                bitmap.recycle();
            } finally {
                out.close();
            }

            editor.putInt(beauty_appmart_Constant.PHOTO_ID, id);
            editor.commit();
            Toast.makeText(this, "Saved in /sdcard/BEAUTY_CAM/G" + id + ".jpeg", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(this, certificate_rapid_ShareImageActivity.class);
            intent.putExtra(beauty_appmart_Constant.PATH_KEY, filePath);
            startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "save Exception  ", e);
        }

    }

    /**
     * Reads the root view's drawing cache between enabling and disabling it, so the capture covers
     * the whole window, not just the given view.
     */
    public static Bitmap getScreenShot(View view) {
        View screenView = view.getRootView();
        screenView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(screenView.getDrawingCache());
        screenView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    // Save Picture
    private FileOutputStream out;
    private String filePath;

    /**
     * When online, shows a non-cancelable dialog with native ad containers and a progress bar that
     * rises by 1 every 70 ms, about 7 seconds to 100, after which the close icon appears; tapping
     * it dismisses the dialog and saves. Offline, it saves at once.
     */
    public void process() {

        if (isOnline()) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setCancelable(false);
            View alertview = getLayoutInflater().inflate(R.layout.dialog_save, null);

            alert.setView(alertview);
            common_nativeads = new Common_nativeads();
            NativeAdLayout nativeAdLayout = alertview.findViewById(R.id.native_ad_container);
            LinearLayout adView = alertview.findViewById(R.id.google_nativelay);
            common_nativeads.loadnative(this, nativeAdLayout, adView);

            final ProgressBar progressBar = alertview.findViewById(R.id.progressBar);
            final ImageView icClose = alertview.findViewById(R.id.icClose);
            icClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    save();
                }
            });

            imgProgress = 0;
            // fill the progress bar, then show the close button
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Progress is raised before each post, so a posted runnable may show a value a
                    // step or two ahead of when it was posted; only the run that sees 100 swaps
                    // the bar for the close icon.
                    while (imgProgress < 100) {
                        imgProgress = imgProgress + 1;
                        try {
                            Thread.sleep(70);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setProgress(imgProgress);
                                if (imgProgress == 100) {
                                    progressBar.setVisibility(View.GONE);

                                    icClose.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                }
            });

            thread.start();

            alertDialog = alert.create();

            alertDialog.show();
        } else {
            save();
        }


    }

    /**
     * Treats a connected or connecting active network as online; no network or any exception
     * counts as offline, which makes process save without the dialog.
     */
    private boolean isOnline() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressLint({"SimpleDateFormat", "WrongConstant"})
    public String save() {
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            int id = preferences.getInt(beauty_appmart_Constant.PHOTO_ID, 0);
            SharedPreferences.Editor editor = preferences.edit();
            id++;

            // create bitmap screen capture
            File dir = new File(beauty_appmart_Constant.MAIN_DIR);
            if (!dir.exists())
                dir.mkdirs();
            Bitmap bitmap;
            // filePath is kept in a field because showInterstitialThenShare passes it to the share
            // screen after the ad closes.
            filePath = beauty_appmart_Constant.MAIN_DIR + "/" + beauty_appmart_Constant.FILE_PREF + id + ".jpeg";

            // Both views are drawn at the canvas origin, so the frame lines up with the grid only
            // while frameWrapper and frameMirror share the same origin and size.
            bitmap = Bitmap.createBitmap(frameMirror.getWidth(), frameMirror.getHeight(),
                    Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            frameMirror.draw(canvas);
            frameWrapper.draw(canvas);
            beauty_appmart_EffectUtil.applyOnSave(canvas, drawableOverlay);

            out = new FileOutputStream(filePath);


            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);

                bitmap.recycle();
            } finally {
                out.close();
            }

            // The counter advances only after the JPEG is written, so a failed write reuses the
            // same number next time; commit writes synchronously.
            editor.putInt(beauty_appmart_Constant.PHOTO_ID, id);
            editor.commit();

            Intent intent = new Intent(this, certificate_rapid_ShareImageActivity.class);
            intent.putExtra(beauty_appmart_Constant.PATH_KEY, filePath);
            startActivity(intent);
            return filePath;
        } catch (Exception e) {
            Log.e(TAG, "save Exception  ", e);
        }
        return null;
    }

    private void savePicture() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(drawableOverlay.getWidth(), drawableOverlay.getHeight(),
                Bitmap.Config.ARGB_8888));
        RectF rectF = new RectF(0, 0, drawableOverlay.getWidth(), drawableOverlay.getHeight());
        try {
            canvas.drawBitmap(bitmap, null, rectF, null);
        } catch (Exception e) {
            e.printStackTrace();
            canvas.drawBitmap(bitmap, null, rectF, null);
        }

        beauty_appmart_EffectUtil.applyOnSave(canvas, drawableOverlay);

        new SavePicToFileTask().execute(new Bitmap[]{null});
    }

    /**
     * Opens the same capture source as prepare; a successful result goes back through
     * onActivityResult and rebuilds the grid from the first layout.
     */
    class UpClickListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            if (beauty_appmart_Session.SITE.equals(beauty_appmart_Constant.CAPTURE_SITE.CAMERA))
                beauty_appmart_ImageManager.LaunchCamera(beauty_appmart_ToolActivity.this);
            else
                beauty_appmart_ImageManager.LaunchDirectorySearch(beauty_appmart_ToolActivity.this);

        }
    }

    /**
     * The home button asks before quitting, as the back key does.
     */
    class HomeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            showQuitMessage();
        }
    }

    /**
     * Shows a bundled drawable on the GL view until analyzeBitmap installs the callback for the
     * real photo.
     */
    class SurfaceCreatedListener implements ImageGLSurfaceView.OnSurfaceCreatedCallback {


        @Override
        public void surfaceCreated() {
            _imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.squadappzone_ic_collage));
        }
    }

    /**
     * Created during construction on the main thread, so the runnables posted to it from the
     * progress thread in process run on the main thread.
     */
    private Handler handler = new Handler();

    /**
     * Toggles the settings box that holds the app list.
     */
    class SettingClickListener implements View.OnClickListener {
        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View v) {
            if (settingBox.getVisibility() == View.VISIBLE)
                settingBox.setVisibility(View.GONE);
            else
                settingBox.setVisibility(View.VISIBLE);
        }
    }

    class MirrorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {


        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onGlobalLayout() {
            width = frameMirror.getWidth();
            height = frameMirror.getHeight();
            Log.e("W-H", "FROM Tree obeserver :" + width + "-" + height);

            prepareSticker();

            // Ensure it is called only once
            frameMirror.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }



    }

    /**
     * Adds an addon for currentStickerItems[i] to drawableOverlay when sticker i is tapped, then
     * hides the sticker box; its remove callback does nothing.
     */
    public static class StickerItemClickListener implements AdapterView.OnItemClickListener {
        StickerItemClickListener() {

        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            beauty_appmart_EffectUtil.addStickerImage(drawableOverlay, beauty_appmart_toolActivity, new beauty_appmart_Addon(currentStickerItems[i]), new StickerRemoveCallback());
            stickerBox.setVisibility(View.GONE);
        }

        public static class StickerRemoveCallback implements beauty_appmart_EffectUtil.StickerCallback {


            StickerRemoveCallback() {

            }

            @Override
            public void onRemoveSticker(final beauty_appmart_Addon stickerId) {

            }
        }
    }

    private class SavePicToFileTask extends AsyncTask<Bitmap, Void, String> {
        Bitmap savedBitmap;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Bitmap... params) {
            try {
                savedBitmap = params[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }

    /**
     * Draws the view's background, or plain white when it has none, and then the view itself into
     * a new bitmap of the view's size.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }

}
