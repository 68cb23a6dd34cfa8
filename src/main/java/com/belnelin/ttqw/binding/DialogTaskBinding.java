/*
 * Binds the dialog_task layout to twenty-two typed child fields under a LinearLayout root:
 * buttons, images, nested LinearLayouts, a RecyclerView, a CommonTabLayout and text views. The
 * inflate overloads create the layout and pass its root to bind, which checks the ids one by one
 * in field order and either returns a fully populated binding or throws for the first id it cannot
 * find. Every field is final and non-null once construction succeeds.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.flyco.tablayout.CommonTabLayout;

public final class DialogTaskBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final Button btnGoAlt;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final ImageView ivDoingIcon;

  @NonNull
  public final ImageView ivDoingIconSecond;

  @NonNull
  public final ImageView ivDoingIconThird;

  @NonNull
  public final ImageView ivMedal;

  /**
   * The five layout fields are typed LinearLayout; a view with one of their ids but of another
   * layout class fails the cast in bind.
   */
  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final LinearLayout layoutDoing;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutTask;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * The binding only finds this list; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvSteps;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvCardReward;

  @NonNull
  public final TextView tvDoingDesc;

  @NonNull
  public final TextView tvDoingTitle;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRewardBottom;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, which passes views already checked for null.
   */
  private DialogTaskBinding(@NonNull LinearLayout rootView, @NonNull Button btnChange,
      @NonNull Button btnGo, @NonNull Button btnGoAlt, @NonNull ImageView ivAdLogo,
      @NonNull ImageView ivDoingIcon, @NonNull ImageView ivDoingIconSecond,
      @NonNull ImageView ivDoingIconThird, @NonNull ImageView ivMedal,
      @NonNull LinearLayout layoutCard, @NonNull LinearLayout layoutDoing,
      @NonNull LinearLayout layoutEmpty, @NonNull LinearLayout layoutTask,
      @NonNull LinearLayout layoutTop, @NonNull RecyclerView rvSteps,
      @NonNull CommonTabLayout tabLayout, @NonNull TextView tvAdTitle,
      @NonNull TextView tvCardReward, @NonNull TextView tvDoingDesc, @NonNull TextView tvDoingTitle,
      @NonNull TextView tvReward, @NonNull TextView tvRewardBottom, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnGo = btnGo;
    this.btnGoAlt = btnGoAlt;
    this.ivAdLogo = ivAdLogo;
    this.ivDoingIcon = ivDoingIcon;
    this.ivDoingIconSecond = ivDoingIconSecond;
    this.ivDoingIconThird = ivDoingIconThird;
    this.ivMedal = ivMedal;
    this.layoutCard = layoutCard;
    this.layoutDoing = layoutDoing;
    this.layoutEmpty = layoutEmpty;
    this.layoutTask = layoutTask;
    this.layoutTop = layoutTop;
    this.rvSteps = rvSteps;
    this.tabLayout = tabLayout;
    this.tvAdTitle = tvAdTitle;
    this.tvCardReward = tvCardReward;
    this.tvDoingDesc = tvDoingDesc;
    this.tvDoingTitle = tvDoingTitle;
    this.tvReward = tvReward;
    this.tvRewardBottom = tvRewardBottom;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself; with true it would
    // return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_task, parent, false);
    if (attachToParent) {
      // NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break skips the constructor and falls through to the error path with id
    // set to the missing view.
    missingId: {
      id = R.id.btn_change;
      // Lookups run in field order, so the first missing id in this sequence is the one reported
      // even if several are absent.
      Button btnChange = rootView.findViewById(id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_go;
      Button btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btn_go_alt;
      Button btnGoAlt = rootView.findViewById(id);
      if (btnGoAlt == null) {
        break missingId;
      }

      id = R.id.iv_ad_logo;
      ImageView ivAdLogo = rootView.findViewById(id);
      if (ivAdLogo == null) {
        break missingId;
      }

      id = R.id.iv_doing_icon;
      ImageView ivDoingIcon = rootView.findViewById(id);
      if (ivDoingIcon == null) {
        break missingId;
      }

      id = R.id.iv_doing_icon_second;
      ImageView ivDoingIconSecond = rootView.findViewById(id);
      if (ivDoingIconSecond == null) {
        break missingId;
      }

      id = R.id.iv_doing_icon_third;
      ImageView ivDoingIconThird = rootView.findViewById(id);
      if (ivDoingIconThird == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = rootView.findViewById(id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.layout_card;
      // findViewById searches the root and its descendants and returns the first match it meets,
      // so a second view with the same id is never reached.
      LinearLayout layoutCard = rootView.findViewById(id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_doing;
      LinearLayout layoutDoing = rootView.findViewById(id);
      if (layoutDoing == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_task;
      LinearLayout layoutTask = rootView.findViewById(id);
      if (layoutTask == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rv_steps;
      // A view with id rv_steps that is not a RecyclerView throws ClassCastException here instead
      // of breaking out.
      RecyclerView rvSteps = rootView.findViewById(id);
      if (rvSteps == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Only the widget's class and id are checked; no tabs are added by the binding.
      CommonTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView tvAdTitle = rootView.findViewById(id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_reward;
      TextView tvCardReward = rootView.findViewById(id);
      if (tvCardReward == null) {
        break missingId;
      }

      id = R.id.tv_doing_desc;
      TextView tvDoingDesc = rootView.findViewById(id);
      if (tvDoingDesc == null) {
        break missingId;
      }

      id = R.id.tv_doing_title;
      TextView tvDoingTitle = rootView.findViewById(id);
      if (tvDoingTitle == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_bottom;
      TextView tvRewardBottom = rootView.findViewById(id);
      if (tvRewardBottom == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Runs only after all twenty-two lookups succeed; the argument order must match the
      // constructor's parameters, since many share a type and a swapped pair would still compile.
      return new DialogTaskBinding((LinearLayout) rootView, btnChange, btnGo, btnGoAlt, ivAdLogo,
          ivDoingIcon, ivDoingIconSecond, ivDoingIconThird, ivMedal, layoutCard, layoutDoing,
          layoutEmpty, layoutTask, layoutTop, rvSteps, tabLayout, tvAdTitle, tvCardReward,
          tvDoingDesc, tvDoingTitle, tvReward, tvRewardBottom, tvTip);
    }
    // getResourceName gives package:type/entry, so a missing tv_tip yields a message ending in
    // id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it reaches the caller as a crash unless caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
