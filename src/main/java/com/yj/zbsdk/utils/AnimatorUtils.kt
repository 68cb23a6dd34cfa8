package com.yj.zbsdk.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/** A pointing finger that presses again and again while its screen is shown. */
class AnimatorUtils {
    private var animator: ObjectAnimator? = null

    fun buttonAnim(view: View) {
        animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, 20f).apply {
            duration = 600
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
    }

    fun onStartButtonAnim() {
        animator?.start()
    }

    fun onStopButtonAnim() {
        animator?.cancel()
    }
}
