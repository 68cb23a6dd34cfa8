/*
 * Binds the task not done layout: a RelativeLayout root holding two ImageViews, a
 * SwipeRefreshLayout, a CustomRecyclerView, a NestedScrollView and a TitleView. inflate loads the
 * layout and passes its root to bind, which looks the children up in a fixed order and throws on
 * the first missing id. The root is exposed twice, privately through getRoot and publicly as
 * rootContainer.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.recyclerpager.CustomRecyclerView;

public final class ActivityTaskNotDoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final SwipeRefreshLayout layRefresh;

  @NonNull
  public final CustomRecyclerView rvData;

  /**
   * The same object as rootView, not a child; bind fills both from the one root view.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleView titleView;

  private ActivityTaskNotDoneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgTop, @NonNull SwipeRefreshLayout layRefresh,
      @NonNull CustomRecyclerView rvData, @NonNull RelativeLayout rootContainer,
      @NonNull NestedScrollView scrollView, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgTop = imgTop;
    this.layRefresh = layRefresh;
    this.rvData = rvData;
    this.rootContainer = rootContainer;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskNotDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskNotDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent after inflation; parent must then be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_task_not_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskNotDoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      // Looked up as CustomRecyclerView, so a plain RecyclerView at rv_data would fail the cast on
      // assignment.
      id = R.id.rv_data;
      CustomRecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      // No lookup here and no change to id: the root itself is the container, so this step can
      // only fail by ClassCastException, and a later failure still reports the id of its own
      // lookup.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.v_scroll;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // v_title is the last lookup, so a layout missing both v_scroll and v_title reports
      // v_scroll.
      id = R.id.v_title;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityTaskNotDoneBinding((RelativeLayout) rootView, imgBg, imgTop, layRefresh,
          rvData, rootContainer, scrollView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
