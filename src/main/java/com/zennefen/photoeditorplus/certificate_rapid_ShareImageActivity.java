package com.zennefen.photoeditorplus;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows the saved picture whose path comes as PATH_KEY and shares it. An empty path, as the
 * camera hands on when no picture arrived, shows nothing and shares nothing.
 */
public class certificate_rapid_ShareImageActivity extends AppCompatActivity {
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.certificate_rapid_activity_share);
        path = getIntent().getStringExtra(beauty_appmart_Constant.PATH_KEY);
        if (!TextUtils.isEmpty(path))
            Glide.with(this).load(path).into((ImageView) findViewById(R.id.image));

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(path))
                    return;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType(beauty_appmart_Constant.MIME_JPG);
                intent.putExtra(Intent.EXTRA_STREAM, beauty_appmart_ImageManager.getShareUri(certificate_rapid_ShareImageActivity.this, path));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Share"));
            }
        });
    }
}
