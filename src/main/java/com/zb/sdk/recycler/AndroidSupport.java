/*
 * Builds and drives a vertical list. createRecyclerView sets up a full-size RecyclerView with a
 * linear layout manager and a ListAdapter fed by the delegate. The data methods then replace,
 * append to or change the adapter's list and notify it. An optional SwipeRefreshLayout forwards
 * pull-to-refresh to the delegate, and refresh shows or hides its spinner.
 */
package com.zb.sdk.recycler;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zb.sdk.ListAdapter;
import com.zb.sdk.adapter.RecyclerViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class AndroidSupport {

    private RecyclerViewDelegate recyclerViewDelegate;
    private ListAdapter adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    public AndroidSupport(RecyclerViewDelegate recyclerViewDelegate) {
        this.recyclerViewDelegate = recyclerViewDelegate;
    }

    public void createRecyclerView(Context context) {
        createRecyclerView(context, new RecyclerView(context));
    }

    /**
     * The view must be a RecyclerView or the cast throws ClassCastException. Calling this again on
     * the same view replaces the adapter and adds a second scroll listener.
     */
    public void createRecyclerView(Context context, View view) {
        recyclerView = (RecyclerView) view;
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ListAdapter(context, recyclerViewDelegate);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ScrollListener());
    }

    public ViewGroup getRecyclerView() {
        return recyclerView;
    }

    /**
     * Does nothing until createRecyclerView has made the adapter. A null list becomes an empty
     * one, so this call never leaves the adapter holding null.
     */
    public void setData(List list) {
        if (adapter != null) {
            if (list == null) {
                list = new ArrayList();
            }
            adapter.data = list;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends instead of replacing, and a null list is ignored.
     */
    public void insertData(List list) {
        if (adapter != null && list != null) {
            if (adapter.data == null)
                adapter.data = new ArrayList();
            adapter.data.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    public void updateItem(int index, Object object) {
        if (adapter != null) {
            // An index outside the list, or a null data list, throws here and is swallowed, so the
            // call silently does nothing.
            try {
                adapter.data.set(index, object);
                adapter.notifyItemChanged(index);
            } catch (Exception e) {
            }
        }
    }

    public void setSwipeRefreshLayout(Object view) {
        swipeRefreshLayout = (SwipeRefreshLayout) view;
        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (recyclerViewDelegate != null)
                recyclerViewDelegate.onRefresh();
        });
    }

    public void refresh(boolean show) {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(show);
    }

}
