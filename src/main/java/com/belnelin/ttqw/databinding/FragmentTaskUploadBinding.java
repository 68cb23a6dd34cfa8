/*
 * Binds the fragment_task_upload layout: a RelativeLayout root, nine descendant views and one
 * included layout wrapped in ItemTaskUploadTopBinding. inflate creates the tree without attaching
 * it, adds it to the parent if asked, then calls bind. bind looks up each id in declaration order
 * and stops at the first one not found, so the thrown NullPointerException names it. Only when all
 * ten are present does it build the instance.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.swiperefreshlayout.AdvanceSwipeRefreshLayout;
import com.belnelin.ttqw.widget.ListInitView;

public final class FragmentTaskUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAct;

  @NonNull
  public final ImageView imgTop;

  /**
   * Typed as the app's AdvanceSwipeRefreshLayout, so the view under lay_refresh must be of that
   * class. Otherwise the assignment from findViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final AdvanceSwipeRefreshLayout layRefresh;

  /**
   * Nested binding for the included layout_top view; its children are read through this object's
   * fields.
   */
  @NonNull
  public final ItemTaskUploadTopBinding layoutTop;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final AppBarLayout mAppbarLayout;

  @NonNull
  public final LinearLayout reActivity;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final ListInitView vInit;

  private FragmentTaskUploadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAct,
      @NonNull ImageView imgTop, @NonNull AdvanceSwipeRefreshLayout layRefresh,
      @NonNull ItemTaskUploadTopBinding layoutTop, @NonNull LinearLayout llTop,
      @NonNull AppBarLayout mAppbarLayout, @NonNull LinearLayout reActivity,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvTop, @NonNull ListInitView vInit) {
    this.rootView = rootView;
    this.imgAct = imgAct;
    this.imgTop = imgTop;
    this.layRefresh = layRefresh;
    this.layoutTop = layoutTop;
    this.llTop = llTop;
    this.mAppbarLayout = mAppbarLayout;
    this.reActivity = reActivity;
    this.rvList = rvList;
    this.rvTop = rvTop;
    this.vInit = vInit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false here even when the caller asks for it. addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_task_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskUploadBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // For example, if only v_init is absent, the nine earlier lookups and the nested bind all
    // succeed, id ends as R.id.v_init, and the message names v_init.
    missingId: {
      id = R.id.img_act;
      ImageView imgAct = rootView.findViewById(id);
      if (imgAct == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      AdvanceSwipeRefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Fetched as a plain View and checked only for presence; ItemTaskUploadTopBinding.bind then
      // binds its contents.
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // Runs before ll_top and the later ids are checked, so an exception from this nested bind
      // surfaces first.
      ItemTaskUploadTopBinding binding_layoutTop = ItemTaskUploadTopBinding.bind(layoutTop);

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.mAppbarLayout;
      AppBarLayout mAppbarLayout = rootView.findViewById(id);
      if (mAppbarLayout == null) {
        break missingId;
      }

      id = R.id.re_activity;
      LinearLayout reActivity = rootView.findViewById(id);
      if (reActivity == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = rootView.findViewById(id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.v_init;
      ListInitView vInit = rootView.findViewById(id);
      if (vInit == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for a root of another type, and only
      // after every lookup has succeeded.
      return new FragmentTaskUploadBinding((RelativeLayout) rootView, imgAct, imgTop, layRefresh,
          binding_layoutTop, llTop, mAppbarLayout, reActivity, rvList, rvTop, vInit);
    }
    // The name is resolved through rootView's resources, and the message is the fixed prefix
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
