/*
 * Shows a guide one second after the fragment's view is created, by posting to a main-thread
 * Handler, and clears the pending post when the view is destroyed.
 */
package com.zb.sdk.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zb.sdk.SdkBaseFragment;
import com.zb.sdk.SdkHelper;

public class MainFragment extends SdkBaseFragment {
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler.postDelayed(() -> {
            SdkHelper.GuideBuilder.guideController.with(getActivity()).setEnabled(false).show();
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Removing all callbacks keeps the delayed guide from running after the view is gone.
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
        }
    }
}
