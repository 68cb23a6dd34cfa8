/*
 * Maps the activity_more_type_detail layout, rooted at a RelativeLayout, to typed fields. These
 * include plain views and layouts, a SwipeRefreshLayout, a NestedScrollView, a CustomRecyclerView,
 * a TitleView and five nested bindings for included sub-layouts. inflate builds the tree detached
 * and may add it to a parent before calling bind. bind walks the ids in a fixed order and wraps
 * each include's view in that include's binding as soon as the view is found. It stops at the
 * first absent id by throwing with that id's resource name.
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
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.recyclerpager.CustomRecyclerView;

public final class ActivityMoreTypeDetailBinding implements ViewBinding {
  /**
   * The root given to bind; rootLayoutRef holds the same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final ImageView imgBg;

  /**
   * Holds a binding built from the include_task_bikan view, not the view itself; the other four
   * include binding fields follow the same pattern.
   */
  @NonNull
  public final IncludeTaskBikanBinding bikanBinding;

  @NonNull
  public final IncludeTaskBottomLayoutBinding bottomLayoutBinding;

  @NonNull
  public final IncludeTaskDetailStepDesLayoutBinding stepDesLayoutBinding;

  @NonNull
  public final IncludeTaskDetailTopLayoutBinding topLayoutBinding;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LayoutTaskDetailStatusNotifyBinding statusNotifyBinding;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final LinearLayout extraRewardLayout;

  @NonNull
  public final LinearLayout installTipsLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final CustomRecyclerView dataRecyclerView;

  @NonNull
  public final TextView extraRewardText;

  /**
   * The same instance as rootView, exposed publicly under another name; bind takes it from the
   * root cast and not from an id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayoutRef;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleView titleView;

  /**
   * Typed as plain View, so any view class under view_meng is accepted; shenheBgView below works
   * the same way for view_shenhe_bg.
   */
  @NonNull
  public final View mengView;

  @NonNull
  public final View shenheBgView;

  /**
   * Private; bind calls it only after every lookup and nested bind has completed.
   */
  private ActivityMoreTypeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adBanner, @NonNull ImageView imgBg,
      @NonNull IncludeTaskBikanBinding bikanBinding,
      @NonNull IncludeTaskBottomLayoutBinding bottomLayoutBinding,
      @NonNull IncludeTaskDetailStepDesLayoutBinding stepDesLayoutBinding,
      @NonNull IncludeTaskDetailTopLayoutBinding topLayoutBinding,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull LayoutTaskDetailStatusNotifyBinding statusNotifyBinding,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout dataLayout,
      @NonNull LinearLayout extraRewardLayout, @NonNull LinearLayout installTipsLayout,
      @NonNull LinearLayout topLayout, @NonNull CustomRecyclerView dataRecyclerView,
      @NonNull TextView extraRewardText, @NonNull RelativeLayout rootLayoutRef,
      @NonNull NestedScrollView scrollView, @NonNull TitleView titleView, @NonNull View mengView,
      @NonNull View shenheBgView) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.imgBg = imgBg;
    this.bikanBinding = bikanBinding;
    this.bottomLayoutBinding = bottomLayoutBinding;
    this.stepDesLayoutBinding = stepDesLayoutBinding;
    this.topLayoutBinding = topLayoutBinding;
    this.refreshLayout = refreshLayout;
    this.statusNotifyBinding = statusNotifyBinding;
    this.bottomLayout = bottomLayout;
    this.dataLayout = dataLayout;
    this.extraRewardLayout = extraRewardLayout;
    this.installTipsLayout = installTipsLayout;
    this.topLayout = topLayout;
    this.dataRecyclerView = dataRecyclerView;
    this.extraRewardText = extraRewardText;
    this.rootLayoutRef = rootLayoutRef;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.mengView = mengView;
    this.shenheBgView = shenheBgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreTypeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreTypeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is fixed at false so the layout root itself is returned;
    // attaching, if requested, happens on the next line.
    View root = inflater.inflate(R.layout.activity_more_type_detail, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreTypeDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the throw after the block can name it.
    int id;
    // The first null lookup breaks out here. Views before it have already been found, and nested
    // bindings before it already built, but they are discarded.
    missingId: {
      id = R.id.ad_banner;
      FrameLayout adBanner = rootView.findViewById(id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.include_task_bikan;
      View bikan = rootView.findViewById(id);
      if (bikan == null) {
        break missingId;
      }
      // This nested bind runs as soon as its view is found, before later ids are checked. It
      // therefore runs even when a later lookup fails and the method throws.
      IncludeTaskBikanBinding bindingBikanBinding = IncludeTaskBikanBinding.bind(bikan);

      id = R.id.include_task_bottom_layout;
      View includeTaskBottomLayout = rootView.findViewById(id);
      if (includeTaskBottomLayout == null) {
        break missingId;
      }
      IncludeTaskBottomLayoutBinding bindingBottomLayoutBinding = IncludeTaskBottomLayoutBinding.bind(includeTaskBottomLayout);

      id = R.id.include_task_detail_step_des_layout;
      View includeTaskDetailStepDesLayout = rootView.findViewById(id);
      if (includeTaskDetailStepDesLayout == null) {
        break missingId;
      }
      IncludeTaskDetailStepDesLayoutBinding bindingStepDesLayoutBinding = IncludeTaskDetailStepDesLayoutBinding.bind(includeTaskDetailStepDesLayout);

      id = R.id.include_task_detail_top_layout;
      View includeTaskDetailTopLayout = rootView.findViewById(id);
      if (includeTaskDetailTopLayout == null) {
        break missingId;
      }
      IncludeTaskDetailTopLayoutBinding bindingTopLayoutBinding = IncludeTaskDetailTopLayoutBinding.bind(includeTaskDetailTopLayout);

      id = R.id.lay_refresh;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.layout_task_detail_status_notify;
      View layoutTaskDetailStatusNotify = rootView.findViewById(id);
      if (layoutTaskDetailStatusNotify == null) {
        break missingId;
      }
      LayoutTaskDetailStatusNotifyBinding bindingStatusNotifyBinding = LayoutTaskDetailStatusNotifyBinding.bind(layoutTaskDetailStatusNotify);

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_data_layout;
      LinearLayout dataLayout = rootView.findViewById(id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.ll_extra_reward;
      LinearLayout extraRewardLayout = rootView.findViewById(id);
      if (extraRewardLayout == null) {
        break missingId;
      }

      id = R.id.ll_install_tips;
      LinearLayout installTipsLayout = rootView.findViewById(id);
      if (installTipsLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.rv_data;
      CustomRecyclerView dataRecyclerView = rootView.findViewById(id);
      if (dataRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_extra_reward;
      TextView extraRewardText = rootView.findViewById(id);
      if (extraRewardText == null) {
        break missingId;
      }

      // Not a lookup, so id still holds the tv_extra_reward id. The cast happens here, before
      // v_scroll is checked, so a root that is not a RelativeLayout fails at this line with
      // ClassCastException even when later ids are missing.
      RelativeLayout rootLayoutRef = (RelativeLayout) rootView;

      id = R.id.v_scroll;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_meng;
      View viewMeng = rootView.findViewById(id);
      if (viewMeng == null) {
        break missingId;
      }

      id = R.id.view_shenhe_bg;
      View viewShenheBg = rootView.findViewById(id);
      if (viewShenheBg == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already passed as
      // rootLayoutRef.
      return new ActivityMoreTypeDetailBinding((RelativeLayout) rootView, adBanner, imgBg,
          bindingBikanBinding, bindingBottomLayoutBinding, bindingStepDesLayoutBinding,
          bindingTopLayoutBinding, refreshLayout, bindingStatusNotifyBinding, bottomLayout,
          dataLayout, extraRewardLayout, installTipsLayout, topLayout, dataRecyclerView,
          extraRewardText, rootLayoutRef, scrollView, titleView, viewMeng, viewShenheBg);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
