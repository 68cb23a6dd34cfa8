/*
 * Item animator built on the wasabeef BaseItemAnimator. Removed rows slide down by their own
 * height while fading out, and added rows fade in where they sit. The base class calls
 * preAnimateAddImpl to set the starting state before animateAddImpl runs.
 */
package com.belnelin.ttqw.widget.recyclerpager;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

public class RvBottomAddItemAnimator extends BaseItemAnimator {

    @Override
    protected void animateRemoveImpl(RecyclerView.ViewHolder holder) {
        // Uses the base class's remove duration and per-holder delay. The listener lets the base
        // class finish the removal when the animation ends.
        ViewCompat.animate(holder.itemView)
                .translationY(holder.itemView.getHeight())
                .alpha(0)
                .setDuration(getRemoveDuration())
                .setInterpolator(mInterpolator)
                .setListener(new DefaultRemoveVpaListener(holder))
                .setStartDelay(getRemoveDelay(holder))
                .start();
    }

    @Override
    protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        // Added rows start in place and fully transparent, so the add animation is a pure fade
        // with no movement.
        ViewCompat.setTranslationY(holder.itemView, 0);
        ViewCompat.setAlpha(holder.itemView, 0);
    }

    @Override
    protected void animateAddImpl(RecyclerView.ViewHolder holder) {
        // Uses the base add duration with no start delay, so all added rows fade together.
        ViewCompat.animate(holder.itemView)
                .translationY(0)
                .alpha(1)
                .setDuration(getAddDuration())
                .setInterpolator(mInterpolator)
                .setListener(new DefaultAddVpaListener(holder))
                .start();
    }
}
