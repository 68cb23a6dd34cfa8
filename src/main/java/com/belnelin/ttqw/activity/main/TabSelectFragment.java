/*
 * Hosts a strip of tab views above a ViewPager whose pages are a cpl task list, an optional upload
 * task list and an in-progress task list. onViewCreated calls onLazyLoad, which removes the tabs
 * the application flags hide, wires click listeners, builds the pages and sets ready. A
 * page-change listener maps pager positions back to strip positions for updateTabSelection. The
 * strip can also show a jump tab that has no page and opens another screen, so strip and pager
 * indices differ by one past that tab. The public *Later methods post their work to a Handler so
 * it runs after the current message.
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
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.activity.task.TaskCplFragment;
import com.belnelin.ttqw.activity.task.TaskIngFragment;
import com.belnelin.ttqw.activity.task.TaskUploadFragment;
import com.belnelin.ttqw.business.TaskBusiness;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.widget.CommenPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabSelectFragment extends BaseFragment {
    private LinearLayout tabLayout;
    private ViewPager viewPager;
    private CommenPageAdapter pageAdapter;

    private TaskCplFragment cplFragment;
    /**
     * Set when the pager selects page 0, and cleared in updateTabSelection after the cpl list's
     * loadWxFinish call, so each selection of that page triggers at most one such call.
     */
    public boolean cplRefreshPending;
    private TaskUploadFragment uploadFragment;
    private TaskIngFragment ingFragment;

    /**
     * Takes effect only when setInitialPage is called before onViewCreated runs.
     */
    private int initialPage = 0;//默认选中的tab

    /**
     * Pager index of the in-progress page: 1 when the upload page is left out, 2 otherwise.
     * hideUnusedTabs sets it.
     */
    private int ingTabIndex;//进行中tab的下标

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_tab_select, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLazyLoad();

        // Setting page 0 on a pager already at 0 fires no onPageSelected, so the strip is styled
        // and tracked directly here. Any other page goes through the listener.
        if (initialPage == 0) {
            updateTabSelection(0);
        } else {
            viewPager.setCurrentItem(initialPage);
        }
    }

    @Override
    public void onMyResume() {
        super.onMyResume();
        ImmersionBar
                .with(activity)
                .transparentStatusBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.5f)
                .flymeOSStatusBarFontColor(R.color.black).fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();

        // Tabs are removed before listeners are attached, so each captured index is the tab's
        // position after removal.
        tabLayout = rootView.findViewById(R.id.ll_tabs);
        hideUnusedTabs();
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            final int index = i;
            tabLayout.getChildAt(i).setOnClickListener(v -> onTabClicked(index, v));
        }

        childFragments = new ArrayList<>();

        cplFragment = new TaskCplFragment();//cpl任务列表
        uploadFragment = new TaskUploadFragment();//走量任务列表

        childFragments.add(cplFragment);
        // The pager gets two or three pages and never a page for the jump tab.
        if (!YdApplication.getInstance().isUploadTabHidden()) {
            childFragments.add(uploadFragment);
        }

        ingFragment = new TaskIngFragment();
        childFragments.add(ingFragment);

        pageAdapter = new CommenPageAdapter(getChildFragmentManager(), childFragments);
        viewPager = rootView.findViewById(R.id.vp_data);

        // A limit of 3 keeps every page alive, since there are at most three.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //保证修改下标之后的下标跟实际fragment对应
                if (!YdApplication.getInstance().isJumpTabHidden() && (YdApplication.getInstance().isUploadTabHidden() && position == 1 || !YdApplication.getInstance().isUploadTabHidden() && position == 2)) {
                    // When the jump tab is shown, it has no page and sits at strip index 1 (upload
                    // hidden) or 2 (upload shown). The page at that index is then the last one,
                    // the in-progress list, so it shifts one strip slot right. For example, with
                    // both tabs shown, page 2 becomes strip index 3.
                    position++;
                }
                if (position == 0) {//选中了cpl
                    // Raises the flag that updateTabSelection consumes to run the cpl list's
                    // loadWxFinish.
                    cplRefreshPending = true;
                }

                updateTabSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ready = true;
    }

    //保证修改下标之后的下标跟实际fragment对应
    private void onTabClicked(int index, View view) {
        // A click on the jump tab's slot opens another screen through JumpManager and leaves the
        // pager where it is. Any other index is a strip index passed straight to the pager.
        if (!YdApplication.getInstance().isJumpTabHidden() && (YdApplication.getInstance().isUploadTabHidden() && index == 1 || !YdApplication.getInstance().isUploadTabHidden() && index == 2)) {
            JumpManager.getInstance().openExtraTab(activity, "");
        } else {
            // Strip and pager indices match up to the jump tab. Past it, ViewPager clamps the
            // index to its last page; for example, strip index 3 with three pages lands on page 2.
            viewPager.setCurrentItem(index);

            // The in-progress tab sits at strip index ingTabIndex, or one further when the jump
            // tab is shown. Clicking it reloads that list even if it was already selected.
            if (YdApplication.getInstance().isJumpTabHidden() && index == ingTabIndex || !YdApplication.getInstance().isJumpTabHidden() && index == ingTabIndex + 1) {
                if (ingFragment != null && ingFragment.ready) {
                    ingFragment.onRefresh();
                }
            }
        }
    }

    /**
     * Removes the upload tab (strip index 1) and/or the jump tab (strip index 2) according to the
     * application flags, and records ingTabIndex. Views are collected first and removed
     * afterwards, because removing index 1 first would shift the jump tab down to index 1.
     */
    private void hideUnusedTabs() {
        List<Integer> hideIndexList = new ArrayList<>();//需要隐藏的tab下标

        if (YdApplication.getInstance().isUploadTabHidden()) {//进行中位置1
            hideIndexList.add(1);
            ingTabIndex = 1;
        } else {
            ingTabIndex = 2;
        }

        if (YdApplication.getInstance().isJumpTabHidden()) {
            hideIndexList.add(2);
        }

        if (hideIndexList.size() > 0) {
            List<View> views = new ArrayList<>();
            for (int i = 0; i < hideIndexList.size(); i++) {
                int index = hideIndexList.get(i);
                View tab = tabLayout.getChildAt(index);
                views.add(tab);
            }

            for (int i = 0; i < views.size(); i++) {
                View tab = views.get(i);
                tabLayout.removeView(tab);
            }
        }
    }

    /**
     * Expects a strip index, not a pager index. Only the child at that index is marked selected,
     * and each title found by the tag "title" is restyled. Positions 0 and 1 also get a tracking
     * event, and every position is reported through TaskBusiness.
     */
    private void updateTabSelection(int position) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            tabLayout.getChildAt(i).setSelected(position == i);
            TextView textView = tabLayout.getChildAt(i).findViewWithTag("title");
            ConfigManager2.getInstance().setTabTitleStyle(textView, position == i);
        }

        //两个统计点
        if (position == 1) {//应用
            EventTracker.track(activity, "sp_key_money_yingyong");
        } else if (position == 0) {//求赚列表
            EventTracker.track(activity, "sp_key_money_game");

            // Needs both a ready cpl list and a pending flag, and clears the flag first, so
            // repeated calls do not reload twice.
            if (cplFragment != null && cplFragment.ready && cplRefreshPending) {
                cplRefreshPending = false;//有更新

                LogUtil.debug("cplWX数据afterViewPagerChanged", "cplWX数据afterViewPagerChanged");
                cplFragment.loadWxFinish();
            }
        }

        LogUtil.debug("cpl位置", position + "");

        TaskBusiness.reportEvent(activity, "task.tabs", 2, position + "");
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    /**
     * new Handler() binds to the calling thread's looper, so gotoSelfCplTab runs after the current
     * message has been handled.
     */
    public void gotoSelfCplTabLater() {
        new Handler().post(this::gotoSelfCplTab);
    }

    private void gotoSelfCplTab() {
        // If the pager was on another page, the listener may already have called loadWxFinish
        // through the pending flag. The call below happens regardless.
        viewPager.setCurrentItem(0);

        if (cplFragment != null && cplFragment.ready) {
            LogUtil.debug("cplWX数据gotoSelfCplTab", "gotoSelfCplTab");

            cplFragment.loadWxFinish();
        }
    }

    public void refreshSelfCplTabLater() {
        new Handler().post(this::refreshSelfCplTab);
    }

    private void refreshSelfCplTab() {
        // Same switch to page 0 as gotoSelfCplTab, but it reloads the cpl list with onRefresh
        // instead of loadWxFinish.
        viewPager.setCurrentItem(0);

        if (cplFragment != null && cplFragment.ready) {
            LogUtil.debug("cplWX数据gotoSelfCplTab", "gotoSelfCplTab");

            cplFragment.onRefresh();
        }
    }

    public void refreshCplTabIfShown() {
        // Also checks this fragment's ready flag, because getCurrentTab reports 0 before the pager
        // exists and would otherwise look like the cpl page.
        if (cplFragment != null && this.ready && cplFragment.ready) {
            if (getCurrentTab() == 0) {
                LogUtil.debug("cplWX数据gotoCplTab", "gotoCplTab");

                cplFragment.loadWxFinish();
            }
        }
    }

    private void gotoSecondTab() {
        // Pager page 1 is the upload list when it is shown and the in-progress list otherwise.
        viewPager.setCurrentItem(1);
    }

    public void gotoSecondTabLater() {
        new Handler().post(this::gotoSecondTab);
    }

    public void gotoIngTabLater() {
        new Handler().post(this::gotoIngTab);
    }

    private void gotoIngTab() {
        // ingTabIndex is already a pager index, so no jump-tab offset applies here.
        viewPager.setCurrentItem(ingTabIndex);

        if (ingFragment != null && ingFragment.isReady()) {
            ingFragment.onRefresh();
        }
    }

    public void refreshIngTab() {
        if (ingFragment != null && ingFragment.isReady()) {
            ingFragment.onRefresh();
        }
    }

    public void setInitialPage(int initialPage) {
        this.initialPage = initialPage;
    }

    /**
     * Returns the pager index, not the strip index. It returns 0 before onLazyLoad has built the
     * pager.
     */
    public int getCurrentTab() {
        if (viewPager != null) {
            return viewPager.getCurrentItem();
        }

        return 0;
    }

    /**
     * Each page reloads only its own reward data, and only once it reports ready. A page that is
     * not ready is skipped, not queued.
     */
    public void refreshAllTabs() {
        if (cplFragment != null && cplFragment.isReady()) {
            cplFragment.loadStepOneReward();
        }

        if (uploadFragment != null && uploadFragment.isReady()) {
            uploadFragment.loadRewardConfig();
        }

        if (ingFragment != null && ingFragment.isReady()) {
            ingFragment.requestTodayTaskPrize();
        }
    }
}
