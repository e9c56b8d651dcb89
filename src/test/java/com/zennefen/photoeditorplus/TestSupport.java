package com.zennefen.photoeditorplus;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

final class TestSupport {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Constant fixes its paths when it first loads, under the storage root of the first test; each
     * test gets that root back, with MAIN_DIR emptied.
     */
    static void freshStorage() {
        File mainDir = new File(beauty_appmart_Constant.MAIN_DIR);
        ShadowEnvironment.setExternalStorageDirectory(mainDir.getParentFile().toPath());
        mainDir.mkdirs();
        for (File file : mainDir.listFiles())
            file.delete();
    }
}
