/*
 * Shows one picture full screen in a drawee view built in code, without a layout file.
 */
package com.belnelin.ttqw.activity.answer;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import com.belnelin.ttqw.activity.BaseActivity;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One answer picture (key_data, its url) over the whole screen; a tap closes it.
 */
public class AnswerPhotoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SimpleDraweeView image = new SimpleDraweeView(this);
        image.setBackgroundColor(Color.BLACK);
        // FIT_CENTER scales the whole picture to fit, and black fills the rest.
        image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        setContentView(image);
        String url = getIntent().getStringExtra("com.belnelin.ttqw.key_data");
        // Without a url only the black background shows.
        if (url != null) {
            image.setImageURI(Uri.parse(url));
        }
        image.setOnClickListener(v -> finish());
    }
}
