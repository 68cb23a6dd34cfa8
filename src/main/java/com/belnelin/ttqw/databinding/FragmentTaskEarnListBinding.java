/*
 * Binds the fragment_task_earn_list layout, whose root is itself a SwipeRefreshLayout, to typed
 * fields for that root and three descendants. inflate builds the tree and hands it to bind. bind
 * looks up the banner frame, the list and vInit by id and throws a NullPointerException that names
 * the first id it cannot find.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.ListInitView;

public final class FragmentTaskEarnListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout flBannerBottom;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Holds the same object as rootView, so smart and getRoot() return one SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout smart;

  @NonNull
  public final ListInitView vInit;

  private FragmentTaskEarnListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout flBannerBottom, @NonNull RecyclerView rvData,
      @NonNull SwipeRefreshLayout smart, @NonNull ListInitView vInit) {
    this.rootView = rootView;
    this.flBannerBottom = flBannerBottom;
    this.rvData = rvData;
    this.smart = smart;
    this.vInit = vInit;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskEarnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskEarnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_task_earn_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskEarnListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_banner_bottom;
      FrameLayout flBannerBottom = rootView.findViewById(id);
      if (flBannerBottom == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      // smart needs no lookup or null check because it is the root cast directly. A root of
      // another type throws ClassCastException here, before v_init is looked up.
      SwipeRefreshLayout smart = (SwipeRefreshLayout) rootView;

      id = R.id.v_init;
      ListInitView vInit = rootView.findViewById(id);
      if (vInit == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as smart, so both fields refer to it.
      return new FragmentTaskEarnListBinding((SwipeRefreshLayout) rootView, flBannerBottom, rvData,
          smart, vInit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
