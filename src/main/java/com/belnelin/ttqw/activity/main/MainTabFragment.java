/*
 * Hosts the task tab area: a row of tab views over a three-page ViewPager holding the cpl task,
 * task list and doing-task fragments. Tab clicks drive the pager, and the pager's page-change
 * listener drives updateTabSelection, which highlights the tab, logs events and reports the
 * choice. Tab 2 opens the game SDK instead of a page, and tab 3 shows page 2. The post/goto
 * methods let other code switch pages or ask a child fragment to reload. needCplReload carries a
 * one-shot reload request from page selection to updateTabSelection.
 */
package com.belnelin.ttqw.activity.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.activity.task.DoingTaskFragment;
import com.belnelin.ttqw.activity.task.TaskCplFragment;
import com.belnelin.ttqw.activity.task.TaskListFragment;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.widget.FragmentListAdapter;

import java.util.ArrayList;

public class MainTabFragment extends BaseFragment {

    private LinearLayout tabLayout;

    private ViewPager viewPager;
    private TaskCplFragment cplTaskFragment;
    private TaskListFragment taskRecordFragment;
    private DoingTaskFragment rewardTaskFragment;
    /**
     * Set true whenever page 0 is selected in the pager and cleared once updateTabSelection(0)
     * uses it to reload the cpl fragment; being public, callers may arm it too.
     */
    public boolean needCplReload;
    /**
     * Page index to open once the view exists; it only has an effect if set before onViewCreated
     * runs.
     */
    private int pendingTab = 0;
    private FragmentListAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        contentView = inflater.inflate(R.layout.fragment_tab_select, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();

        // Selecting page 0 on a pager already at 0 would not fire onPageSelected, so the tab row
        // is updated directly; any other page goes through the listener, which updates the tabs
        // itself.
        if(pendingTab == 0) {
            updateTabSelection(0);
        } else {
            viewPager.setCurrentItem(pendingTab);
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();

        // Each refresh reapplies a white status bar with dark icons and a black navigation bar.
        ImmersionBar.with(activity)
                .transparentStatusBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.5f)
                .navigationBarColor(R.color.black)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initData() {
        super.initData();
        tabLayout = contentView.findViewById(R.id.ll_tabs);

        // Each tab child is bound to its own index, so the child order in ll_tabs defines the tab
        // numbers used by onTabClicked and updateTabSelection.
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            final int index = i;
            tabLayout.getChildAt(i).setOnClickListener(v -> onTabClicked(index, v));
        }

        fragments = new ArrayList<>();
        cplTaskFragment = new TaskCplFragment();
        // Lets the cpl fragment switch the outer pager; the cateId it reports is used directly as
        // a page index.
        cplTaskFragment.setCateSelectListener(new TaskCplFragment.CateSelectListener() {
            public void onCateSelect(int cateId) {
                setCurrentPage(cateId);
            }
        });
        taskRecordFragment = new TaskListFragment();
        fragments.add(cplTaskFragment);
        fragments.add(taskRecordFragment);
        rewardTaskFragment = new DoingTaskFragment();
        fragments.add(rewardTaskFragment);

        pagerAdapter = new FragmentListAdapter(getChildFragmentManager(), fragments);
        viewPager = contentView.findViewById(R.id.vp_data);
        // With three pages, a limit of 3 keeps every fragment created, so none is torn down while
        // swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // page 2 belongs to tab 3, tab 2 has no page of its own
                if (position == 2)
                    position = position + 1;
                // Arms needCplReload so that the updateTabSelection(0) call just below reloads the
                // cpl page.
                if (position == 0) {
                    needCplReload = true;
                }
                updateTabSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        visibleToUser = true;
    }

    private void onTabClicked(int index, View v) {
        // Tab 2 leaves the pager alone: it logs an event and starts the game SDK login with an
        // empty argument.
        if (index == 2) {
            EventTracker.track(activity, "sp_key_money_small_game");
            JumpManager.getInstance().loginGameSdkWithLogin(activity, "");
        } else {
            // Tab 3 asks for item 3, which ViewPager clamps to its last page, 2; the page listener
            // then maps page 2 back to tab 3.
            viewPager.setCurrentItem(index);
            if(index == 3 && rewardTaskFragment != null && visibleToUser) {
                rewardTaskFragment.onRefresh();
            }
        }
    }

    private void setCurrentPage(int page) {
        viewPager.setCurrentItem(page);
    }

    /**
     * Takes a tab index, not a page index; onPageSelected maps page 2 to 3 before calling it.
     */
    private void updateTabSelection(int position) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            tabLayout.getChildAt(i).setSelected(position == i);

            TextView tvTitle = (TextView) tabLayout.getChildAt(i).findViewWithTag("title");
            // Title views are found by the tag "title", so each tab child needs a descendant
            // carrying that tag.
            AppConfigManager.getInstance().setFakeBold(tvTitle, position == i);
        }
        if (position == 0) {
            //cpl
            EventTracker.track(activity, "sp_key_money_game");

            // Reloads the cpl fragment at most once per arming of needCplReload, and only after
            // this fragment is marked visible.
            if (cplTaskFragment != null && visibleToUser && needCplReload) {
                needCplReload = false;
                LogUtil.debug("cplWX数据afterViewPagerChanged", "cplWX数据afterViewPagerChanged");
                cplTaskFragment.loadCplWxFinish();
            }
        } else if (position == 1) {
            //task_list
            EventTracker.track(activity, "sp_key_money_yingyong");
        }
        LogUtil.debug("cpl位置", position + "");
        // The reported value is the tab index as text, so page 2 is reported as "3".
        AppRequests.reportStat(activity, "task.tabs", 2, position + "");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    public void postGotoSelfCplTab() {
        // The switch is posted to a Handler on the calling thread's looper, so it runs after the
        // current message finishes; that thread must have a looper.
        new Handler().post(() -> gotoSelfCplTab());
    }

    private void gotoSelfCplTab() {
        // Page 0 is selected first; the cpl data then reloads only if the cpl fragment reports
        // itself visible.
        viewPager.setCurrentItem(0);
        if (cplTaskFragment != null && cplTaskFragment.visibleToUser) {
            LogUtil.debug("cplWX数据gotoSelfCplTab", "gotoSelfCplTab");
            cplTaskFragment.loadCplWxFinish();
        }
    }

    public void postGotoSelfCplTabRefresh() {
        new Handler().post(() -> gotoSelfCplTabRefresh());
    }

    private void gotoSelfCplTabRefresh() {
        viewPager.setCurrentItem(0);
        if (cplTaskFragment != null && cplTaskFragment.visibleToUser) {
            LogUtil.debug("cplWX数据gotoSelfCplTab", "gotoSelfCplTab");
            // Unlike gotoSelfCplTab, this runs the cpl fragment's full onRefresh rather than
            // loadCplWxFinish.
            cplTaskFragment.onRefresh();
        }
    }

    public void gotoCplTab() {
        // Does not change pages; the cpl data reloads only when both fragments are visible and the
        // pager is already on page 0.
        if (cplTaskFragment != null && visibleToUser && cplTaskFragment.visibleToUser) {
            if (getCurrentTab() == 0) {
                LogUtil.debug("cplWX数据gotoCplTab", "gotoCplTab");
                cplTaskFragment.loadCplWxFinish();
            }
        }
    }

    private void gotoSecondPage() {
        viewPager.setCurrentItem(1);
    }

    public void postGotoSecondPage() {
        new Handler().post(() -> gotoSecondPage());
    }

    public void postGotoThirdPage() {
        new Handler().post(() -> gotoThirdPage());
    }

    private void gotoThirdPage() {
        viewPager.setCurrentItem(2);
        // Gated on this fragment's visibility, whereas refreshThirdPage below checks the
        // doing-task fragment's own isUserVisible.
        if (rewardTaskFragment != null && visibleToUser) {
            rewardTaskFragment.onRefresh();
        }
    }

    public void refreshThirdPage() {
        if (rewardTaskFragment != null && rewardTaskFragment.isUserVisible()) {
            rewardTaskFragment.onRefresh();
        }
    }

    public void setPendingTab(int pendingTab) {
        this.pendingTab = pendingTab;
    }

    public int getCurrentTab() {
        // Returns the pager's page index, not the tab index, so tab 3 reads as 2; before initData
        // has run it falls back to 0.
        return viewPager != null ? viewPager.getCurrentItem() : 0;
    }

    public void refreshFragments() {
        // Each child fragment that reports itself visible reloads its own data; hidden ones are
        // skipped.
        if (cplTaskFragment != null && cplTaskFragment.isUserVisible()) {
            cplTaskFragment.loadTodayReward();
        }
        if (taskRecordFragment != null && taskRecordFragment.isUserVisible()) {
            taskRecordFragment.loadTodayTask();
        }
        if (rewardTaskFragment != null && rewardTaskFragment.isUserVisible()) {
            rewardTaskFragment.loadRewardCodes();
        }
    }
}
