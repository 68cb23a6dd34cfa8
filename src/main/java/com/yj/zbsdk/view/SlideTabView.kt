/*
 * Builds a horizontal row of tabs, one clickable TextView per title, and ties it to a ViewPager
 * both ways: tapping tab i sets the pager's current item, and a page listener colours the selected
 * tab red and the others dark grey. A repeated initTab rebuilds the tabs and takes the old
 * listener off the pager it was added to, so listeners do not pile up.
 */
package com.yj.zbsdk.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/** One titled tab per page of a pager: a tab shows its page, and the current page's tab is marked. */
class SlideTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var pageListener: ViewPager.OnPageChangeListener? = null
    private var listenedPager: ViewPager? = null
    fun initTab(titles: List<String>, pager: ViewPager) {
        removeAllViews()
        orientation = HORIZONTAL
        titles.forEachIndexed { i, title ->
            addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(24, 16, 24, 16)
                setOnClickListener { pager.currentItem = i }
            })
        }
        fun select(i: Int) {
            for (c in 0 until childCount) (getChildAt(c) as TextView).setTextColor(if (c == i) Color.RED else Color.DKGRAY)
        }
        pageListener?.let { listenedPager?.removeOnPageChangeListener(it) }
        val listener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        }
        pageListener = listener
        listenedPager = pager
        pager.addOnPageChangeListener(listener)
        // ViewPager fires no page event for the page already showing, so its tab is marked here.
        select(pager.currentItem)
    }
}
