/*
 * Runs the payment-info screen: a title bar, a tab strip and a view pager whose pages are built in
 * onInitExtra. The strip and the pager follow each other: a tab click moves the pager, and each
 * page selection highlights the matching tab. onCreate registers a broadcast receiver before
 * building the views and onDestroy unregisters it; the receiver only sets a flag. onInitExtra must
 * find the views and set the adapter before onCreate selects tab 0, because highlightTab and
 * setCurrentItem dereference tabView and viewPager.
 */
package com.belnelin.ttqw.activity.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.FragmentTabAdapter;
import com.belnelin.ttqw.widget.TabView;

import java.util.ArrayList;

/**
 * Hosts the bind pages (Alipay, WeChat) in a view pager under a tab strip. When the "new_task"
 * extra is true, no page is added and the tab strip is hidden.
 */
public class BindActivity extends BaseActivity {

    private TitleView titleView;

    private TabView tabView;
    private ViewPager viewPager;
    private FragmentTabAdapter pagerAdapter;

    private AddAlipayFragment infoFragment;

    private boolean infoChanged;
    private boolean newTask;
    private int currentTab;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.belnelin.ttqw.action_my_info_changed");
        registerReceiver(infoReceiver, intentFilter);
        // Read before onInitExtra, which uses it to decide whether any page is added and whether
        // the strip is shown.
        newTask = getIntent().getBooleanExtra("new_task", false);
        setContentView(R.layout.activity_bind);
        onInitExtra();
        // Tab 0 is highlighted directly here instead of waiting for the pager's selection
        // callback, so the strip has a highlighted tab from the start.
        currentTab = 0;
        highlightTab(0);
        viewPager.setCurrentItem(currentTab);
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();
        titleView = findViewById(R.id.v_title);
        titleView.setTitle("收款信息");
        titleView.setListener(new TitleView.TitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        tabView = findViewById(R.id.view_tabs);
        tabView.setListener(new TabView.TabListener() {
            @Override
            public void onTabClick(int tab) {
                // viewPager is assigned further down in this method, but this listener only runs
                // on a click after setup has finished. Moving the pager fires onPageSelected,
                // which then highlights the tab.
                viewPager.setCurrentItem(tab);
            }
        });
        fragments = new ArrayList<>();
        // In new-task mode the list stays empty, so the pager has no pages and the hidden strip
        // has nothing to switch between.
        if (!newTask) {
            infoFragment = new AddAlipayFragment();
            fragments.add(infoFragment);
            fragments.add(new AddWeixinFragment());
            tabView.setVisibility(View.VISIBLE);
        } else tabView.setVisibility(View.GONE);
        viewPager = findViewById(R.id.vp_data);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the strip in step with swipes as well as tab clicks.
                highlightTab(position);
            }
        });
        // The adapter is built from the list filled above, so the pages appear in the order they
        // were added: Alipay at index 0, WeChat at index 1.
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, pairing the registerReceiver call in onCreate.
        unregisterReceiver(infoReceiver);
        super.onDestroy();
    }

    private BroadcastReceiver infoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter has only this action, but the action is still compared before the flag is
            // set.
            if (intent.getAction().equals("com.belnelin.ttqw.action_my_info_changed")) {
                infoChanged = true;
            }
        }
    };

    private void highlightTab(int position) {
        // position is a page index, so tab indices must match the order of the fragments list.
        tabView.setTvStrong(position);
    }
}
