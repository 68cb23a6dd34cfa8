/*
 * Lets a RecyclerViewDelegate decide everything about the rows of a raw list: the view type from
 * each position and item, the row view for a type, and how a row shows its item. Callers fill or
 * replace the public data list and then notify the adapter themselves.
 */
package com.zb.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.sdk.adapter.RecyclerViewDelegate;

import java.util.ArrayList;
import java.util.List;

/** Rows of data, made and filled by the delegate. */
public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List data = new ArrayList();
    private final Context context;
    private final RecyclerViewDelegate delegate;

    public ListAdapter(Context context, RecyclerViewDelegate delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemViewType(position, data.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = delegate.onCreateView(context, parent, viewType);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegate.onBindView(holder.itemView, position, data.get(position));
    }

    @Override
    public int getItemCount() {
        // A null data list counts as empty.
        return data == null ? 0 : data.size();
    }
}
