package com.belnelin.ttqw.taskearnlist;

import android.os.Bundle;
import android.view.View;

import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.databinding.ActivityTaskEarnListBinding;

public class TaskEarnListActivity extends BaseActivity {
    private ActivityTaskEarnListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaskEarnListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleView.setTitle("搜索");
        // The title bar's back button goes through the normal back handling, so it behaves the
        // same as the system back key.
        binding.titleView.setBackListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }
}
