/*
 * Binds the dialog_new_lottery_check layout to a DinTextView, a NoDoubleClickImageView, a
 * FrameLayout and a TextView. inflate creates the view tree and passes its root to bind. bind
 * walks the four ids in order, exits early on the first one not found, and otherwise builds the
 * immutable binding. Callers then set content through the public fields and show getRoot.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

public final class DialogNewLotteryCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DinTextView dtvPrice;

  @NonNull
  public final NoDoubleClickImageView ivContinue;

  /**
   * In this layout llBg is a FrameLayout, so code that handles llBg from both this binding and
   * bindings where it is a LinearLayout can only rely on the common ViewGroup type.
   */
  @NonNull
  public final FrameLayout llBg;

  @NonNull
  public final TextView tvTip;

  private DialogNewLotteryCheckBinding(@NonNull LinearLayout rootView,
      @NonNull DinTextView dtvPrice, @NonNull NoDoubleClickImageView ivContinue,
      @NonNull FrameLayout llBg, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.dtvPrice = dtvPrice;
    this.ivContinue = ivContinue;
    this.llBg = llBg;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewLotteryCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewLotteryCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed to the inflater, so that bind
    // receives the layout root. When it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_new_lottery_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewLotteryCheckBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Order of checks: dtv_price, iv_continue, ll_bg, tv_tip. For example, with only tv_tip
      // missing, the first three succeed and the exception names tv_tip.
      id = R.id.dtv_price;
      DinTextView dtvPrice = rootView.findViewById(id);
      if (dtvPrice == null) {
        break missingId;
      }

      id = R.id.iv_continue;
      NoDoubleClickImageView ivContinue = rootView.findViewById(id);
      if (ivContinue == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      // The lookup result is assigned to FrameLayout. If the view with ll_bg has another type,
      // this throws ClassCastException rather than taking the missing-view path.
      FrameLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Constructed only after all four non-null checks pass, which is what lets the fields be
      // declared NonNull.
      return new DialogNewLotteryCheckBinding((LinearLayout) rootView, dtvPrice, ivContinue, llBg,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
