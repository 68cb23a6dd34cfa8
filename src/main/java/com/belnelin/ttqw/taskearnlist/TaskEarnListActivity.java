/*
 * Hosts the task list screen: it shows the inflated layout, wires the title bar's back button to
 * the normal back handling, and on a fresh start adds a TaskEarnListFragment into fl_contain,
 * which does all loading and display.
 */
package com.belnelin.ttqw.taskearnlist;

import android.os.Bundle;
import android.view.View;

import com.belnelin.ttqw.R;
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
        binding.titleView.setBackListener(this::onBackClicked);
        // The list itself is the fragment's, put under the title once (a recreated screen keeps it).
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_contain, new TaskEarnListFragment()).commit();
        }
    }

    /**
     * Adapts the title bar's View listener signature to onBackPressed.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }
}
