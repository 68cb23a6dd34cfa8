/*
 * A ScrollView that start() scrolls smoothly to the bottom, telling a listener when the top or the
 * bottom is reached. onScrollChanged reports at either end on each scroll change. start() adds a
 * check 1.5 s later, so the end is still reported when nothing had to scroll.
 */
package com.yj.zbsdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** A scroll view that can scroll itself down slowly (start) and says when it reaches either end. */
class CustomScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {
    interface OnScrollChangeListener {
        fun onScrollToStart()
        fun onScrollToEnd()
    }

    private var listener: OnScrollChangeListener? = null
    /**
     * Set once onScrollChanged has reported the end, so the delayed check in start() does not
     * report it a second time.
     */
    private var endReported = false

    fun setOnScrollChangeListener(listener: OnScrollChangeListener) {
        this.listener = listener
    }

    fun start() {
        endReported = false
        // Posted so the child's height is known after layout. The target is the content height
        // minus the view height, e.g. 2000 - 800 = 1200.
        post { smoothScrollTo(0, (getChildAt(0)?.height ?: 0) - height) }
        postDelayed({ if (!endReported && !canScrollVertically(1)) listener?.onScrollToEnd() }, 1500)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Fires on every scroll change that lands at the top, not just the first.
        if (t == 0) listener?.onScrollToStart()
        else if (!canScrollVertically(1)) {
            endReported = true
            listener?.onScrollToEnd()
        }
    }
}
