/*
 * Binds the fragment_every_day_hong_bao layout, whose root is a RelativeLayout, to one typed,
 * non-null field per required child view. inflate creates the tree without letting the inflater
 * attach it, adds it to the parent only on request, and passes the root to bind. bind looks up
 * each id in alphabetical order of its resource name inside one labeled block. At the first
 * missing view it leaves that id in a shared variable and throws with its resource name. Only bind
 * calls the private constructor, so a binding object exists only when every lookup has succeeded.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.manager.autopoll.AutoPollRecyclerView;
import com.belnelin.ttqw.widget.ScrollNestScrollView;

/**
 * Instances only hold references: each field is final and set once from bind's lookups, so a
 * binding stays tied to the one view tree it was built from. Inflating again yields a new binding
 * over a new tree.
 */
public final class FragmentEveryDayHongBaoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names mirror the layout ids in camel case: iv_banner becomes ivBanner, and
   * iv_task_logo_alt becomes ivTaskLogoAlt.
   */
  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivLingqu;

  @NonNull
  public final ImageView ivTaskLogo;

  /**
   * Each Alt field is bound from its own id, separate from the field without the suffix, so both
   * views must be present in the layout for bind to succeed.
   */
  @NonNull
  public final ImageView ivTaskLogoAlt;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivUpgrade;

  /**
   * These fields are typed LinearLayout, so a view under one of these ids that is another
   * ViewGroup type fails bind with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final LinearLayout layoutAddition;

  @NonNull
  public final LinearLayout layoutAdditionAlt;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout layoutFirstPacket;

  @NonNull
  public final LinearLayout layoutHongbao;

  @NonNull
  public final LinearLayout layoutOldUser;

  @NonNull
  public final LinearLayout layoutOpen;

  @NonNull
  public final LinearLayout layoutRaiseTips;

  @NonNull
  public final LinearLayout layoutTask;

  @NonNull
  public final LinearLayout layoutTaskCount;

  @NonNull
  public final LinearLayout layoutTaskUnlock;

  @NonNull
  public final LinearLayout layoutUpMoney;

  @NonNull
  public final LinearLayout layoutUpTaskCard;

  @NonNull
  public final LinearLayout layoutVideoUnlock;

  /**
   * Declared as AutoPollRecyclerView, so the view under rv_gun must be that class or a subclass; a
   * plain RecyclerView there would fail the assignment in bind.
   */
  @NonNull
  public final AutoPollRecyclerView rvGun;

  /**
   * rvMoreTask and rvVideo accept any RecyclerView, subclasses included.
   */
  @NonNull
  public final RecyclerView rvMoreTask;

  @NonNull
  public final RecyclerView rvVideo;

  /**
   * Same type rule as rvGun: the layout must declare ScrollNestScrollView, or a subclass of it,
   * under scroll_view.
   */
  @NonNull
  public final ScrollNestScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * TextView is the base of several widgets, so a Button or EditText placed under any of these tv_
   * ids also passes the lookup.
   */
  @NonNull
  public final TextView tvAddition;

  @NonNull
  public final TextView tvAdditionAlt;

  @NonNull
  public final TextView tvCurrentMoney;

  @NonNull
  public final TextView tvCurrentTips;

  @NonNull
  public final TextView tvCurrentUpMoney;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvExReward;

  @NonNull
  public final TextView tvExRewardAlt;

  @NonNull
  public final TextView tvFirstMoney;

  @NonNull
  public final TextView tvFirstTips;

  @NonNull
  public final TextView tvNextTask;

  @NonNull
  public final TextView tvNextTaskAlt;

  @NonNull
  public final TextView tvNextTips;

  @NonNull
  public final TextView tvOriginalMoney;

  @NonNull
  public final TextView tvRedCount;

  @NonNull
  public final TextView tvRedSum;

  @NonNull
  public final TextView tvTaskAction;

  @NonNull
  public final TextView tvTaskActionAlt;

  @NonNull
  public final TextView tvTaskReward;

  @NonNull
  public final TextView tvTaskRewardAlt;

  @NonNull
  public final TextView tvTaskStep;

  @NonNull
  public final TextView tvTaskStepAlt;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvTaskTitleAlt;

  @NonNull
  public final TextView tvTaskUnit;

  @NonNull
  public final TextView tvUnlockProgress;

  @NonNull
  public final TextView tvUnlockUnit;

  @NonNull
  public final TextView tvUpLabel;

  @NonNull
  public final TextView tvUpTask;

  @NonNull
  public final TextView tvUpTaskAlt;

  @NonNull
  public final TextView tvUpTaskMoney;

  @NonNull
  public final TextView tvUpTips;

  @NonNull
  public final TextView tvWatchVideoTips;

  /**
   * Typed as plain View, so the lookups for view_cash, view_detail, view_up_icon and
   * view_watch_video only check presence; whatever widget the layout puts there is accepted.
   */
  @NonNull
  public final View viewCash;

  @NonNull
  public final View viewDetail;

  @NonNull
  public final View viewUpIcon;

  @NonNull
  public final View viewWatchVideo;

  private FragmentEveryDayHongBaoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBanner, @NonNull ImageView ivFace, @NonNull ImageView ivLingqu,
      @NonNull ImageView ivTaskLogo, @NonNull ImageView ivTaskLogoAlt, @NonNull ImageView ivTopBg,
      @NonNull ImageView ivUpgrade, @NonNull LinearLayout layoutAddition,
      @NonNull LinearLayout layoutAdditionAlt, @NonNull LinearLayout layoutError,
      @NonNull LinearLayout layoutFirstPacket, @NonNull LinearLayout layoutHongbao,
      @NonNull LinearLayout layoutOldUser, @NonNull LinearLayout layoutOpen,
      @NonNull LinearLayout layoutRaiseTips, @NonNull LinearLayout layoutTask,
      @NonNull LinearLayout layoutTaskCount, @NonNull LinearLayout layoutTaskUnlock,
      @NonNull LinearLayout layoutUpMoney, @NonNull LinearLayout layoutUpTaskCard,
      @NonNull LinearLayout layoutVideoUnlock, @NonNull AutoPollRecyclerView rvGun,
      @NonNull RecyclerView rvMoreTask, @NonNull RecyclerView rvVideo,
      @NonNull ScrollNestScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvAddition, @NonNull TextView tvAdditionAlt,
      @NonNull TextView tvCurrentMoney, @NonNull TextView tvCurrentTips,
      @NonNull TextView tvCurrentUpMoney, @NonNull TextView tvErrorMsg,
      @NonNull TextView tvExReward, @NonNull TextView tvExRewardAlt, @NonNull TextView tvFirstMoney,
      @NonNull TextView tvFirstTips, @NonNull TextView tvNextTask, @NonNull TextView tvNextTaskAlt,
      @NonNull TextView tvNextTips, @NonNull TextView tvOriginalMoney, @NonNull TextView tvRedCount,
      @NonNull TextView tvRedSum, @NonNull TextView tvTaskAction, @NonNull TextView tvTaskActionAlt,
      @NonNull TextView tvTaskReward, @NonNull TextView tvTaskRewardAlt,
      @NonNull TextView tvTaskStep, @NonNull TextView tvTaskStepAlt, @NonNull TextView tvTaskTitle,
      @NonNull TextView tvTaskTitleAlt, @NonNull TextView tvTaskUnit,
      @NonNull TextView tvUnlockProgress, @NonNull TextView tvUnlockUnit,
      @NonNull TextView tvUpLabel, @NonNull TextView tvUpTask, @NonNull TextView tvUpTaskAlt,
      @NonNull TextView tvUpTaskMoney, @NonNull TextView tvUpTips,
      @NonNull TextView tvWatchVideoTips, @NonNull View viewCash, @NonNull View viewDetail,
      @NonNull View viewUpIcon, @NonNull View viewWatchVideo) {
    // Assignments go by name, but bind passes arguments by position. Many parameters share a type,
    // most of them TextView, so swapping two in bind's call would still compile yet attach views
    // to the wrong fields.
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivFace = ivFace;
    this.ivLingqu = ivLingqu;
    this.ivTaskLogo = ivTaskLogo;
    this.ivTaskLogoAlt = ivTaskLogoAlt;
    this.ivTopBg = ivTopBg;
    this.ivUpgrade = ivUpgrade;
    this.layoutAddition = layoutAddition;
    this.layoutAdditionAlt = layoutAdditionAlt;
    this.layoutError = layoutError;
    this.layoutFirstPacket = layoutFirstPacket;
    this.layoutHongbao = layoutHongbao;
    this.layoutOldUser = layoutOldUser;
    this.layoutOpen = layoutOpen;
    this.layoutRaiseTips = layoutRaiseTips;
    this.layoutTask = layoutTask;
    this.layoutTaskCount = layoutTaskCount;
    this.layoutTaskUnlock = layoutTaskUnlock;
    this.layoutUpMoney = layoutUpMoney;
    this.layoutUpTaskCard = layoutUpTaskCard;
    this.layoutVideoUnlock = layoutVideoUnlock;
    this.rvGun = rvGun;
    this.rvMoreTask = rvMoreTask;
    this.rvVideo = rvVideo;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.tvAddition = tvAddition;
    this.tvAdditionAlt = tvAdditionAlt;
    this.tvCurrentMoney = tvCurrentMoney;
    this.tvCurrentTips = tvCurrentTips;
    this.tvCurrentUpMoney = tvCurrentUpMoney;
    this.tvErrorMsg = tvErrorMsg;
    this.tvExReward = tvExReward;
    this.tvExRewardAlt = tvExRewardAlt;
    this.tvFirstMoney = tvFirstMoney;
    this.tvFirstTips = tvFirstTips;
    this.tvNextTask = tvNextTask;
    this.tvNextTaskAlt = tvNextTaskAlt;
    this.tvNextTips = tvNextTips;
    this.tvOriginalMoney = tvOriginalMoney;
    this.tvRedCount = tvRedCount;
    this.tvRedSum = tvRedSum;
    this.tvTaskAction = tvTaskAction;
    this.tvTaskActionAlt = tvTaskActionAlt;
    this.tvTaskReward = tvTaskReward;
    this.tvTaskRewardAlt = tvTaskRewardAlt;
    this.tvTaskStep = tvTaskStep;
    this.tvTaskStepAlt = tvTaskStepAlt;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTaskTitleAlt = tvTaskTitleAlt;
    this.tvTaskUnit = tvTaskUnit;
    this.tvUnlockProgress = tvUnlockProgress;
    this.tvUnlockUnit = tvUnlockUnit;
    this.tvUpLabel = tvUpLabel;
    this.tvUpTask = tvUpTask;
    this.tvUpTaskAlt = tvUpTaskAlt;
    this.tvUpTaskMoney = tvUpTaskMoney;
    this.tvUpTips = tvUpTips;
    this.tvWatchVideoTips = tvWatchVideoTips;
    this.viewCash = viewCash;
    this.viewDetail = viewDetail;
    this.viewUpIcon = viewUpIcon;
    this.viewWatchVideo = viewWatchVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEveryDayHongBaoBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's XML layout attributes are not turned into layout params
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEveryDayHongBaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies the layout
    // params type, and the inflater then returns the layout's root instead of the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_every_day_hong_bao, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must not be
    // null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById searches the root and its descendants, never the parent, so bind gives the same
    // result whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentEveryDayHongBaoBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup returned null.
    int id;
    // The labeled block stands in for one throw per lookup. Any null result breaks out to the
    // single throw after the block, and reaching the return means each lookup found its view.
    missingId: {
      // Lookups run in alphabetical order of id name, and only the first missing one is reported.
      // With both iv_face and tv_red_sum absent, the message names iv_face.
      id = R.id.iv_banner;
      // findViewById is generic, so its result is cast to the declared type at the assignment. A
      // view of the wrong type throws ClassCastException here instead of taking the missing-id
      // path.
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_lingqu;
      ImageView ivLingqu = rootView.findViewById(id);
      if (ivLingqu == null) {
        break missingId;
      }

      id = R.id.iv_task_logo;
      ImageView ivTaskLogo = rootView.findViewById(id);
      if (ivTaskLogo == null) {
        break missingId;
      }

      id = R.id.iv_task_logo_alt;
      ImageView ivTaskLogoAlt = rootView.findViewById(id);
      if (ivTaskLogoAlt == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_upgrade;
      ImageView ivUpgrade = rootView.findViewById(id);
      if (ivUpgrade == null) {
        break missingId;
      }

      // The search covers the whole subtree under rootView, so a view nested inside another layout
      // group is found as long as its id is unique along the search path. With duplicate ids,
      // whichever match the tree search reaches first is bound.
      id = R.id.layout_addition;
      LinearLayout layoutAddition = rootView.findViewById(id);
      if (layoutAddition == null) {
        break missingId;
      }

      id = R.id.layout_addition_alt;
      LinearLayout layoutAdditionAlt = rootView.findViewById(id);
      if (layoutAdditionAlt == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_first_packet;
      LinearLayout layoutFirstPacket = rootView.findViewById(id);
      if (layoutFirstPacket == null) {
        break missingId;
      }

      id = R.id.layout_hongbao;
      LinearLayout layoutHongbao = rootView.findViewById(id);
      if (layoutHongbao == null) {
        break missingId;
      }

      id = R.id.layout_old_user;
      LinearLayout layoutOldUser = rootView.findViewById(id);
      if (layoutOldUser == null) {
        break missingId;
      }

      id = R.id.layout_open;
      LinearLayout layoutOpen = rootView.findViewById(id);
      if (layoutOpen == null) {
        break missingId;
      }

      id = R.id.layout_raise_tips;
      LinearLayout layoutRaiseTips = rootView.findViewById(id);
      if (layoutRaiseTips == null) {
        break missingId;
      }

      id = R.id.layout_task;
      LinearLayout layoutTask = rootView.findViewById(id);
      if (layoutTask == null) {
        break missingId;
      }

      id = R.id.layout_task_count;
      LinearLayout layoutTaskCount = rootView.findViewById(id);
      if (layoutTaskCount == null) {
        break missingId;
      }

      id = R.id.layout_task_unlock;
      LinearLayout layoutTaskUnlock = rootView.findViewById(id);
      if (layoutTaskUnlock == null) {
        break missingId;
      }

      id = R.id.layout_up_money;
      LinearLayout layoutUpMoney = rootView.findViewById(id);
      if (layoutUpMoney == null) {
        break missingId;
      }

      id = R.id.layout_up_task_card;
      LinearLayout layoutUpTaskCard = rootView.findViewById(id);
      if (layoutUpTaskCard == null) {
        break missingId;
      }

      id = R.id.layout_video_unlock;
      LinearLayout layoutVideoUnlock = rootView.findViewById(id);
      if (layoutVideoUnlock == null) {
        break missingId;
      }

      id = R.id.rv_gun;
      AutoPollRecyclerView rvGun = rootView.findViewById(id);
      if (rvGun == null) {
        break missingId;
      }

      id = R.id.rv_more_task;
      RecyclerView rvMoreTask = rootView.findViewById(id);
      if (rvMoreTask == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = rootView.findViewById(id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollNestScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_addition;
      TextView tvAddition = rootView.findViewById(id);
      if (tvAddition == null) {
        break missingId;
      }

      id = R.id.tv_addition_alt;
      TextView tvAdditionAlt = rootView.findViewById(id);
      if (tvAdditionAlt == null) {
        break missingId;
      }

      id = R.id.tv_current_money;
      TextView tvCurrentMoney = rootView.findViewById(id);
      if (tvCurrentMoney == null) {
        break missingId;
      }

      id = R.id.tv_current_tips;
      TextView tvCurrentTips = rootView.findViewById(id);
      if (tvCurrentTips == null) {
        break missingId;
      }

      id = R.id.tv_current_up_money;
      TextView tvCurrentUpMoney = rootView.findViewById(id);
      if (tvCurrentUpMoney == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = rootView.findViewById(id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_ex_reward;
      TextView tvExReward = rootView.findViewById(id);
      if (tvExReward == null) {
        break missingId;
      }

      id = R.id.tv_ex_reward_alt;
      TextView tvExRewardAlt = rootView.findViewById(id);
      if (tvExRewardAlt == null) {
        break missingId;
      }

      id = R.id.tv_first_money;
      TextView tvFirstMoney = rootView.findViewById(id);
      if (tvFirstMoney == null) {
        break missingId;
      }

      id = R.id.tv_first_tips;
      TextView tvFirstTips = rootView.findViewById(id);
      if (tvFirstTips == null) {
        break missingId;
      }

      id = R.id.tv_next_task;
      TextView tvNextTask = rootView.findViewById(id);
      if (tvNextTask == null) {
        break missingId;
      }

      id = R.id.tv_next_task_alt;
      TextView tvNextTaskAlt = rootView.findViewById(id);
      if (tvNextTaskAlt == null) {
        break missingId;
      }

      id = R.id.tv_next_tips;
      TextView tvNextTips = rootView.findViewById(id);
      if (tvNextTips == null) {
        break missingId;
      }

      id = R.id.tv_original_money;
      TextView tvOriginalMoney = rootView.findViewById(id);
      if (tvOriginalMoney == null) {
        break missingId;
      }

      id = R.id.tv_red_count;
      TextView tvRedCount = rootView.findViewById(id);
      if (tvRedCount == null) {
        break missingId;
      }

      id = R.id.tv_red_sum;
      TextView tvRedSum = rootView.findViewById(id);
      if (tvRedSum == null) {
        break missingId;
      }

      id = R.id.tv_task_action;
      TextView tvTaskAction = rootView.findViewById(id);
      if (tvTaskAction == null) {
        break missingId;
      }

      id = R.id.tv_task_action_alt;
      TextView tvTaskActionAlt = rootView.findViewById(id);
      if (tvTaskActionAlt == null) {
        break missingId;
      }

      id = R.id.tv_task_reward;
      TextView tvTaskReward = rootView.findViewById(id);
      if (tvTaskReward == null) {
        break missingId;
      }

      id = R.id.tv_task_reward_alt;
      TextView tvTaskRewardAlt = rootView.findViewById(id);
      if (tvTaskRewardAlt == null) {
        break missingId;
      }

      id = R.id.tv_task_step;
      TextView tvTaskStep = rootView.findViewById(id);
      if (tvTaskStep == null) {
        break missingId;
      }

      id = R.id.tv_task_step_alt;
      TextView tvTaskStepAlt = rootView.findViewById(id);
      if (tvTaskStepAlt == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_title_alt;
      TextView tvTaskTitleAlt = rootView.findViewById(id);
      if (tvTaskTitleAlt == null) {
        break missingId;
      }

      id = R.id.tv_task_unit;
      TextView tvTaskUnit = rootView.findViewById(id);
      if (tvTaskUnit == null) {
        break missingId;
      }

      id = R.id.tv_unlock_progress;
      TextView tvUnlockProgress = rootView.findViewById(id);
      if (tvUnlockProgress == null) {
        break missingId;
      }

      id = R.id.tv_unlock_unit;
      TextView tvUnlockUnit = rootView.findViewById(id);
      if (tvUnlockUnit == null) {
        break missingId;
      }

      id = R.id.tv_up_label;
      TextView tvUpLabel = rootView.findViewById(id);
      if (tvUpLabel == null) {
        break missingId;
      }

      id = R.id.tv_up_task;
      TextView tvUpTask = rootView.findViewById(id);
      if (tvUpTask == null) {
        break missingId;
      }

      id = R.id.tv_up_task_alt;
      TextView tvUpTaskAlt = rootView.findViewById(id);
      if (tvUpTaskAlt == null) {
        break missingId;
      }

      id = R.id.tv_up_task_money;
      TextView tvUpTaskMoney = rootView.findViewById(id);
      if (tvUpTaskMoney == null) {
        break missingId;
      }

      id = R.id.tv_up_tips;
      TextView tvUpTips = rootView.findViewById(id);
      if (tvUpTips == null) {
        break missingId;
      }

      id = R.id.tv_watch_video_tips;
      TextView tvWatchVideoTips = rootView.findViewById(id);
      if (tvWatchVideoTips == null) {
        break missingId;
      }

      id = R.id.view_cash;
      View viewCash = rootView.findViewById(id);
      if (viewCash == null) {
        break missingId;
      }

      id = R.id.view_detail;
      View viewDetail = rootView.findViewById(id);
      if (viewDetail == null) {
        break missingId;
      }

      id = R.id.view_up_icon;
      View viewUpIcon = rootView.findViewById(id);
      if (viewUpIcon == null) {
        break missingId;
      }

      // view_watch_video is the last lookup; if it is found, control falls through to the return
      // and the throw after the block is never reached.
      id = R.id.view_watch_video;
      View viewWatchVideo = rootView.findViewById(id);
      if (viewWatchVideo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all child lookups succeed, so a wrong root
      // type surfaces as ClassCastException even when every id is present.
      return new FragmentEveryDayHongBaoBinding((RelativeLayout) rootView, ivBanner, ivFace,
          ivLingqu, ivTaskLogo, ivTaskLogoAlt, ivTopBg, ivUpgrade, layoutAddition,
          layoutAdditionAlt, layoutError, layoutFirstPacket, layoutHongbao, layoutOldUser,
          layoutOpen, layoutRaiseTips, layoutTask, layoutTaskCount, layoutTaskUnlock, layoutUpMoney,
          layoutUpTaskCard, layoutVideoUnlock, rvGun, rvMoreTask, rvVideo, scrollView, swipeRefresh,
          tvAddition, tvAdditionAlt, tvCurrentMoney, tvCurrentTips, tvCurrentUpMoney, tvErrorMsg,
          tvExReward, tvExRewardAlt, tvFirstMoney, tvFirstTips, tvNextTask, tvNextTaskAlt,
          tvNextTips, tvOriginalMoney, tvRedCount, tvRedSum, tvTaskAction, tvTaskActionAlt,
          tvTaskReward, tvTaskRewardAlt, tvTaskStep, tvTaskStepAlt, tvTaskTitle, tvTaskTitleAlt,
          tvTaskUnit, tvUnlockProgress, tvUnlockUnit, tvUpLabel, tvUpTask, tvUpTaskAlt,
          tvUpTaskMoney, tvUpTips, tvWatchVideoTips, viewCash, viewDetail, viewUpIcon,
          viewWatchVideo);
    }
    // getResourceName turns the int id back into its full name of the form package:id/entry. If
    // the id is not in this view's resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the resource name, for example "Missing required view
    // with ID: <package>:id/iv_face".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
