/*
 * Binds the activity_task_not_done layout: it holds two images, a refresh layout, a scroll view, a
 * list and a title view under a RelativeLayout root. One field, vMain, is the root itself rather
 * than a looked-up child. The inflate overloads build the tree and call bind. bind finds the other
 * views by id in order and throws a NullPointerException naming the first missing one.
 */
package com.belnelin.ttqw.binding;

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

public final class TaskNotDoneBinding implements ViewBinding {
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
   * The same object as rootView. bind assigns the root directly, so vMain and getRoot() always
   * return one view.
   */
  @NonNull
  public final RelativeLayout vMain;

  @NonNull
  public final NestedScrollView vScroll;

  @NonNull
  public final TitleView vTitle;

  private TaskNotDoneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgTop, @NonNull SwipeRefreshLayout layRefresh,
      @NonNull CustomRecyclerView rvData, @NonNull RelativeLayout vMain,
      @NonNull NestedScrollView vScroll, @NonNull TitleView vTitle) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgTop = imgTop;
    this.layRefresh = layRefresh;
    this.rvData = rvData;
    this.vMain = vMain;
    this.vScroll = vScroll;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskNotDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskNotDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the layout params. It must be non-null if attachToParent is true,
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.activity_task_not_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskNotDoneBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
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

      // This is the same rv_data id that the list screen uses. The search stays inside this root,
      // so the two do not interfere.
      id = R.id.rv_data;
      CustomRecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself becomes vMain. This step cannot break to
      // the error, id is left holding rv_data, and the cast matches the one in the return below.
      RelativeLayout vMain = (RelativeLayout) rootView;

      id = R.id.v_scroll;
      NestedScrollView vScroll = rootView.findViewById(id);
      if (vScroll == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // rootView and vMain are passed as the same reference, so the root is stored twice under two
      // names.
      return new TaskNotDoneBinding((RelativeLayout) rootView, imgBg, imgTop, layRefresh, rvData,
          vMain, vScroll, vTitle);
    }
    // Only one of the six lookups above can have failed when this runs, and id holds its resource.
    // The vMain step never reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
