/*
 * Hosts three CashRecordFragment tabs that differ only in their key_type argument, 3, 2 and 1 in
 * tab order, and opens the tab chosen by the launching intent. onInitExtra builds the fragments
 * list that the inherited switchFragment indexes into, so it must run before the first
 * switchFragment call in onCreate.
 */
package com.belnelin.ttqw.activity.account;

import android.os.Bundle;

import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.widget.TabView;

import java.util.ArrayList;

/**
 * 提现记录
 */
public class CashRecordActivity extends BaseActivity {

    private TitleView titleBar;
    private TabView tabView;

    private CashRecordFragment firstFragment, secondFragment, thirdFragment;

    private int tabIndex;//默认页面下标

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any index other than 0, including 2, opens the second tab; the third tab is reached only
        // by tapping it.
        tabIndex = getIntent().getIntExtra("com.belnelin.ttqw.key_index", 0);
        setContentView(R.layout.activity_cash_record);
        onInitExtra();
        if (tabIndex == 0) {
            tabView.setTvStrong(0);
            switchFragment(0);
        } else {
            tabView.setTvStrong(1);
            switchFragment(1);
        }
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();

        titleBar = findViewById(R.id.v_title);
        titleBar.setTitle("提现记录");
        titleBar.setListener(new TitleView.TitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });

        tabView = findViewById(R.id.view_tabs);
        tabView.setListener(new TabView.TabListener() {
            @Override
            public void onTabSelected(int index) {
                // A tab tap both highlights its label and swaps in the fragment with the same
                // index.
                tabView.setTvStrong(index);
                switchFragment(index);
            }
        });

        firstFragment = new CashRecordFragment();
        Bundle args = new Bundle();
        args.putInt("com.belnelin.ttqw.key_type", 3);
        firstFragment.setArguments(args);

        secondFragment = new CashRecordFragment();
        args = new Bundle();
        args.putInt("com.belnelin.ttqw.key_type", 2);
        secondFragment.setArguments(args);

        thirdFragment = new CashRecordFragment();
        args = new Bundle();
        args.putInt("com.belnelin.ttqw.key_type", 1);
        thirdFragment.setArguments(args);

        // The list order must match the tab order, since switchFragment receives the tab index.
        fragments = new ArrayList<>();
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(thirdFragment);
    }
}
