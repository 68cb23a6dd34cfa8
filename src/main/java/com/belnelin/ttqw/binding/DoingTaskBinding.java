/*
 * Binds the doing_task layout, a FrameLayout root, to five fields, one of which is itself a
 * binding for an included empty-state layout. bind checks the ids in field order and builds that
 * nested binding as soon as its container is found, so any failure from DoingTaskEmptyBinding.bind
 * happens before the remaining ids here are checked.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.ListInitView;

public final class DoingTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding built from the view found under empty_layout, not that view itself.
   */
  @NonNull
  public final DoingTaskEmptyBinding emptyLayout;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * Only this widget's class and id are checked by bind.
   */
  @NonNull
  public final ListInitView initView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private DoingTaskBinding(@NonNull FrameLayout rootView,
      @NonNull DoingTaskEmptyBinding emptyLayout, @NonNull LinearLayout emptyView,
      @NonNull ListInitView initView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyView = emptyView;
    this.initView = initView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoingTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoingTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.doing_task, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoingTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_layout;
      // Found as a plain View and handed to DoingTaskEmptyBinding.bind as the included layout's
      // root.
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Built before empty_view and the later ids are checked, so any exception from the nested
      // bind comes first.
      DoingTaskEmptyBinding binding_emptyLayout = DoingTaskEmptyBinding.bind(emptyLayout);

      id = R.id.empty_view;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.init_view;
      ListInitView initView = rootView.findViewById(id);
      if (initView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Last lookup; if it and earlier views are all missing, only the earliest, empty_layout, is
      // reported.
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new DoingTaskBinding((FrameLayout) rootView, binding_emptyLayout, emptyView, initView,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view's resource, e.g. one ending in id/refresh_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
