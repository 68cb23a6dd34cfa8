package com.belnelin.ttqw.widget.recyclerpager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the list holders that bind an item themselves (bind or bindData, whichever the adapter
 * calls) and handle their clicks.
 */
public abstract class PagerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public PagerViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(Object item, int position) {
    }

    public void bindData(Object item, int position) {
    }

    @Override
    public void onClick(View v) {
    }
}
