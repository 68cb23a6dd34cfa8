package com.yj.zbsdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ViewFlipper

/** Shows its views one after another, turning every few seconds. */
class UPMarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewFlipper(context, attrs) {
    fun setViews(views: List<View>) {
        removeAllViews()
        views.forEach { addView(it) }
        flipInterval = 3000
        if (views.size > 1) startFlipping()
    }
}
