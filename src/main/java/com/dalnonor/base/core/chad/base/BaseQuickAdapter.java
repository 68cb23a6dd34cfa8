/*
 * Abstract RecyclerView adapter typed by item and holder, declaring the item click listener that
 * receives the adapter, the clicked view and the position.
 */
package com.dalnonor.base.core.chad.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
