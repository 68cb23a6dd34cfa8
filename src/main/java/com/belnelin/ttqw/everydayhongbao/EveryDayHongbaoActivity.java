/*
 * Builds the page through view binding and places the content fragment a single time.
 */
package com.belnelin.ttqw.everydayhongbao;

import android.os.Bundle;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.databinding.ActivityEveryDayHongbaoBinding;

/**
 * Daily red envelope page: a title bar over EveryDayHongBaoFragment.
 */
public class EveryDayHongbaoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEveryDayHongbaoBinding binding = ActivityEveryDayHongbaoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.vTitle.setTitle("每日红包");
        binding.vTitle.setBackListener(v -> finish());
        // The fragment is added only on first creation. After a configuration change the fragment
        // manager restores it itself, and replacing again would build a second instance and drop
        // the restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, new EveryDayHongBaoFragment())
                    .commit();
        }
    }
}
