// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): not served by Maven Central; the reward video's own screen, which plays nothing: a plain "AD" screen that closes by itself after a few seconds, so the page under it pauses and resumes as it does under a real ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class RewardAdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView ad = new TextView(this);
        ad.setText("AD");
        ad.setTextSize(32);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.BLACK);
        ad.setGravity(Gravity.CENTER);
        setContentView(ad);
        new Handler(Looper.getMainLooper()).postDelayed(this::finish, 3000);
    }
}
