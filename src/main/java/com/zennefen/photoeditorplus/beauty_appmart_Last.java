package com.zennefen.photoeditorplus;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows one saved creation, the one whose path My Creations put in Constant.SavedImage.
 */
public class beauty_appmart_Last extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beauty_appmart_activity_last);
        Glide.with(this).load(beauty_appmart_Constant.SavedImage).into((ImageView) findViewById(R.id.image));
    }
}
