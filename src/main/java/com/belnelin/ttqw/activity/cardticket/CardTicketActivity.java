/*
 * Hosts a two-page pager of card-ticket lists under a titled header, keeping a custom tab bar and
 * the ViewPager in sync in both directions: tapping a tab moves the pager, and a page change
 * highlights the tab. Page 0 is TicketFragment and page 1 is SignTicketFragment, and the starting
 * page comes from an int intent extra. The fragments call setFirstTabText and setSecondTabText to
 * show their counts. An onPause/onResume flag reloads any fragment that flags itself visible when
 * the screen comes back.
 */
package com.belnelin.ttqw.activity.cardticket;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.FragmentTabAdapter;
import com.belnelin.ttqw.widget.TabView;

import java.util.ArrayList;

/**
 * 卡券包
 */
public class CardTicketActivity extends BaseActivity {

    private ViewPager viewPager;
    private FragmentTabAdapter pagerAdapter;
    private TabView tabView;
    private TitleView titleView;
    private int currentTab;
    /**
     * Set in every onPause and cleared in onResume, so a reload runs only on a return to this
     * screen and not on the first resume after onCreate, when the fragments already load
     * themselves in onViewCreated.
     */
    private boolean needsRefresh;
    private TicketFragment ticketFragment;
    private SignTicketFragment signFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardticket);
        // Must run before the next lines, because tabView and viewPager are only assigned inside
        // onInitExtra.
        onInitExtra();
        // Index into the fragments list built in onInitExtra; it defaults to 0, the TicketFragment
        // page.
        currentTab = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        // The tab is highlighted directly so the tab bar matches the start page even when setting
        // the pager item raises no page-selected event.
        highlightTab(currentTab);
        viewPager.setCurrentItem(currentTab);
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();

        titleView = findViewById(R.id.v_title);
        titleView.setTitle("卡券包");
        titleView.setListener(new TitleView.TitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });

        tabView = findViewById(R.id.view_tabs);
        // Tab taps only move the pager; the highlight then follows from the pager's onPageSelected
        // below.
        tabView.setListener(new TabView.TabListener() {
            @Override
            public void onTabSelected(int position) {
                viewPager.setCurrentItem(position);
            }
        });

        // The order these are added in fixes the page indices used by the intent extra and by the
        // tab positions: 0 is the reward list and 1 is the sign-card list.
        ticketFragment = new TicketFragment();
        signFragment = new SignTicketFragment();
        fragments = new ArrayList<>();
        fragments.add(ticketFragment);
        fragments.add(signFragment);

        viewPager = findViewById(R.id.vp_data);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                highlightTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    private void highlightTab(int position) {
        tabView.setTvStrong(position);
    }

    /**
     * Called by the fragments after each successful load to show a count in the tab label.
     */
    public void setFirstTabText(String text) {
        tabView.setTextTab1(text);
    }
    public void setSecondTabText(String text) {
        tabView.setTextTab2(text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsRefresh) {
            needsRefresh = false;
            // Only fragments whose visibleToUser flag is set are reloaded; both fragments set it
            // in onViewCreated.
            if (ticketFragment != null && ticketFragment.visibleToUser) {
                ticketFragment.onRefresh();
            }
            if (signFragment != null && signFragment.visibleToUser) {
                signFragment.onRefresh();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        needsRefresh = true;
    }
}
