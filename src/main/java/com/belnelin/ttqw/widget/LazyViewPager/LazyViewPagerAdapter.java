/*
 * Lazy pager adapter whose pages are Views. instantiateItem builds a page through createItem and
 * parks it in cachedItems without adding it to the container. Only when the pager makes that
 * position primary does attachView tag the page, add it to the container and remove it from the
 * cache. The position-based tag lets later calls find an already attached page, and destroyItem
 * leaves attached pages in place.
 */
package com.belnelin.ttqw.widget.LazyViewPager;

import android.view.View;
import android.view.ViewGroup;

public abstract class LazyViewPagerAdapter extends LazyPagerAdapter {
    @Override
    public Object obtainItem(ViewGroup container, int position) {
        return attachView(container, position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View attached = container.findViewWithTag(buildTag(position));
        if (attached != null) {
            return attached;
        }
        View page = (View) createItem(container, position);
        cachedItems.put(position, page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) { }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    private String buildTag(int position) {
        return String.format("Attach #%d to ViewPager", position);
    }

    public View attachView(ViewGroup container, int position) {
        View view = container.findViewWithTag(buildTag(position));
        if (view == null) {
            // Relies on instantiateItem having cached this position before the position becomes
            // primary.
            view = (View) cachedItems.get(position);
            view.setTag(buildTag(position));
            container.addView(view);
            cachedItems.remove(position);
        }
        return view;
    }

}
