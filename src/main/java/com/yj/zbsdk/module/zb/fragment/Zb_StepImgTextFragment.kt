/*
 * Shows a pageable image viewer over a list of image URLs, starting at a given page, with a
 * "current / total" counter. newInstance packs the list and start index into the arguments.
 * initData sets the adapter and the page listener before jumping to the index, and onPageSelected
 * keeps the counter current. A tap on the pager with almost no movement finishes the host
 * activity.
 */
package com.yj.zbsdk.module.zb.fragment

import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.yj.zbsdk.R
import com.yj.zbsdk.adapter.ZB_ImageViewerAdapter
import com.yj.zbsdk.core.base.BaseFragment

import kotlinx.android.synthetic.main.zb_fragment_step_img_text.*

internal class Zb_StepImgTextFragment : BaseFragment(),ViewPager.OnPageChangeListener {

    val index by lazy { arguments!!.getInt("param2") }
    // Stored as Serializable, so the list passed to newInstance must have a serializable runtime
    // class such as ArrayList; the unchecked cast to MutableList runs on first access.
    val list by lazy { arguments!!.getSerializable("param1") as MutableList<String>  }

    companion object {
        @JvmStatic
        fun newInstance(urls: List<String>, index: Int) = Zb_StepImgTextFragment().apply {
            arguments = Bundle().apply {
                putSerializable("param1", urls as java.io.Serializable)
                putInt("param2", index)
            }
        }
    }

    override fun onBindLayout(): Int = R.layout.zb_fragment_step_img_text

    override fun initData() {
        initViewPager()

        imgViewPager.currentItem = index
    }

    private fun initViewPager() {
        // The counter is 1-based: index 0 shows "1", and three URLs give "/3".
        tvCurrentPage.text = (index + 1).toString()
        tvSumPage.text = "/" + list.size

        imgViewPager.addOnPageChangeListener(this)
        imgViewPager.adapter = ZB_ImageViewerAdapter(activity, list)

        imgViewPager.setOnTouchListener(object : View.OnTouchListener {
            var downX = 0f
            var downY = 0f
            var upX = 0f
            var upY = 0f
            // Movement under one pixel on both axes counts as a tap, for example down at (100,200)
            // and up at (100.5,200) finishes the activity, while any real swipe does not.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.rawX
                        downY = event.rawY
                    }
                    MotionEvent.ACTION_UP -> {
                        upX = event.rawX
                        upY = event.rawY
                        // 单击（几乎没有移动）时关闭页面
                        if (Math.abs(upX - downX) < 1 && Math.abs(upY - downY) < 1) {
                            activity!!.finish()
                        }
                    }
                }
                // Returning false leaves every event to the ViewPager, so swiping still pages.
                return false
            }
        })
    }

    override fun isLazyLoad(): Boolean = true

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
            tvCurrentPage.text = (position + 1).toString()
    }
}
