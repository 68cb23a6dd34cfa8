/*
 * Binds the activity_cpa_task_detail layout to typed public fields, five of which are nested
 * bindings for sub-layouts. Both inflate overloads end in bind, which checks each id in order
 * inside a labeled block. For a sub-layout, bind finds that layout's root view by id and
 * null-checks it. It then passes the view to the sub-layout's own bind and keeps the binding that
 * comes back. The first absent id breaks out and is reported in a NullPointerException. On success
 * the root view goes to the constructor twice, as rootView and as contentLayout, so both fields
 * refer to the same object.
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
import com.belnelin.ttqw.widget.TaskUploadItemsView;

public final class ActivityCpaTaskDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adBannerLayout;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Built by IncludeTaskBikanBinding.bind from the view at R.id.include_task_bikan. The other
   * nested binding fields are produced the same way from their own ids.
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

  /**
   * A plain LinearLayout from R.id.ll_bottom. It is distinct from bottomLayoutBinding, which wraps
   * the view at R.id.include_task_bottom_layout.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final LinearLayout extraRewardLayout;

  @NonNull
  public final LinearLayout installTipsLayout;

  /**
   * Comes from R.id.ll_top. It is distinct from topLayoutBinding, which wraps the view at
   * R.id.include_task_detail_top_layout.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView extraRewardText;

  /**
   * Same object as rootView. bind casts the root instead of looking up an id, so no missing-view
   * check covers this field.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TaskUploadItemsView taskItemsView;

  @NonNull
  public final TitleView titleView;

  /**
   * Typed only as View, so any view class at R.id.view_meng is accepted.
   */
  @NonNull
  public final View maskView;

  /**
   * Private, and bind is the only caller; it passes the root for both rootView and contentLayout.
   */
  private ActivityCpaTaskDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adBannerLayout, @NonNull ImageView backgroundImage,
      @NonNull IncludeTaskBikanBinding bikanBinding,
      @NonNull IncludeTaskBottomLayoutBinding bottomLayoutBinding,
      @NonNull IncludeTaskDetailStepDesLayoutBinding stepDesLayoutBinding,
      @NonNull IncludeTaskDetailTopLayoutBinding topLayoutBinding,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull LayoutTaskDetailStatusNotifyBinding statusNotifyBinding,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout dataLayout,
      @NonNull LinearLayout extraRewardLayout, @NonNull LinearLayout installTipsLayout,
      @NonNull LinearLayout topLayout, @NonNull TextView extraRewardText,
      @NonNull RelativeLayout contentLayout, @NonNull NestedScrollView scrollView,
      @NonNull TaskUploadItemsView taskItemsView, @NonNull TitleView titleView,
      @NonNull View maskView) {
    this.rootView = rootView;
    this.adBannerLayout = adBannerLayout;
    this.backgroundImage = backgroundImage;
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
    this.extraRewardText = extraRewardText;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.taskItemsView = taskItemsView;
    this.titleView = titleView;
    this.maskView = maskView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCpaTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree unattached, with no parent to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpaTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself does not attach. The attach step below runs separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cpa_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpaTaskDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Order decides the report: with ad_banner and view_meng both absent, ad_banner is named
      // because it is checked first.
      id = R.id.ad_banner;
      FrameLayout adBannerLayout = rootView.findViewById(id);
      if (adBannerLayout == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.include_task_bikan;
      View bikan = rootView.findViewById(id);
      if (bikan == null) {
        break missingId;
      }
      // The null check above runs first, so a missing include root is reported under this class's
      // include id before the nested bind receives anything.
      IncludeTaskBikanBinding bindingBikan = IncludeTaskBikanBinding.bind(bikan);

      id = R.id.include_task_bottom_layout;
      // This local holds the include root, not ll_bottom. That LinearLayout is read into
      // bottomLinearLayout below, and the constructor maps the two to bottomLayoutBinding and
      // bottomLayout.
      View bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }
      IncludeTaskBottomLayoutBinding bindingBottomLayout = IncludeTaskBottomLayoutBinding.bind(bottomLayout);

      id = R.id.include_task_detail_step_des_layout;
      View stepDesLayout = rootView.findViewById(id);
      if (stepDesLayout == null) {
        break missingId;
      }
      IncludeTaskDetailStepDesLayoutBinding bindingStepDesLayout = IncludeTaskDetailStepDesLayoutBinding.bind(stepDesLayout);

      id = R.id.include_task_detail_top_layout;
      // This local is also an include root. The view at ll_top goes into topLinearLayout further
      // down.
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }
      IncludeTaskDetailTopLayoutBinding bindingTopLayout = IncludeTaskDetailTopLayoutBinding.bind(topLayout);

      id = R.id.lay_refresh;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.layout_task_detail_status_notify;
      View statusNotifyLayout = rootView.findViewById(id);
      if (statusNotifyLayout == null) {
        break missingId;
      }
      // The status notification layout follows the same pattern as the includes: find it,
      // null-check it, then wrap it with its own bind.
      LayoutTaskDetailStatusNotifyBinding bindingStatusNotify = LayoutTaskDetailStatusNotifyBinding.bind(statusNotifyLayout);

      id = R.id.ll_bottom;
      LinearLayout bottomLinearLayout = rootView.findViewById(id);
      if (bottomLinearLayout == null) {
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
      LinearLayout topLinearLayout = rootView.findViewById(id);
      if (topLinearLayout == null) {
        break missingId;
      }

      id = R.id.tv_extra_reward;
      TextView extraRewardText = rootView.findViewById(id);
      if (extraRewardText == null) {
        break missingId;
      }

      // The cast happens here, before v_scroll, v_task_items, v_title and view_meng are checked. A
      // root that is not a RelativeLayout therefore throws ClassCastException even when one of
      // those ids is also absent.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.v_scroll;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.v_task_items;
      TaskUploadItemsView taskItemsView = rootView.findViewById(id);
      if (taskItemsView == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_meng;
      View maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded. The root is cast again here for rootView.
      return new ActivityCpaTaskDetailBinding((RelativeLayout) rootView, adBannerLayout,
          backgroundImage, bindingBikan, bindingBottomLayout, bindingStepDesLayout,
          bindingTopLayout, refreshLayout, bindingStatusNotify, bottomLinearLayout, dataLayout,
          extraRewardLayout, installTipsLayout, topLinearLayout, extraRewardText, contentLayout,
          scrollView, taskItemsView, titleView, maskView);
    }
    // Only the break path reaches this name lookup, so a successful bind never resolves a resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // id was last set to the failed lookup, so the message names it, for example
    // com.belnelin.ttqw:id/view_meng when only the mask view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
