/*
 * Scrolls the given NestedScrollView to its bottom by posting a fullScroll(FOCUS_DOWN) call onto
 * that view's message queue.
 */
package com.yj.zbsdk.adapter

import android.view.View
import androidx.core.widget.NestedScrollView

class ScrollToBottomRunnable(val scrollView: NestedScrollView) : Runnable {
    override fun run() {
        scrollView.post(object : Runnable {
            override fun run() {
                scrollView.fullScroll(View.FOCUS_DOWN)
            }
        })
    }
}
