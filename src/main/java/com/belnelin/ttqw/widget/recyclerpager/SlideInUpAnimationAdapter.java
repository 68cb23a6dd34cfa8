/*
 * Item animator for a RecyclerView, built on the recyclerview-animators base class. A removed item
 * moves down by its own height and fades out. An added item is first set one item height above its
 * slot, then slides into place over 100 ms. The base class calls preAnimateAddImpl before
 * animateAddImpl, and its listeners finish each animation.
 */
package com.belnelin.ttqw.widget.recyclerpager;

import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

public class SlideInUpAnimationAdapter extends BaseItemAnimator {

    public SlideInUpAnimationAdapter() {
        super();
    }

    /**
     * Replaces the base class's interpolator, which every animation here passes to
     * setInterpolator.
     */
    public SlideInUpAnimationAdapter(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    // remove animation: slide down by its own height and fade out
    @Override
    protected void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        ViewCompat.animate(holder.itemView)
                .translationY(holder.itemView.getHeight())
                .alpha(0)
                .setDuration(0)
                .setInterpolator(mInterpolator)
                .setListener(new DefaultRemoveVpaListener(holder))
                .start();
    }

    // place the item above its final position before it is added
    @Override
    protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        ViewCompat.setTranslationY(holder.itemView, -holder.itemView.getHeight());
        ViewCompat.setAlpha(holder.itemView, 1);
    }

    // add animation: slide into place
    @Override
    protected void animateAddImpl(RecyclerView.ViewHolder holder) {
        // Starts from the offset set in preAnimateAddImpl, so an item 60 px tall travels from -60
        // to 0. Alpha is already 1 from that step, so only the position changes. The start delay
        // comes from the base class's getAddDelay for this holder.
        ViewCompat.animate(holder.itemView)
                .translationY(0)
                .alpha(1)
                .setDuration(100)
                .setInterpolator(mInterpolator)
                .setListener(new DefaultAddVpaListener(holder))
                .setStartDelay(getAddDelay(holder))
                .start();
    }
}
