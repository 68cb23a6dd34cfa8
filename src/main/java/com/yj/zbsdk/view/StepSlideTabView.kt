/*
 * Builds one numbered tab per task step over a ViewPager: tapping a tab moves the pager, and the
 * pager's page listener marks that tab and writes the step's desc into descView. A repeated
 * initTab removes its earlier listener from the earlier pager before adding the new one. The first
 * marking and description come from index, not from the pager's current item.
 */
package com.yj.zbsdk.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.yj.zbsdk.data.zb_taskdetails.TaskStepsDTO

/** One tab per task step over a pager: a tab shows its page, and the current step's description is shown in descView. */
class StepSlideTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var pageListener: ViewPager.OnPageChangeListener? = null
    private var listenedPager: ViewPager? = null
    fun initTab(steps: List<TaskStepsDTO>, descView: TextView, pager: ViewPager, index: Int) {
        removeAllViews()
        orientation = HORIZONTAL
        steps.forEachIndexed { i, _ ->
            addView(TextView(context).apply {
                text = "步骤${i + 1}"
                gravity = Gravity.CENTER
                setPadding(24, 16, 24, 16)
                setOnClickListener { pager.currentItem = i }
            })
        }
        fun select(i: Int) {
            for (c in 0 until childCount) (getChildAt(c) as TextView).setTextColor(if (c == i) Color.RED else Color.DKGRAY)
            // An index outside steps empties descView instead of throwing.
            descView.text = steps.getOrNull(i)?.desc ?: ""
        }
        pageListener?.let { listenedPager?.removeOnPageChangeListener(it) }
        val listener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        }
        pageListener = listener
        listenedPager = pager
        pager.addOnPageChangeListener(listener)
        select(index)
    }
}
