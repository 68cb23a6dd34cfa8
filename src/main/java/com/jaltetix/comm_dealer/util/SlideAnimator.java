/*
 * Slides a view horizontally with a 300 ms ViewPropertyAnimator. slideOut moves it right by half
 * the width plus distanceToEdge, and slideIn brings it back to translation zero.
 */
package com.jaltetix.comm_dealer.util;

import android.view.View;

public class SlideAnimator {
    private static final long DURATION = 300;
    private static final SlideAnimator INSTANCE = new SlideAnimator();

    public static SlideAnimator getInstance() {
        return INSTANCE;
    }

    public void slideOut(View view, int width, int distanceToEdge) {
        // Cancelling first stops any running slide, so the new one starts from the view's current
        // translation. For width 200 and distance 16, the target is 116 px.
        view.animate().cancel();
        view.animate().translationX(width / 2f + distanceToEdge).setDuration(DURATION).start();
    }

    public void slideIn(View view, int width, int distanceToEdge) {
        view.animate().cancel();
        view.animate().translationX(0).setDuration(DURATION).start();
    }
}
