/*
 * ViewHolder with a chainable helper: setGone shows a child view when visible is true and sets it
 * GONE, removing it from layout, otherwise.
 */
package com.dalnonor.base.core.chad.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public BaseViewHolder setGone(int viewId, boolean visible) {
        itemView.findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
