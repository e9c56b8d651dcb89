/*
 * Starts the home screen as the launcher does, prints each shown text, saves a picture of the
 * screen and then checks the texts. collectTexts walks the decor view depth first, so the texts
 * come out in view-tree order. Native graphics mode makes draw produce real pixels for the PNG.
 */
package com.zennefen.photoeditorplus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;

/**
 * Starts the app the way the launcher does, prints the home screen's texts and writes a picture
 * of it to target/home.png. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        beauty_appmart_ActivityPermissions home = Robolectric.buildActivity(beauty_appmart_ActivityPermissions.class).setup().get();
        View root = home.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Home screen:" + texts);

        // The bitmap takes the decor view's laid-out size; setup must have laid the window out,
        // since createBitmap rejects a zero width or height.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, and the target folder must already exist
        // or opening the stream fails.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/home.png");
        // Each shown text adds a space and a bracketed text, so the expected string starts with a
        // space.
        assertEquals(" [Photo Editor Plus] [Gallery] [Camera] [Beauty Camera] [My Creations]", texts.toString());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown leaves out hidden views and views inside hidden parents.
        if (view instanceof TextView && view.isShown())
            texts.append(" [").append(((TextView) view).getText()).append(']');
        // Recurses into every child whatever its visibility; only the isShown check above filters
        // texts out.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }
}
