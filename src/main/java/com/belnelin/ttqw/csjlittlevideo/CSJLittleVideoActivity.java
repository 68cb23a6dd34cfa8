/*
 * Hosts the SDK's draw-style video feed as a fragment inside fl_container and ties the widget's
 * lifetime to this activity: the widget created in onCreate is destroyed in onDestroy.
 */
package com.belnelin.ttqw.csjlittlevideo;

import android.os.Bundle;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.databinding.ActivityCsjlittleVideoBinding;

/**
 * Full-screen short-video feed of the CSJ content SDK. The feed is added only once the SDK has
 * started; close and back leave the page.
 */
public class CSJLittleVideoActivity extends BaseActivity {
    /**
     * Stays null when the SDK had not started at onCreate, which is why onDestroy checks it before
     * use.
     */
    private IDPWidget drawWidget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCsjlittleVideoBinding binding = ActivityCsjlittleVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivClose.setOnClickListener(v -> finish());
        binding.llBack.setOnClickListener(v -> finish());
        if (DPSdk.isStartSuccess()) {
            // Built from the default parameters of obtain(); the widget supplies the fragment that
            // replace then puts into fl_container.
            drawWidget = DPSdk.factory().createDraw(DPWidgetDrawParams.obtain());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, drawWidget.getFragment())
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        if (drawWidget != null) {
            // Called before super.onDestroy, and skipped when no widget was ever created.
            drawWidget.destroy();
        }
        super.onDestroy();
    }
}
