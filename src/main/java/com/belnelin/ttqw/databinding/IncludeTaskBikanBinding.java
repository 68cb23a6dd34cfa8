/*
 * Wraps an existing LinearLayout that holds a nested LinearLayout, a CustomRecyclerView and four
 * TextViews, exposing each as a field. Only bind is offered. It looks up six IDs in order under
 * the given root and stops at the first one not found, throwing with that ID's resource name.
 * Otherwise it casts the root to LinearLayout and builds the binding.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.recyclerpager.CustomRecyclerView;

public final class IncludeTaskBikanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bikanLayout;

  /**
   * Found by R.id.rv_step_hongbao.
   */
  @NonNull
  public final CustomRecyclerView stepRecyclerView;

  @NonNull
  public final TextView bikanTipsText;

  @NonNull
  public final TextView finishDayText;

  /**
   * yilingPriceText comes from R.id.tv_task_yiling_price and totalPriceText from
   * R.id.tv_zong_price, so the field names and IDs differ.
   */
  @NonNull
  public final TextView yilingPriceText;

  @NonNull
  public final TextView totalPriceText;

  private IncludeTaskBikanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bikanLayout, @NonNull CustomRecyclerView stepRecyclerView,
      @NonNull TextView bikanTipsText, @NonNull TextView finishDayText,
      @NonNull TextView yilingPriceText, @NonNull TextView totalPriceText) {
    this.rootView = rootView;
    this.bikanLayout = bikanLayout;
    this.stepRecyclerView = stepRecyclerView;
    this.bikanTipsText = bikanTipsText;
    this.finishDayText = finishDayText;
    this.yilingPriceText = yilingPriceText;
    this.totalPriceText = totalPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTaskBikanBinding bind(@NonNull View rootView) {
    // Example: with ll_bikan present but rv_step_hongbao missing, the second check breaks with id
    // set to R.id.rv_step_hongbao. The four text lookups after it never run.
    int id;
    missingId: {
      id = R.id.ll_bikan;
      LinearLayout bikanLayout = rootView.findViewById(id);
      if (bikanLayout == null) {
        break missingId;
      }

      id = R.id.rv_step_hongbao;
      CustomRecyclerView stepRecyclerView = rootView.findViewById(id);
      if (stepRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_bikan_tips;
      TextView bikanTipsText = rootView.findViewById(id);
      if (bikanTipsText == null) {
        break missingId;
      }

      id = R.id.tv_finish_day;
      TextView finishDayText = rootView.findViewById(id);
      if (finishDayText == null) {
        break missingId;
      }

      id = R.id.tv_task_yiling_price;
      TextView yilingPriceText = rootView.findViewById(id);
      if (yilingPriceText == null) {
        break missingId;
      }

      id = R.id.tv_zong_price;
      TextView totalPriceText = rootView.findViewById(id);
      if (totalPriceText == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new IncludeTaskBikanBinding((LinearLayout) rootView, bikanLayout, stepRecyclerView,
          bikanTipsText, finishDayText, yilingPriceText, totalPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
