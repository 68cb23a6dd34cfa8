/*
 * Binds the activity_answer_task_detail layout to typed fields, so callers reach its views without
 * their own lookups. The inflate overloads create the view tree and hand it to bind, which finds
 * each required child by id, wraps five included sub-layouts in their own binding classes, and
 * passes everything to the private constructor. The root RelativeLayout is kept twice, as rootView
 * for getRoot and as the public vRootlayout. Every field is final and set exactly once, in the
 * constructor.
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

public final class ActivityAnswerTaskDetailBinding implements ViewBinding {
  /**
   * Same object as vRootlayout; this is what getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final ImageView imgBg;

  /**
   * This field, the next three and layoutTaskDetailStatusNotify are nested bindings built from
   * included layouts rather than raw views.
   */
  @NonNull
  public final IncludeTaskBikanBinding includeTaskBikan;

  @NonNull
  public final IncludeTaskBottomLayoutBinding includeTaskBottomLayout;

  @NonNull
  public final IncludeTaskDetailStepDesLayoutBinding includeTaskDetailStepDesLayout;

  @NonNull
  public final IncludeTaskDetailTopLayoutBinding includeTaskDetailTopLayout;

  /**
   * A SwipeRefreshLayout located by id inside the tree, not the root.
   */
  @NonNull
  public final SwipeRefreshLayout layRefresh;

  @NonNull
  public final LayoutTaskDetailStatusNotifyBinding layoutTaskDetailStatusNotify;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDataLayout;

  @NonNull
  public final LinearLayout llExtraReward;

  @NonNull
  public final LinearLayout llInstallTips;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final CustomRecyclerView rvData;

  @NonNull
  public final TextView tvExtraReward;

  @NonNull
  public final TextView tvInstallTips;

  /**
   * The root itself, cast in bind without a lookup, so it can never be the missing view.
   */
  @NonNull
  public final RelativeLayout vRootlayout;

  @NonNull
  public final NestedScrollView vScroll;

  /**
   * Title bar from the comm_dealer widget package; required like every other view here.
   */
  @NonNull
  public final TitleView vTitle;

  /**
   * Typed as plain View, so any view class with id view_meng satisfies the lookup.
   */
  @NonNull
  public final View viewMeng;

  /**
   * Only bind calls this constructor; it stores references and does no checking.
   */
  private ActivityAnswerTaskDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adBanner, @NonNull ImageView imgBg,
      @NonNull IncludeTaskBikanBinding includeTaskBikan,
      @NonNull IncludeTaskBottomLayoutBinding includeTaskBottomLayout,
      @NonNull IncludeTaskDetailStepDesLayoutBinding includeTaskDetailStepDesLayout,
      @NonNull IncludeTaskDetailTopLayoutBinding includeTaskDetailTopLayout,
      @NonNull SwipeRefreshLayout layRefresh,
      @NonNull LayoutTaskDetailStatusNotifyBinding layoutTaskDetailStatusNotify,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDataLayout,
      @NonNull LinearLayout llExtraReward, @NonNull LinearLayout llInstallTips,
      @NonNull LinearLayout llTop, @NonNull CustomRecyclerView rvData,
      @NonNull TextView tvExtraReward, @NonNull TextView tvInstallTips,
      @NonNull RelativeLayout vRootlayout, @NonNull NestedScrollView vScroll,
      @NonNull TitleView vTitle, @NonNull View viewMeng) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.imgBg = imgBg;
    this.includeTaskBikan = includeTaskBikan;
    this.includeTaskBottomLayout = includeTaskBottomLayout;
    this.includeTaskDetailStepDesLayout = includeTaskDetailStepDesLayout;
    this.includeTaskDetailTopLayout = includeTaskDetailTopLayout;
    this.layRefresh = layRefresh;
    this.layoutTaskDetailStatusNotify = layoutTaskDetailStatusNotify;
    this.llBottom = llBottom;
    this.llDataLayout = llDataLayout;
    this.llExtraReward = llExtraReward;
    this.llInstallTips = llInstallTips;
    this.llTop = llTop;
    this.rvData = rvData;
    this.tvExtraReward = tvExtraReward;
    this.tvInstallTips = tvInstallTips;
    this.vRootlayout = vRootlayout;
    this.vScroll = vScroll;
    this.vTitle = vTitle;
    this.viewMeng = viewMeng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityAnswerTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout params; attaching happens below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_answer_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerTaskDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Labeled block: any break jumps past the return to the error path below.
    missingId: {
      // id is set before every lookup so that a break leaves it holding the failing id; if img_bg
      // were absent, id would equal R.id.img_bg and the message would name that resource.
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
      // Included layouts are found as plain Views and then passed to the nested binding's bind,
      // which builds that sub-binding.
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

      id = R.id.include_task_detail_step_des_layout;
      View includeTaskDetailStepDesLayout = rootView.findViewById(id);
      if (includeTaskDetailStepDesLayout == null) {
        break missingId;
      }
      IncludeTaskDetailStepDesLayoutBinding binding_includeTaskDetailStepDesLayout = IncludeTaskDetailStepDesLayoutBinding.bind(includeTaskDetailStepDesLayout);

      id = R.id.include_task_detail_top_layout;
      View includeTaskDetailTopLayout = rootView.findViewById(id);
      if (includeTaskDetailTopLayout == null) {
        break missingId;
      }
      IncludeTaskDetailTopLayoutBinding binding_includeTaskDetailTopLayout = IncludeTaskDetailTopLayoutBinding.bind(includeTaskDetailTopLayout);

      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.layout_task_detail_status_notify;
      // Also an include, handled the same way as the four above.
      View layoutTaskDetailStatusNotify = rootView.findViewById(id);
      if (layoutTaskDetailStatusNotify == null) {
        break missingId;
      }
      LayoutTaskDetailStatusNotifyBinding binding_layoutTaskDetailStatusNotify = LayoutTaskDetailStatusNotifyBinding.bind(layoutTaskDetailStatusNotify);

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_data_layout;
      LinearLayout llDataLayout = rootView.findViewById(id);
      if (llDataLayout == null) {
        break missingId;
      }

      id = R.id.ll_extra_reward;
      LinearLayout llExtraReward = rootView.findViewById(id);
      if (llExtraReward == null) {
        break missingId;
      }

      id = R.id.ll_install_tips;
      LinearLayout llInstallTips = rootView.findViewById(id);
      if (llInstallTips == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_data;
      CustomRecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_extra_reward;
      TextView tvExtraReward = rootView.findViewById(id);
      if (tvExtraReward == null) {
        break missingId;
      }

      id = R.id.tv_install_tips;
      TextView tvInstallTips = rootView.findViewById(id);
      if (tvInstallTips == null) {
        break missingId;
      }

      // Cast, not looked up: the root serves as vRootlayout, so this step never breaks; a root of
      // another type throws ClassCastException here.
      RelativeLayout vRootlayout = (RelativeLayout) rootView;

      id = R.id.v_scroll;
      // Lookups after the root cast still run in declaration order; vScroll, vTitle and viewMeng
      // are checked last.
      NestedScrollView vScroll = rootView.findViewById(id);
      if (vScroll == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.view_meng;
      View viewMeng = rootView.findViewById(id);
      if (viewMeng == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field.
      return new ActivityAnswerTaskDetailBinding((RelativeLayout) rootView, adBanner, imgBg,
          binding_includeTaskBikan, binding_includeTaskBottomLayout,
          binding_includeTaskDetailStepDesLayout, binding_includeTaskDetailTopLayout, layRefresh,
          binding_layoutTaskDetailStatusNotify, llBottom, llDataLayout, llExtraReward, llInstallTips,
          llTop, rvData, tvExtraReward, tvInstallTips, vRootlayout, vScroll, vTitle, viewMeng);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers of bind or inflate always get a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
