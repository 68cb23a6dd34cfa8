/*
 * Puts header views before the rows of another adapter by shifting positions: the first
 * headers.size positions are headers, each with its own view type, and every later position goes
 * to inner minus that count.
 */
package com.yj.zbsdk.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Shows header views above the rows of inner; callers notify this wrapper, not inner, when the rows change. */
@Suppress("UNCHECKED_CAST")
class HeaderAndFooterWrapper(private val inner: RecyclerView.Adapter<out RecyclerView.ViewHolder>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val headers = ArrayList<View>()

    fun addHeaderView(view: View) {
        headers.add(view)
        notifyDataSetChanged()
    }

    override fun getItemCount() = headers.size + inner.itemCount

    /**
     * With two headers, positions 0 and 1 get types 100000 and 100001, and position 2 becomes
     * inner's position 0.
     */
    override fun getItemViewType(position: Int) =
        if (position < headers.size) HEADER + position else inner.getItemViewType(position - headers.size)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType >= HEADER && viewType < HEADER + headers.size) {
            val view = headers[viewType - HEADER]
            (view.parent as? ViewGroup)?.removeView(view)
            return object : RecyclerView.ViewHolder(view) {}
        }
        return inner.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position >= headers.size) (inner as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, position - headers.size)
    }

    companion object {
        private const val HEADER = 100000
    }
}
