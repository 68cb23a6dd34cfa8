/*
 * Shows a swipeable set of images passed in as string extras, with a page counter, a notes line
 * and left/right arrows. initData reads the extras, wires the clicks, builds the pager and jumps
 * to the requested start page. After that, every page change comes back through onPageSelected
 * into setCurrentPage, whether it comes from a swipe or an arrow click. setCurrentPage keeps the
 * counter and the arrow visibility in step with the pager.
 */
package com.yj.zbsdk.module

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.yj.zbsdk.R
import com.yj.zbsdk.adapter.ZB_ImageViewerAdapter as ZB_ImageViewerAdapter1
import com.yj.zbsdk.core.base.BaseActivity
import kotlinx.android.synthetic.main.zb_activity_image_viewer.*

/**
 * 类描述：图片查看
 */
class ImageViewerActivity1 : BaseActivity(), View.OnClickListener, ViewPager.OnPageChangeListener {

    var list = arrayListOf<String>()

    var step_desc: String = ""

    override fun onBindLayout(): Int = R.layout.zb_activity_image_viewer

    override fun enableToolbar(): Boolean = false

    override fun initData() {
        // The intent must carry both "data" and "step_desc" extras, because the non-null
        // assertions throw when either is absent. "index" falls back to 0 when it is missing.
        list = intent.getStringArrayListExtra("data")!!
        step_desc = intent.getStringExtra("step_desc")!!

        tv_notes.text = step_desc

        ll_back.setOnClickListener(this)
        iv_left.setOnClickListener(this)
        iv_right.setOnClickListener(this)
        initViewPager()
        setCurrentPage(intent.getIntExtra("index", 0))
    }



    private fun initViewPager() {
        // Total page count, set once, since nothing changes list after initData.
        tv_sum_page.text = "${list.size}"
        viewPager.adapter = ZB_ImageViewerAdapter1(this, list)
        viewPager.addOnPageChangeListener(this)
    }

    // Shows the position 1-based and hides the arrow at each end. With 3 images, index 0 hides
    // left, index 2 hides right and index 1 shows both. A single image hides both.
    private fun setCurrentPage(index: Int) {
        tv_current_page.text = "${index + 1}"
        viewPager.currentItem = index
        if (list.size > 1){
            iv_left.visibility = View.VISIBLE
            iv_right.visibility = View.VISIBLE
            if (index == 0){
                iv_left.visibility = View.GONE
            }else if (index == list.size - 1){
                iv_right.visibility = View.GONE
            }
        }else{
            iv_left.visibility = View.GONE
            iv_right.visibility = View.GONE
        }

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(index: Int) {
        setCurrentPage(index)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_back -> {
                finish()
            }
            R.id.iv_left -> {
                // Changing currentItem fires onPageSelected, which refreshes the counter and the
                // arrows. Because the arrows are GONE at the ends, these steps cannot be clicked
                // past either end.
                viewPager.currentItem = viewPager.currentItem - 1
            }
            R.id.iv_right -> {
                viewPager.currentItem = viewPager.currentItem + 1
            }
        }
    }
}
