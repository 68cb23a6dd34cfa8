/*
 * Drops item clicks that come within one second of an accepted one and passes the rest to
 * doOnItemClick. The flag is static, so one accepted click blocks clicks in every list using any
 * subclass. The block lasts until the runnable posted on the clicked view sets the flag back.
 */
package com.dalnonor.game.sdk;

import android.view.View;

import com.dalnonor.base.core.chad.base.BaseQuickAdapter;

/**
 * item点击防抖
 */
public abstract class ItemClickDebouncer implements BaseQuickAdapter.OnItemClickListener {

    static boolean enabled = true;

    @Override
    public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
        if (enabled) {
            enabled = false;
            view.postDelayed(ENABLE_AGAIN, 1000L);
            doOnItemClick(adapter, view, position);
        }
    }

    private final static Runnable ENABLE_AGAIN = new Runnable() {
        @Override
        public void run() {
            enabled = true;
        }
    };

    public abstract void doOnItemClick(BaseQuickAdapter adapter, View view, int position);
}
