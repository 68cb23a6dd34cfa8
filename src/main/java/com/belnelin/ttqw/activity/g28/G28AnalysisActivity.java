/*
 * Shows draw analysis as two tabs, statistics and trend, each a fragment given the type from the
 * intent extra (1 when absent). Tab clicks go through onClick, which flips each tab's selected
 * state and calls the inherited switchFragment with the fragment's index in the list. onCreate
 * reads the type before onInitExtra builds the fragment arguments, then simulates a tap on the
 * statistics tab so page 0 is shown first.
 */
package com.belnelin.ttqw.activity.g28;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;

import java.util.ArrayList;

public class G28AnalysisActivity extends BaseActivity {

    private TitleView titleView;
    private LinearLayout statisTab;
    private LinearLayout trendTab;
    
    private G28StatisFragment statisFragment;
    private G28TrendFragment trendFragment;
    private int initialType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before onInitExtra, which copies initialType into both fragments'
        // arguments.
        initialType = getIntent().getIntExtra("com.belnelin.ttqw.key_type", 1);
        setContentView(R.layout.activity_g28_analysis);
        onInitExtra();
        LogUtil.log("aaaaa", "" + initialType);
        // The simulated click goes through onClick, so the tab state and the first fragment are
        // set by the same path a user tap takes.
        statisTab.performClick();
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();
        titleView = findViewById(R.id.v_title);
        titleView.setTitle("开奖分析");
        titleView.setListener(new TitleView.TitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });

        statisTab = findViewById(R.id.ll_statis);
        trendTab = findViewById(R.id.ll_trand);
        // The activity itself is the click listener, so both tabs reach the overridden onClick
        // below.
        statisTab.setOnClickListener(this);
        trendTab.setOnClickListener(this);

        statisFragment = new G28StatisFragment();
        Bundle statisArgs = new Bundle();
        statisArgs.putInt("com.belnelin.ttqw.key_type", initialType);
        statisFragment.setArguments(statisArgs);
        trendFragment = new G28TrendFragment();
        Bundle trendArgs = new Bundle();
        trendArgs.putInt("com.belnelin.ttqw.key_type", initialType);
        trendFragment.setArguments(trendArgs);
        fragments = new ArrayList<>();
        fragments.add(statisFragment);
        fragments.add(trendFragment);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, before this switch acts on the tab ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_statis:
                statisTab.setSelected(true);
                trendTab.setSelected(false);
                // Index 0 is statisFragment and index 1 is trendFragment, matching the order they
                // were added to fragments.
                switchFragment(0);
                break;
            case R.id.ll_trand:
                statisTab.setSelected(false);
                trendTab.setSelected(true);
                switchFragment(1);
                break;
        }
    }
}
