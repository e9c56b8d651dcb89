/*
 * Checks, under Robolectric, that the helper's path lookup turns a content URI into the value of
 * its _data column and closes the cursor it queried. A one-row provider registered under the
 * photos authority answers every query with a fresh MatrixCursor and keeps it in a static field,
 * so the test can inspect that cursor after the helper returns.
 */
package com.zennefen.photoeditorplus;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.zennefen.photoeditorplus.util.beauty_appmart_Helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HelperTest {

    /** A photo provider with one row; it keeps the cursor it hands out. */
    public static class Photos extends ContentProvider {
        /**
         * Static so the test method can reach the cursor after the query; each query replaces it,
         * so it holds only the latest one.
         */
        static MatrixCursor cursor;

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, projection, selection, arguments and order, so any lookup gets the same
         * single row: id 1, path /sdcard/DCIM/a.jpg.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            cursor = new MatrixCursor(new String[]{"_id", "_data"});
            cursor.addRow(new Object[]{1, "/sdcard/DCIM/a.jpg"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void realPathComesFromTheDataColumnAndItsCursorIsClosed() {
        Robolectric.setupContentProvider(Photos.class, "photos");
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertEquals("/sdcard/DCIM/a.jpg", beauty_appmart_Helper.getRealPathFromURI(Uri.parse("content://photos/1"), activity));
        // Passes only if the helper closed the cursor after reading the path; a cursor left open
        // fails here.
        assertTrue(Photos.cursor.isClosed());
    }
}
