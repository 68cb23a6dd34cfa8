/*
 * Binds a row whose root is a NoDoubleClickLinearLayout containing an ImageView, another
 * NoDoubleClickLinearLayout, a DinTextView and three TextViews. Callers either inflate
 * item_cpl_extra_reward, optionally adding it to a parent, or pass an existing view to bind. Both
 * paths end in bind, which looks up all six children and builds the binding only when each one is
 * found.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

public final class ItemCplExtraRewardBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickLinearLayout rootView;

  @NonNull
  public final ImageView imgWx;

  @NonNull
  public final NoDoubleClickLinearLayout llStepFinish;

  @NonNull
  public final TextView tvNoFinish;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final DinTextView tvTaskReward;

  @NonNull
  public final TextView tvTaskStepDes;

  private ItemCplExtraRewardBinding(@NonNull NoDoubleClickLinearLayout rootView,
      @NonNull ImageView imgWx, @NonNull NoDoubleClickLinearLayout llStepFinish,
      @NonNull TextView tvNoFinish, @NonNull TextView tvStatus,
      @NonNull DinTextView tvTaskReward, @NonNull TextView tvTaskStepDes) {
    this.rootView = rootView;
    this.imgWx = imgWx;
    this.llStepFinish = llStepFinish;
    this.tvNoFinish = tvNoFinish;
    this.tvStatus = tvStatus;
    this.tvTaskReward = tvTaskReward;
    this.tvTaskStepDes = tvTaskStepDes;
  }

  @Override
  @NonNull
  public NoDoubleClickLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCplExtraRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return the parent instead of the new view, so the view
    // is attached separately below and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.item_cpl_extra_reward, parent, false);
    // A true value requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCplExtraRewardBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.img_wx;
      ImageView imgWx = rootView.findViewById(id);
      if (imgWx == null) {
        break missingId;
      }

      id = R.id.ll_step_finish;
      // Assigned to a NoDoubleClickLinearLayout variable, so a view of an unrelated class under
      // ll_step_finish fails with ClassCastException rather than the missing-view message.
      NoDoubleClickLinearLayout llStepFinish = rootView.findViewById(id);
      if (llStepFinish == null) {
        break missingId;
      }

      id = R.id.tv_no_finish;
      TextView tvNoFinish = rootView.findViewById(id);
      if (tvNoFinish == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_reward;
      DinTextView tvTaskReward = rootView.findViewById(id);
      if (tvTaskReward == null) {
        break missingId;
      }

      id = R.id.tv_task_step_des;
      TextView tvTaskStepDes = rootView.findViewById(id);
      if (tvTaskStepDes == null) {
        break missingId;
      }

      // The root is cast to NoDoubleClickLinearLayout; a layout whose root is another class fails
      // here, after all lookups have passed.
      return new ItemCplExtraRewardBinding((NoDoubleClickLinearLayout) rootView, imgWx, llStepFinish,
          tvNoFinish, tvStatus, tvTaskReward, tvTaskStepDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
