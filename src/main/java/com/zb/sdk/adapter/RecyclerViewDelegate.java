package com.zb.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** What the program hosting the SDK's lists hands in: how rows look and what a pull to refresh does. */
public interface RecyclerViewDelegate {
    int getItemViewType(int position, Object item);

    View onCreateView(Context context, ViewGroup parent, int viewType);

    void onBindView(View view, int position, Object item);

    void onRefresh();
}
