/*
 * Abstract RecyclerView holder base that pairs binding one item with a click callback.
 */
package com.belnelin.ttqw.widget.recyclerpager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表布局ViewHolder基类
 */
public abstract class BaseVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    public BaseVH(View itemView) {
        super(itemView);
    }

    /**
     * Adapters call this from onBindViewHolder, passing the raw item and its adapter position.
     */
    public abstract void bindData(Object o, int position);
}
