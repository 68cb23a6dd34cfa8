/*
 * Wraps the view tree of the activity_upload_one_step_detail layout in typed, final references for
 * direct access. inflate builds the tree and passes it to bind. bind checks each required ID in
 * turn and binds the four included layouts through their own bind methods; only when all are found
 * does it call the private constructor. The first missing view aborts bind with a
 * NullPointerException carrying that view's resource name, so a constructed instance has no null
 * fields.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.TaskUploadItemsView;

/**
 * Built only through bind or inflate. The private constructor keeps callers from creating an
 * instance with unchecked views.
 */
public final class ActivityUploadOneStepDetailBinding implements ViewBinding {
  /**
   * The root passed to bind, shared with llContainer and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adBanner;

  /**
   * Holds the binding produced by LayoutTaskDetailStatusNotifyBinding.bind on the included view,
   * whose inner views are resolved inside that subtree only.
   */
  @NonNull
  public final LayoutTaskDetailStatusNotifyBinding includeStatusNotify;

  @NonNull
  public final IncludeTaskBikanBinding includeTaskBikan;

  @NonNull
  public final IncludeTaskBottomLayoutBinding includeTaskBottomLayout;

  @NonNull
  public final IncludeTaskDetailTopLayoutBinding includeTaskDetailTopLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMask;

  /**
   * The root view cast to ConstraintLayout rather than a view found by ID, so it is always the
   * same object as rootView.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llGuanzhuChang;

  @NonNull
  public final LinearLayout llGuanzhuDuan;

  @NonNull
  public final LinearLayout llStatusNotify;

  @NonNull
  public final LinearLayout llTaskReward;

  @NonNull
  public final LinearLayout llTopMessage;

  @NonNull
  public final SwipeRefreshLayout srlContent;

  @NonNull
  public final TextView tvExtraReward;

  @NonNull
  public final TextView tvGuanzhu;

  @NonNull
  public final TextView tvGuanzhuNumber;

  @NonNull
  public final TextView tvGuanzhuTime;

  @NonNull
  public final TextView tvInstallTips;

  @NonNull
  public final NestedScrollView vScroll;

  @NonNull
  public final TaskUploadItemsView vTaskItems;

  @NonNull
  public final TitleView vTitle;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewShenheBg;

  /**
   * Stores each argument as given, with no checks of its own. bind has already verified every
   * view, and its call must list the arguments in this exact order.
   */
  private ActivityUploadOneStepDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adBanner,
      @NonNull LayoutTaskDetailStatusNotifyBinding includeStatusNotify,
      @NonNull IncludeTaskBikanBinding includeTaskBikan,
      @NonNull IncludeTaskBottomLayoutBinding includeTaskBottomLayout,
      @NonNull IncludeTaskDetailTopLayoutBinding includeTaskDetailTopLayout, @NonNull ImageView ivBg,
      @NonNull ImageView ivMask, @NonNull ConstraintLayout llContainer,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llGuanzhuChang,
      @NonNull LinearLayout llGuanzhuDuan, @NonNull LinearLayout llStatusNotify,
      @NonNull LinearLayout llTaskReward, @NonNull LinearLayout llTopMessage,
      @NonNull SwipeRefreshLayout srlContent, @NonNull TextView tvExtraReward,
      @NonNull TextView tvGuanzhu, @NonNull TextView tvGuanzhuNumber,
      @NonNull TextView tvGuanzhuTime, @NonNull TextView tvInstallTips,
      @NonNull NestedScrollView vScroll, @NonNull TaskUploadItemsView vTaskItems,
      @NonNull TitleView vTitle, @NonNull View viewDivider1, @NonNull View viewDivider2,
      @NonNull View viewShenheBg) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.includeStatusNotify = includeStatusNotify;
    this.includeTaskBikan = includeTaskBikan;
    this.includeTaskBottomLayout = includeTaskBottomLayout;
    this.includeTaskDetailTopLayout = includeTaskDetailTopLayout;
    this.ivBg = ivBg;
    this.ivMask = ivMask;
    this.llContainer = llContainer;
    this.llBottom = llBottom;
    this.llGuanzhuChang = llGuanzhuChang;
    this.llGuanzhuDuan = llGuanzhuDuan;
    this.llStatusNotify = llStatusNotify;
    this.llTaskReward = llTaskReward;
    this.llTopMessage = llTopMessage;
    this.srlContent = srlContent;
    this.tvExtraReward = tvExtraReward;
    this.tvGuanzhu = tvGuanzhu;
    this.tvGuanzhuNumber = tvGuanzhuNumber;
    this.tvGuanzhuTime = tvGuanzhuTime;
    this.tvInstallTips = tvInstallTips;
    this.vScroll = vScroll;
    this.vTaskItems = vTaskItems;
    this.vTitle = vTitle;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewShenheBg = viewShenheBg;
  }

  /**
   * Hands out the root stored at construction, satisfying the ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The root then has no LayoutParams from a
   * parent, so its layout_ attributes take effect only once it is added to a container.
   */
  @NonNull
  public static ActivityUploadOneStepDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadOneStepDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent rather
    // than the inflated root. Passing the parent still gives the root LayoutParams matching the
    // parent's type.
    View root = inflater.inflate(R.layout.activity_upload_one_step_detail, parent, false);
    // Manual attach. A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required view of a tree that is already inflated. The root must be a
   * ConstraintLayout, or the cast for llContainer throws ClassCastException after the earlier
   * lookups. A view missing here, or inside an included layout, ends in a NullPointerException.
   */
  @NonNull
  public static ActivityUploadOneStepDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it still holds the ID that returned null.
    int id;
    // A break from this labeled block skips the return and falls through to the error path after
    // it.
    missingId: {
      id = R.id.ad_banner;
      FrameLayout adBanner = rootView.findViewById(id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.include_status_notify;
      View includeStatusNotify = rootView.findViewById(id);
      if (includeStatusNotify == null) {
        break missingId;
      }
      // The included layout is bound at once, so a view missing inside it throws from the nested
      // bind before the later IDs here are looked up.
      LayoutTaskDetailStatusNotifyBinding binding_includeStatusNotify = LayoutTaskDetailStatusNotifyBinding.bind(includeStatusNotify);

      id = R.id.include_task_bikan;
      View includeTaskBikan = rootView.findViewById(id);
      if (includeTaskBikan == null) {
        break missingId;
      }
      IncludeTaskBikanBinding binding_includeTaskBikan = IncludeTaskBikanBinding.bind(includeTaskBikan);

      id = R.id.include_task_bottom_layout;
      View includeTaskBottomLayout = rootView.findViewById(id);
      if (includeTaskBottomLayout == null) {
        break missingId;
      }
      IncludeTaskBottomLayoutBinding binding_includeTaskBottomLayout = IncludeTaskBottomLayoutBinding.bind(includeTaskBottomLayout);

      id = R.id.include_task_detail_top_layout;
      View includeTaskDetailTopLayout = rootView.findViewById(id);
      if (includeTaskDetailTopLayout == null) {
        break missingId;
      }
      IncludeTaskDetailTopLayoutBinding binding_includeTaskDetailTopLayout = IncludeTaskDetailTopLayoutBinding.bind(includeTaskDetailTopLayout);

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = rootView.findViewById(id);
      if (ivMask == null) {
        break missingId;
      }

      // No lookup or null check: the root serves as llContainer, and the cast throws if the root
      // is not a ConstraintLayout.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_guanzhu_chang;
      LinearLayout llGuanzhuChang = rootView.findViewById(id);
      if (llGuanzhuChang == null) {
        break missingId;
      }

      id = R.id.ll_guanzhu_duan;
      LinearLayout llGuanzhuDuan = rootView.findViewById(id);
      if (llGuanzhuDuan == null) {
        break missingId;
      }

      id = R.id.ll_status_notify;
      LinearLayout llStatusNotify = rootView.findViewById(id);
      if (llStatusNotify == null) {
        break missingId;
      }

      id = R.id.ll_task_reward;
      LinearLayout llTaskReward = rootView.findViewById(id);
      if (llTaskReward == null) {
        break missingId;
      }

      id = R.id.ll_top_message;
      LinearLayout llTopMessage = rootView.findViewById(id);
      if (llTopMessage == null) {
        break missingId;
      }

      id = R.id.srl_content;
      SwipeRefreshLayout srlContent = rootView.findViewById(id);
      if (srlContent == null) {
        break missingId;
      }

      id = R.id.tv_extra_reward;
      TextView tvExtraReward = rootView.findViewById(id);
      if (tvExtraReward == null) {
        break missingId;
      }

      id = R.id.tv_guanzhu;
      TextView tvGuanzhu = rootView.findViewById(id);
      if (tvGuanzhu == null) {
        break missingId;
      }

      id = R.id.tv_guanzhu_number;
      TextView tvGuanzhuNumber = rootView.findViewById(id);
      if (tvGuanzhuNumber == null) {
        break missingId;
      }

      id = R.id.tv_guanzhu_time;
      TextView tvGuanzhuTime = rootView.findViewById(id);
      if (tvGuanzhuTime == null) {
        break missingId;
      }

      id = R.id.tv_install_tips;
      TextView tvInstallTips = rootView.findViewById(id);
      if (tvInstallTips == null) {
        break missingId;
      }

      id = R.id.v_scroll;
      NestedScrollView vScroll = rootView.findViewById(id);
      if (vScroll == null) {
        break missingId;
      }

      id = R.id.v_task_items;
      TaskUploadItemsView vTaskItems = rootView.findViewById(id);
      if (vTaskItems == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.view_divider1;
      View viewDivider1 = rootView.findViewById(id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider2;
      View viewDivider2 = rootView.findViewById(id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_shenhe_bg;
      View viewShenheBg = rootView.findViewById(id);
      if (viewShenheBg == null) {
        break missingId;
      }

      // Only reached when all lookups succeeded. rootView and llContainer are passed as the same
      // object.
      return new ActivityUploadOneStepDetailBinding((ConstraintLayout) rootView, adBanner,
          binding_includeStatusNotify, binding_includeTaskBikan, binding_includeTaskBottomLayout,
          binding_includeTaskDetailTopLayout, ivBg, ivMask, llContainer, llBottom, llGuanzhuChang,
          llGuanzhuDuan, llStatusNotify, llTaskReward, llTopMessage, srlContent, tvExtraReward,
          tvGuanzhu, tvGuanzhuNumber, tvGuanzhuTime, tvInstallTips, vScroll, vTaskItems, vTitle,
          viewDivider1, viewDivider2, viewShenheBg);
    }
    // Converts the last tried ID into a name of the form package:id/entry. For instance, a missing
    // view_divider2 gives a message ending in id/view_divider2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
