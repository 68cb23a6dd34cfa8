/*
 * Gives typed access to the views of the dialog_task_one_cpa layout, whose root is a LinearLayout.
 * inflate builds the view tree and passes it to bind. bind looks up each required child by id in a
 * fixed order and wraps two of the found views in their own binding classes. Only when every
 * lookup succeeds does it call the private constructor. The first missing id stops the lookup with
 * a NullPointerException that names that id, and every field is final, so an instance always
 * reflects one inflated tree.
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
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class DialogTaskOneCpaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSuccess;

  /**
   * This is not a View but the binding of a nested layout. bind builds it from the view with id
   * include_task_reward_card, and that layout's children are reached through this object.
   */
  @NonNull
  public final IncludeTaskRewardCardLeftBinding includeTaskRewardCard;

  @NonNull
  public final ImageView ivStatus;

  /**
   * This is a nested binding too, built in bind from the view with id ll_bottom_data, so its field
   * type is a binding class rather than a LinearLayout.
   */
  @NonNull
  public final CpaTuijianDataBottomBinding llBottomData;

  @NonNull
  public final LinearLayout llCardDes;

  @NonNull
  public final LinearLayout llCardTop;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCardDes;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaskAllPrice;

  @NonNull
  public final TextView tvTaskPrice;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTodayTask;

  @NonNull
  public final TextView tvUrl;

  /**
   * bind does not look this up by id. It assigns the root itself here, so this can never be
   * reported missing and is always identical to getRoot().
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final View viewCardLayout;

  @NonNull
  public final View viewLine;

  /**
   * The constructor is private, so bind is the only way to get an instance. bind has already
   * null-checked each looked-up view, so the constructor only stores its arguments.
   */
  private DialogTaskOneCpaBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout csjBanner,
      @NonNull ImageView imgClose, @NonNull ImageView imgSuccess,
      @NonNull IncludeTaskRewardCardLeftBinding includeTaskRewardCard,
      @NonNull ImageView ivStatus, @NonNull CpaTuijianDataBottomBinding llBottomData,
      @NonNull LinearLayout llCardDes, @NonNull LinearLayout llCardTop,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvCardDes, @NonNull TextView tvNotify,
      @NonNull TextView tvStatus, @NonNull TextView tvTaskAllPrice, @NonNull TextView tvTaskPrice,
      @NonNull TextView tvTip, @NonNull TextView tvTodayTask, @NonNull TextView tvUrl,
      @NonNull LinearLayout llContainer, @NonNull View viewCardLayout, @NonNull View viewLine) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.imgClose = imgClose;
    this.imgSuccess = imgSuccess;
    this.includeTaskRewardCard = includeTaskRewardCard;
    this.ivStatus = ivStatus;
    this.llBottomData = llBottomData;
    this.llCardDes = llCardDes;
    this.llCardTop = llCardTop;
    this.rlContent = rlContent;
    this.tvCardDes = tvCardDes;
    this.tvNotify = tvNotify;
    this.tvStatus = tvStatus;
    this.tvTaskAllPrice = tvTaskAllPrice;
    this.tvTaskPrice = tvTaskPrice;
    this.tvTip = tvTip;
    this.tvTodayTask = tvTodayTask;
    this.tvUrl = tvUrl;
    this.llContainer = llContainer;
    this.viewCardLayout = viewCardLayout;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the concrete LinearLayout type instead of View, so callers can use layout methods on
    // the root without a cast.
    return rootView;
  }

  @NonNull
  public static DialogTaskOneCpaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no parent-derived layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskOneCpaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view. A non-null parent is still used to
    // build the root's LayoutParams, and attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.dialog_task_one_cpa, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException. The root is added before bind runs, so if bind then throws, the root
    // stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskOneCpaBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.csj_banner;
      FrameLayout csjBanner = rootView.findViewById(id);
      if (csjBanner == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView imgSuccess = rootView.findViewById(id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.include_task_reward_card;
      View includeTaskRewardCard = rootView.findViewById(id);
      if (includeTaskRewardCard == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind. Anything thrown there propagates
      // out of this bind unchanged, and the remaining lookups never run.
      IncludeTaskRewardCardLeftBinding binding_includeTaskRewardCard = IncludeTaskRewardCardLeftBinding.bind(includeTaskRewardCard);

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_bottom_data;
      View llBottomData = rootView.findViewById(id);
      if (llBottomData == null) {
        break missingId;
      }
      CpaTuijianDataBottomBinding binding_llBottomData = CpaTuijianDataBottomBinding.bind(llBottomData);

      id = R.id.ll_card_des;
      LinearLayout llCardDes = rootView.findViewById(id);
      if (llCardDes == null) {
        break missingId;
      }

      id = R.id.ll_card_top;
      LinearLayout llCardTop = rootView.findViewById(id);
      if (llCardTop == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_card_des;
      TextView tvCardDes = rootView.findViewById(id);
      if (tvCardDes == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView tvNotify = rootView.findViewById(id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_all_price;
      TextView tvTaskAllPrice = rootView.findViewById(id);
      if (tvTaskAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_task_price;
      TextView tvTaskPrice = rootView.findViewById(id);
      if (tvTaskPrice == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_today_task;
      TextView tvTodayTask = rootView.findViewById(id);
      if (tvTodayTask == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so this step has no missing-id check. A root
      // that is not a LinearLayout throws ClassCastException. id still holds R.id.tv_url here, but
      // the next step overwrites it.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.view_card_layout;
      View viewCardLayout = rootView.findViewById(id);
      if (viewCardLayout == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again for the private rootView
      // field, so both it and llContainer point to the same view.
      return new DialogTaskOneCpaBinding((LinearLayout) rootView, csjBanner, imgClose, imgSuccess,
          binding_includeTaskRewardCard, ivStatus, binding_llBottomData, llCardDes, llCardTop,
          rlContent, tvCardDes, tvNotify, tvStatus, tvTaskAllPrice, tvTaskPrice, tvTip,
          tvTodayTask, tvUrl, llContainer, viewCardLayout, viewLine);
    }
    // Reached only through a break, because the block otherwise ends in a return. For example, if
    // csj_banner and img_close are found but img_success is not, id equals R.id.img_success and
    // the message ends with that id's full resource name, of the form package:id/img_success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
