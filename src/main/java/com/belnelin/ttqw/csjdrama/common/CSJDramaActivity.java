/*
 * Shows the SDK's drama home screen inside this activity. onCreate sets the layout and then calls
 * loadDramaHome a single time. That method only acts once the SDK has started. It builds a detail
 * config, creates the home widget and puts the widget's fragment into fl_container. The loaded
 * flag stops a second fragment from being placed.
 */
package com.belnelin.ttqw.csjdrama.common;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.bytedance.sdk.dp.DPDramaDetailConfig;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDramaHomeParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;

// 穿山甲短剧列表页
public class CSJDramaActivity extends BaseActivity {

    /**
     * Set to true after the fragment transaction is committed, and nothing here sets it back.
     */
    private boolean loaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_csjdrama);

        loadDramaHome();
    }

    private void loadDramaHome() {
        // If the SDK has not started, no fragment is added and this file does not retry.
        if (DPSdk.isStartSuccess()) {
            if (loaded) {
                return;
            }
            DPDramaDetailConfig detailConfig = DPDramaDetailConfig.obtain("common");
            // The values 3 and 2 are handed to the SDK detail config exactly as written.
            detailConfig.freeSet(3);
            detailConfig.lockSet(2);
            DPWidgetDramaHomeParams params = DPWidgetDramaHomeParams.obtain();
            params.detailConfig(detailConfig);
            IDPWidget dramaHome = DPSdk.factory().createDramaHome(params);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fl_container, dramaHome.getFragment()).commit();
            loaded = true;
        }
    }

}
