package com.zennefen.photoeditorplus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.zennefen.photoeditorplus.util.beauty_appmart_Util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the picture sources whose results come back to ToolActivity.onActivityResult (request 1
 * for the picker, 2 for the camera) and reads pictures from the assets.
 */
public class beauty_appmart_ImageManager {
    private static final String TAG = "beauty_appmart_ImageManager";

    public static void LaunchDirectorySearch(Activity activity) {
        beauty_appmart_Util.showFileChooser(activity, 1);
    }

    /**
     * The camera app writes the photo to CAMERA_TMP_IMAGE_PATH, reached through the app's file
     * provider.
     */
    public static void LaunchCamera(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getShareUri(activity, beauty_appmart_Constant.CAMERA_TMP_IMAGE_PATH));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 2);
    }

    /**
     * A content Uri for a file under the external storage root that other apps may be granted.
     */
    public static Uri getShareUri(Context context, String path) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }

    /**
     * Returns null when the asset is missing or can't be read.
     */
    public static Bitmap getBitmapFromAsset(Context context, String path) {
        try {
            InputStream is = context.getAssets().open(path);
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            return bitmap;
        } catch (IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return null;
        }
    }
}
