/*
 * Fixes the lazy pager adapter's item type to Fragment and adds no members.
 */
package com.belnelin.ttqw.widget.LazyViewPager;

import androidx.fragment.app.Fragment;

public abstract class LazyFragmentPagerAdapter extends LazyPagerAdapter<Fragment> {

}
