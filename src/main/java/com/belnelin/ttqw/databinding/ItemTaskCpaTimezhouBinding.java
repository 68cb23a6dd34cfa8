/*
 * Binds a list item rooted in a FrameLayout that shows an image, several text views, a
 * DinTextView, two plain views and a nested binding for an included sub-layout. Callers either
 * inflate the layout, optionally adding it to a parent, or bind an existing view. bind searches
 * the children in a fixed order and stops at the first missing ID with an exception naming it. The
 * included sub-layout is bound as soon as its root is found, before the later lookups run.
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
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

/**
 * -- 任务列表 cpa 分时间轴
 */
public final class ItemTaskCpaTimezhouBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgHot;

  /**
   * Holds a nested binding, not a view, so the included layout's children are reached through this
   * object.
   */
  @NonNull
  public final IncludeTaskRewardCardLeftBinding includeTaskRewardCard;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final DinTextView tvMoney;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYuan;

  @NonNull
  public final View viewShang;

  @NonNull
  public final View viewXia;

  /**
   * Every argument comes from bind, which has already found each view before this runs.
   */
  private ItemTaskCpaTimezhouBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgHot,
      @NonNull IncludeTaskRewardCardLeftBinding includeTaskRewardCard, @NonNull LinearLayout llBg,
      @NonNull TextView tvDate, @NonNull TextView tvDes, @NonNull DinTextView tvMoney,
      @NonNull TextView tvTag, @NonNull TextView tvToday, @NonNull TextView tvYuan,
      @NonNull View viewShang, @NonNull View viewXia) {
    this.rootView = rootView;
    this.imgHot = imgHot;
    this.includeTaskRewardCard = includeTaskRewardCard;
    this.llBg = llBg;
    this.tvDate = tvDate;
    this.tvDes = tvDes;
    this.tvMoney = tvMoney;
    this.tvTag = tvTag;
    this.tvToday = tvToday;
    this.tvYuan = tvYuan;
    this.viewShang = viewShang;
    this.viewXia = viewXia;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCpaTimezhouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; the view is added below only if
    // asked.
    View root = inflater.inflate(R.layout.item_task_cpa_timezhou, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCpaTimezhouBinding bind(@NonNull View rootView) {
    // Records the ID being searched so the error path can name whichever lookup failed.
    int id;
    missingId: {
      id = R.id.img_hot;
      ImageView imgHot = rootView.findViewById(id);
      if (imgHot == null) {
        break missingId;
      }

      // The included layout is found by its include ID, which identifies its root inside this
      // layout.
      id = R.id.include_task_reward_card;
      View includeTaskRewardCard = rootView.findViewById(id);
      if (includeTaskRewardCard == null) {
        break missingId;
      }
      // Any exception IncludeTaskRewardCardLeftBinding.bind throws escapes directly from here. It
      // does not go through this method's missing-ID message, so the error then names an ID from
      // the included layout.
      IncludeTaskRewardCardLeftBinding binding_includeTaskRewardCard = IncludeTaskRewardCardLeftBinding.bind(includeTaskRewardCard);

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_money;
      // Found as DinTextView, so the view under tv_money must be that class or a subclass.
      DinTextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = rootView.findViewById(id);
      if (tvYuan == null) {
        break missingId;
      }

      id = R.id.view_shang;
      View viewShang = rootView.findViewById(id);
      if (viewShang == null) {
        break missingId;
      }

      id = R.id.view_xia;
      View viewXia = rootView.findViewById(id);
      if (viewXia == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after every lookup
      // has passed.
      return new ItemTaskCpaTimezhouBinding((FrameLayout) rootView, imgHot,
          binding_includeTaskRewardCard, llBg, tvDate, tvDes, tvMoney, tvTag, tvToday, tvYuan,
          viewShang, viewXia);
    }
    // Because each lookup sets id first, a missing view_xia alone yields a message naming
    // view_xia.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
