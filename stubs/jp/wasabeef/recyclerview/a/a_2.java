// Stand-in for the recyclerview-animators base class under the short names the app calls (jp.wasabeef.recyclerview.a): Maven Central does not serve the version with this API; maps those names onto the BaseItemAnimator stand-in.
package jp.wasabeef.recyclerview.a;

import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

public abstract class a_2 extends BaseItemAnimator {
    protected Interpolator c = mInterpolator;

    protected abstract void a(RecyclerView.ViewHolder holder);

    protected void b(RecyclerView.ViewHolder holder) {
    }

    protected abstract void c(RecyclerView.ViewHolder holder);

    protected long e(RecyclerView.ViewHolder holder) {
        return getAddDelay(holder);
    }

    @Override
    protected void animateRemoveImpl(RecyclerView.ViewHolder holder) {
        a(holder);
    }

    @Override
    protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        b(holder);
    }

    @Override
    protected void animateAddImpl(RecyclerView.ViewHolder holder) {
        c(holder);
    }

    protected class b_2 extends DefaultAddVpaListener {
        public b_2(RecyclerView.ViewHolder holder) {
            super(holder);
        }
    }

    protected class c_2 extends DefaultRemoveVpaListener {
        public c_2(RecyclerView.ViewHolder holder) {
            super(holder);
        }
    }
}
