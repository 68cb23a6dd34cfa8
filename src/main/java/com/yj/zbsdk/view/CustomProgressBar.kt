package com.yj.zbsdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** A horizontal bar for a download's progress; state is the download's stage as its screen sets it. */
class CustomProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {
    private var state = 0

    fun setState(state: Int) {
        this.state = state
    }
}
