/*
 * Binds the fragment_task_ing layout to typed fields for its RelativeLayout root, four descendant
 * views and one included sub-layout. bind looks up each id in order and throws with the name of
 * the first id it cannot find. The view under layout_nothing is wrapped in its own
 * IncludeTaskIngNothingBinding, so its inner views are reached through that object. inflate builds
 * the tree and delegates to bind.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.ListInitView;

public final class FragmentTaskIngBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout layRefresh;

  /**
   * A nested binding rather than a raw view, so children of the included layout are read through
   * this object's own fields.
   */
  @NonNull
  public final IncludeTaskIngNothingBinding layoutNothing;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ListInitView vInit;

  @NonNull
  public final LinearLayout viewNothing;

  private FragmentTaskIngBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout layRefresh, @NonNull IncludeTaskIngNothingBinding layoutNothing,
      @NonNull RecyclerView rvList, @NonNull ListInitView vInit, @NonNull LinearLayout viewNothing) {
    this.rootView = rootView;
    this.layRefresh = layRefresh;
    this.layoutNothing = layoutNothing;
    this.rvList = rvList;
    this.vInit = vInit;
    this.viewNothing = viewNothing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskIngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task_ing, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it; the
    // inflate call above never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskIngBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.layout_nothing;
      // Fetched as a plain View because only its presence is checked here; typed access to its
      // contents is left to IncludeTaskIngNothingBinding.bind.
      View layoutNothing = rootView.findViewById(id);
      if (layoutNothing == null) {
        break missingId;
      }
      // This nested bind runs before rv_list, v_init and view_nothing are checked, so any
      // exception it raises surfaces ahead of those.
      IncludeTaskIngNothingBinding binding_layoutNothing = IncludeTaskIngNothingBinding.bind(layoutNothing);

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.v_init;
      ListInitView vInit = rootView.findViewById(id);
      if (vInit == null) {
        break missingId;
      }

      id = R.id.view_nothing;
      LinearLayout viewNothing = rootView.findViewById(id);
      if (viewNothing == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a RelativeLayout.
      return new FragmentTaskIngBinding((RelativeLayout) rootView, layRefresh, binding_layoutNothing,
          rvList, vInit, viewNothing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
