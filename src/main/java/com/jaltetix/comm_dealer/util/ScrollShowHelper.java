/*
 * Offers slide-out and slide-in for a view under the names animateOut and animateIn, forwarding to
 * SlideAnimator.
 */
package com.jaltetix.comm_dealer.util;

import android.view.View;

public class ScrollShowHelper extends SlideAnimator {
    /**
     * This shared instance is separate from SlideAnimator's; each class's getInstance returns its
     * own.
     */
    private static final ScrollShowHelper INSTANCE = new ScrollShowHelper();

    public static ScrollShowHelper getInstance() {
        return INSTANCE;
    }

    public void animateOut(View view, int width, int distanceToEdge) {
        slideOut(view, width, distanceToEdge);
    }

    public void animateIn(View view, int width, int distanceToEdge) {
        slideIn(view, width, distanceToEdge);
    }
}
