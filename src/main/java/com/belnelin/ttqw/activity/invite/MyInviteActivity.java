/*
 * Three-page screen that puts the invited-users, invite-income and ranking fragments in a
 * ViewPager and keeps the TabView in step in both directions. Swiping highlights the matching tab,
 * and tapping a tab moves the pager. The order of fragments in the list must match the order of
 * the tabs.
 */
package com.belnelin.ttqw.activity.invite;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.FragmentTabAdapter;
import com.belnelin.ttqw.widget.TabView;

import java.util.ArrayList;

/**
 * 我的邀请 (activity_my_invite): the invited users, the income they brought and the invite ranking,
 * one page each under the tab strip.
 */
public class MyInviteActivity extends BaseActivity {

    private TabView tabView;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invite);
        TitleView titleView = findViewById(R.id.v_title);
        titleView.setTitle("我的邀请");
        titleView.setListener(() -> onBackPressed());

        fragments = new ArrayList<>();
        fragments.add(new MyInviteUserFragment());
        fragments.add(new MyInviteIncomeFragment());
        fragments.add(new InviteBangFragment());
        viewPager = findViewById(R.id.vp_data);
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments));
        // This listener reads tabView, which is only assigned below; it fires on page changes
        // after onCreate has finished.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabView.setTvStrong(position);
            }
        });
        tabView = findViewById(R.id.view_tabs);
        tabView.setListener(new TabView.TabListener() {
            @Override
            public void onTabSelected(int position) {
                // setCurrentItem fires onPageSelected, which then highlights the same tab again.
                viewPager.setCurrentItem(position);
            }
        });
    }
}
