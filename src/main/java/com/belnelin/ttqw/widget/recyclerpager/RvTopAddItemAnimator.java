/*
 * Item animator in which added rows slide down from one row-height above their slot while staying
 * opaque, and removed rows vanish at once. preAnimateAddImpl sets the offset starting position
 * that animateAddImpl then animates back to zero.
 */
package com.belnelin.ttqw.widget.recyclerpager;

import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

public class RvTopAddItemAnimator extends BaseItemAnimator {

    public RvTopAddItemAnimator() {

    }

    /**
     * Replaces the interpolator inherited from BaseItemAnimator for both the add and remove
     * animations.
     */
    public RvTopAddItemAnimator(Interpolator interpolator) {
        this.mInterpolator = interpolator;
    }

    @Override
    protected void animateRemoveImpl(RecyclerView.ViewHolder holder) {
        // Duration 0 makes the slide and fade jump straight to their end state, so the row
        // disappears immediately; the listener still reports completion to the base class.
        ViewCompat.animate(holder.itemView)
                .translationY(holder.itemView.getHeight())
                .alpha(0)
                .setDuration(0)
                .setInterpolator(mInterpolator)
                .setListener(new DefaultRemoveVpaListener(holder))
                .start();
    }

    @Override
    protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        // Starts one full height above, so a 120-pixel row begins at translationY -120 while fully
        // visible.
        ViewCompat.setTranslationY(holder.itemView, -holder.itemView.getHeight());
        ViewCompat.setAlpha(holder.itemView, 1);
    }

    @Override
    protected void animateAddImpl(RecyclerView.ViewHolder holder) {
        // Fixed 100 ms slide, staggered by the base class's per-holder add delay.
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
