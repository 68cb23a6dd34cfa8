/*
 * Builds a guide screen with a collapsing header and tabbed pages. A game-description page comes
 * first when a guide list is passed in the Intent, followed by beginner-guide and common-problem
 * pages. onCreate reads the list and calls onInitExtra, which sizes the header images to the
 * screen width and fills tabTitles and fragments in matching order. It then links the tab strip to
 * the pager through TabPagerAdapter. As the app bar expands or collapses, the title text, status
 * bar style, banner visibility and tab background switch between two looks.
 */
package com.belnelin.ttqw.activity.task;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.coordinatorlayout.AppBarStateChangeListener;
import com.belnelin.ttqw.entity.task.TaskCplGonglueEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 攻略界面
 */
public class GonglueAcitivty extends BaseActivity {


    private SlidingTabLayout tabLayout;
    /**
     * Passed to setCurrentTab during setup; as an int field it starts at 0, which selects the
     * first tab.
     */
    private int tabIndexCache;
    private ViewPager viewPager;

    private TabPagerAdapter pagerAdapter;
    /**
     * tabTitles must match fragments in length and order, because the adapter counts from
     * fragments but looks titles up by the same position.
     */
    private List<String> tabTitles;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private GameDesFragement gonglueFragment;

    /** 攻略列表 */
    private List<TaskCplGonglueEntity> gonglueList;

    private LinearLayout downLayout;
    /** 顶部AppBar */
    private AppBarLayout appBarLayout;
    /** 顶部广告栏 */
    private ImageView bannerImage;
    /** 顶部背景图 */
    private ImageView backgroundImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_gonglue);
        // 获取游戏攻略intent数据
        gonglueList = (List<TaskCplGonglueEntity>) getIntent().getSerializableExtra("com.belnelin.ttqw.key_data");
        onInitExtra();
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();
        int width = ViewUtils.getScreenWidth(activity);

        downLayout = findViewById(R.id.layout_down);
        // 按屏幕宽度设置尺寸
        ViewUtils.setViewSize(activity, downLayout, width, width * 208 / 375);
        tabLayout = findViewById(R.id.slidingTabLayout);
        viewPager = findViewById(R.id.viewPager);
        // Three tabs at most exist, so a limit of 3 keeps every tab's page alive while switching.
        viewPager.setOffscreenPageLimit(3);

        titleView = findViewById(R.id.view_title);
        titleView.setGonglueNoRight(0, true);
        titleView.setTransStyle();
        titleView.setListener(new TitleView.TitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        bannerImage = findViewById(R.id.img_ban);
        backgroundImage = findViewById(R.id.img_bg);
        // Same scaling at 140:375, e.g. a width of 1080 gives 403 px.
        ViewUtils.setViewSize(activity, backgroundImage, width, width * 140 / 375);

        tabTitles = new ArrayList<>();
        // 游戏说明
        if (gonglueList != null) {
            tabTitles.add("游戏说明");
            gonglueFragment = new GameDesFragement();
            Bundle bundle = new Bundle();
            bundle.putSerializable("com.belnelin.ttqw.key_data", (Serializable) gonglueList);
            gonglueFragment.setArguments(bundle);
            fragments.add(gonglueFragment);
        }
        tabTitles.add("新手引导");
        tabTitles.add("常见问题");
        fragments.add(new NewGuideFragement());
        fragments.add(new CommonProblemFragment());

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter, because the tab strip builds its tabs from the pager's adapter
        // and titles.
        tabLayout.setViewPager(viewPager);

        appBarLayout = findViewById(R.id.mAppbarLayout);
        tabLayout.setCurrentTab(tabIndexCache);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps move the pager with a smooth scroll. Swipes reach the tab strip through
                // setViewPager.
                viewPager.setCurrentItem(position, true);
            }

            @Override
            public void onTabReselect(int position) {
                //do nothing
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener(){
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                LogUtil.info("STATE",state.name());
                // Expanded header: empty title, transparent status bar, banner shown, and the
                // image background on the tab strip.
                if(state == State.EXPANDED) {
                    // 展开状态
                    titleView.setTitle("");
                    ImmersionBar.with(activity)
                            .transparentStatusBar()
                            .navigationBarColor(R.color.white)
                            .init();
                    bannerImage.setVisibility(View.VISIBLE);
                    tabLayout.setBackgroundResource(R.mipmap.img_gonglue_yy_up);
                }else if(state == State.COLLAPSED){
                    // 收缩状态
                    titleView.setTitle("试玩攻略");
                    // Collapsed header: a fixed title, banner hidden, white tab strip, and light
                    // status bar icons.
                    titleView.setGonglueNoRight(255, false);
                    ImmersionBar
                            .with(activity)
                            .transparentStatusBar()
                            .statusBarDarkFont(false)
                            .navigationBarColor(R.color.white)
                            .init();
                    bannerImage.setVisibility(View.GONE);
                    tabLayout.setBackgroundColor(getResources().getColor(R.color.white));
                }else{
                    // Any in-between state clears the title and restores the title-bar setting
                    // used at setup. It leaves the banner and tab background as the last full
                    // state left them.
                    titleView.setTitle("");
                    titleView.setGonglueNoRight(0, true);
                    ImmersionBar.with(activity)
                            .transparentStatusBar()
                            .navigationBarColor(R.color.white)
                            .init();
                }
            }
        });

    }

    /**
     * Serves the prebuilt fragments list by position, so getItem returns existing instances
     * instead of creating new ones.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }


}
