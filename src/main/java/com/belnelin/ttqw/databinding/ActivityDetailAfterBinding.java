/*
 * Binds the activity_detail_after layout, whose root is a RelativeLayout, into typed fields for
 * its child views, including a nested TaskTopCpaBinding for an included sub-layout. inflate builds
 * the tree with the inflater and passes it to bind. bind checks the required IDs one by one in a
 * fixed order and stops at the first absent one. The root is exposed both by getRoot and by the
 * public container field, which refer to the same object.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;

public final class ActivityDetailAfterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final SimpleDraweeView imgCpl;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final SwipeRefreshLayout layRefresh;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final FrameLayout llTop;

  @NonNull
  public final RecyclerView rv;

  /**
   * Wraps the included layout found under task_top_cpa, so its children are reached through this
   * nested binding rather than through fields here.
   */
  @NonNull
  public final TaskTopCpaBinding taskTopCpa;

  @NonNull
  public final TextView tvCplDes;

  @NonNull
  public final TextView tvCplName;

  @NonNull
  public final TextView tvCplPrice;

  @NonNull
  public final TextView tvCplTag;

  /**
   * Same object as rootLayout: it is the root view cast again rather than a child found by ID.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final NestedScrollView vScroll;

  @NonNull
  public final TitleView vTitle;

  @NonNull
  public final View viewMeng;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each field is non-null
   * once a binding exists.
   */
  private ActivityDetailAfterBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView imgBg,
      @NonNull SimpleDraweeView imgCpl, @NonNull ImageView ivFace,
      @NonNull SwipeRefreshLayout layRefresh, @NonNull LinearLayout llBottom,
      @NonNull FrameLayout llTop, @NonNull RecyclerView rv, @NonNull TaskTopCpaBinding taskTopCpa,
      @NonNull TextView tvCplDes, @NonNull TextView tvCplName, @NonNull TextView tvCplPrice,
      @NonNull TextView tvCplTag, @NonNull RelativeLayout container,
      @NonNull NestedScrollView vScroll, @NonNull TitleView vTitle, @NonNull View viewMeng) {
    this.rootLayout = rootLayout;
    this.imgBg = imgBg;
    this.imgCpl = imgCpl;
    this.ivFace = ivFace;
    this.layRefresh = layRefresh;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.rv = rv;
    this.taskTopCpa = taskTopCpa;
    this.tvCplDes = tvCplDes;
    this.tvCplName = tvCplName;
    this.tvCplPrice = tvCplPrice;
    this.tvCplTag = tvCplTag;
    this.container = container;
    this.vScroll = vScroll;
    this.vTitle = vTitle;
    this.viewMeng = viewMeng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityDetailAfterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used only for layout params here. attachToRoot true with a null root would
    // fail at addView, so callers passing true must supply root.
    View rootView = inflater.inflate(R.layout.activity_detail_after, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  @UiThread
  public static ActivityDetailAfterBinding bind(@NonNull View rootView) {
    // id tracks the ID being checked. A break leaves it on the first missing view, whose resource
    // name goes into the exception below.
    int id;
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(R.id.img_bg);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_cpl;
      SimpleDraweeView imgCpl = rootView.findViewById(R.id.img_cpl);
      if (imgCpl == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView ivFace = rootView.findViewById(R.id.iv_face);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = rootView.findViewById(R.id.lay_refresh);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      FrameLayout llTop = rootView.findViewById(R.id.ll_top);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      id = R.id.task_top_cpa;
      // The include is found by its own ID first, and only when present is its root handed to
      // TaskTopCpaBinding.bind. Anything that call throws passes straight out of this method.
      View taskTopCpa = rootView.findViewById(R.id.task_top_cpa);
      if (taskTopCpa == null) {
        break missingId;
      }
      TaskTopCpaBinding binding_taskTopCpa = TaskTopCpaBinding.bind(taskTopCpa);

      id = R.id.tv_cpl_des;
      TextView tvCplDes = rootView.findViewById(R.id.tv_cpl_des);
      if (tvCplDes == null) {
        break missingId;
      }

      id = R.id.tv_cpl_name;
      TextView tvCplName = rootView.findViewById(R.id.tv_cpl_name);
      if (tvCplName == null) {
        break missingId;
      }

      id = R.id.tv_cpl_price;
      TextView tvCplPrice = rootView.findViewById(R.id.tv_cpl_price);
      if (tvCplPrice == null) {
        break missingId;
      }

      id = R.id.tv_cpl_tag;
      TextView tvCplTag = rootView.findViewById(R.id.tv_cpl_tag);
      if (tvCplTag == null) {
        break missingId;
      }

      // No lookup is needed because container is the root itself. A root that is not a
      // RelativeLayout throws ClassCastException here, before the remaining IDs are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.v_scroll;
      NestedScrollView vScroll = rootView.findViewById(R.id.v_scroll);
      if (vScroll == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView vTitle = rootView.findViewById(R.id.v_title);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.view_meng;
      View viewMeng = rootView.findViewById(R.id.view_meng);
      if (viewMeng == null) {
        break missingId;
      }

      return new ActivityDetailAfterBinding((RelativeLayout) rootView, imgBg, imgCpl, ivFace,
          layRefresh, llBottom, llTop, rv, binding_taskTopCpa, tvCplDes, tvCplName, tvCplPrice,
          tvCplTag, container, vScroll, vTitle, viewMeng);
    }
    // getResourceName gives the package-qualified name, so a missing rv yields a message ending in
    // :id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
