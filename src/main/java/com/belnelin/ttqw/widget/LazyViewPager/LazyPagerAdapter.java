package com.belnelin.ttqw.widget.LazyViewPager;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A {@link LazyPagerAdapter} will delegate the pages creation to the {@link #createItem(ViewGroup, int)} method. Each page will be stored after being created.
 */
public abstract class LazyPagerAdapter<T> extends PagerAdapter {
    /**
     * Keyed by position; holds pages that are created but not yet attached to the container.
     */
    protected SparseArray<T> cachedItems = new SparseArray<T>();
    /**
     * The item representing the pages that are currently visible.
     */
    private T currentItem;


    /**
     * Whether the page at the given position is available in the cache
     *
     * @param position the page position
     * @return whether the page is currently in the cache
     */
    public boolean hasItem(int position) {
        // False once LazyViewPagerAdapter has attached the page, because attaching removes it from
        // this cache.
        return cachedItems.get(position) != null;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // 自己维护当前显示的 item
        currentItem = obtainItem(container, position);
    }

    /**
     * Delegated method called on {@link #instantiateItem(ViewGroup, int) instantiateFragment(ViewGroup, int)}, no Item available in the store or the cache.
     *
     * @param viewGroup the containing view
     * @param position  the position of the page requested
     * @return a new Item
     */
    protected abstract T createItem(ViewGroup viewGroup, int position);

    /**
     * Delegated method called on {@link #setPrimaryItem(ViewGroup, int, Object)} to obtain the Item for the specific position.
     *
     * @param container the containing view
     * @param position  the position of the page requested
     * @return a existed Item which is currently contain out of the viewpager
     */
    protected abstract T obtainItem(ViewGroup container, int position);
}
