// Stand-in for the recyclerview-animators base class (jp.wasabeef.recyclerview.animators): Maven Central does not serve the version with this API (it serves 4.x, whose BaseItemAnimator has no mInterpolator and takes Animator listeners, not ViewCompat ones); runs the subclass's add/remove animations on androidx's DefaultItemAnimator, which keeps moves and changes.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemAnimator extends DefaultItemAnimator {
    protected Interpolator mInterpolator = new LinearInterpolator();

    protected abstract void animateRemoveImpl(RecyclerView.ViewHolder holder);

    protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
    }

    protected abstract void animateAddImpl(RecyclerView.ViewHolder holder);

    protected long getAddDelay(RecyclerView.ViewHolder holder) {
        return Math.abs(holder.getAdapterPosition() * getAddDuration() / 4);
    }

    protected long getRemoveDelay(RecyclerView.ViewHolder holder) {
        return Math.abs(holder.getOldPosition() * getRemoveDuration() / 4);
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        ViewCompat.animate(holder.itemView).cancel();
        animateRemoveImpl(holder);
        // Runs the subclass's animation at once and returns false, where the library queues the
        // holder and returns true so that runPendingAnimations starts it.
        return false;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        ViewCompat.animate(holder.itemView).cancel();
        preAnimateAddImpl(holder);
        animateAddImpl(holder);
        return false;
    }

    /**
     * Resets only alpha and translation, not scale, rotation or pivot as the library's clear does.
     */
    private static void reset(View view) {
        ViewCompat.animate(view).setListener(null);
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
    }

    protected class DefaultAddVpaListener extends ViewPropertyAnimatorListenerAdapter {
        private final RecyclerView.ViewHolder holder;

        public DefaultAddVpaListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onAnimationStart(View view) {
            dispatchAddStarting(holder);
        }

        @Override
        public void onAnimationCancel(View view) {
            reset(view);
        }

        @Override
        public void onAnimationEnd(View view) {
            ViewCompat.animate(view).setListener(null);
            dispatchAddFinished(holder);
        }
    }

    protected class DefaultRemoveVpaListener extends ViewPropertyAnimatorListenerAdapter {
        private final RecyclerView.ViewHolder holder;

        public DefaultRemoveVpaListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onAnimationStart(View view) {
            dispatchRemoveStarting(holder);
        }

        @Override
        public void onAnimationCancel(View view) {
            reset(view);
        }

        @Override
        public void onAnimationEnd(View view) {
            reset(view);
            dispatchRemoveFinished(holder);
        }
    }
}
