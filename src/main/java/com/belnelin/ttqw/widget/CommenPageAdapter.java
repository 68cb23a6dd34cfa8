/*
 * Feeds a fixed list of fragments to a ViewPager. Position i shows fragments.get(i), and the page
 * count is the list's size.
 */
package com.belnelin.ttqw.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CommenPageAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list itself is kept, so getItem and getCount follow any later change made to
     * it.
     */
    private List<Fragment> fragments;

    public CommenPageAdapter(FragmentManager supportFragmentManager, List<Fragment> fragments) {
        super(supportFragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
