/*
 * Pages a list of picture URLs in a ViewPager, building one fit-center ImageView per page and
 * loading it through ImageLoader.
 */
package com.yj.zbsdk.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.yj.zbsdk.core.image.ImageLoader

/** One page per picture URL. */
class ZB_ImageViewerAdapter(private val context: Context?, private val list: List<String>) : PagerAdapter() {
    override fun getCount() = list.size

    /**
     * Each page's key object is its ImageView, which instantiateItem returns and destroyItem casts
     * back and removes from the container.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(context ?: container.context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        ImageLoader.getInstance().load(list[position], image)
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
