/*
 * Serves a fixed list of fragments to a pager by position, with the page count equal to the list
 * size.
 */
package com.belnelin.ttqw.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    protected List<Fragment> fragments;


    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        // The single-argument super constructor keeps the setUserVisibleHint behaviour that
        // BaseFragment's lazy loading listens to.
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when the FragmentManager holds no fragment for this position; an index
        // outside the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
