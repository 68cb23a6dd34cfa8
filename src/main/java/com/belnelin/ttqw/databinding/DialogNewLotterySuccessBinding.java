/*
 * Binds the dialog_new_lottery_success layout, whose six children include a Fresco
 * SimpleDraweeView for the head image alongside price, nickname and tip texts. inflate builds the
 * tree and calls bind. bind finds each child by id in declaration order, then constructs the
 * binding with all six. If any id is not found, bind throws and no binding object is created, so a
 * partly bound dialog is never returned.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

public final class DialogNewLotterySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DinTextView dtvPrice;

  @NonNull
  public final NoDoubleClickImageView ivContinue;

  @NonNull
  public final FrameLayout llBg;

  /**
   * Fresco's SimpleDraweeView, a view that loads its image from a URI set on it.
   */
  @NonNull
  public final SimpleDraweeView sdvHead;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTip;

  private DialogNewLotterySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull DinTextView dtvPrice, @NonNull NoDoubleClickImageView ivContinue,
      @NonNull FrameLayout llBg, @NonNull SimpleDraweeView sdvHead, @NonNull TextView tvNickname,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.dtvPrice = dtvPrice;
    this.ivContinue = ivContinue;
    this.llBg = llBg;
    this.sdvHead = sdvHead;
    this.tvNickname = tvNickname;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewLotterySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewLotterySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but not attached by the inflater, so
    // the value returned is the layout root that bind casts.
    View root = inflater.inflate(R.layout.dialog_new_lottery_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewLotterySuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Six lookups follow in the order dtv_price, iv_continue, ll_bg, sdv_head, tv_nickname,
      // tv_tip. A failure at any step breaks out with id holding that step's value.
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
      // As in the check dialog's binding, ll_bg here is a FrameLayout. The assignment throws
      // ClassCastException if the view has a different type.
      FrameLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.sdv_head;
      SimpleDraweeView sdvHead = rootView.findViewById(id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only with all six views found. The root cast needs a LinearLayout at the top of
      // the layout.
      return new DialogNewLotterySuccessBinding((LinearLayout) rootView, dtvPrice, ivContinue, llBg,
          sdvHead, tvNickname, tvTip);
    }
    // The message uses the resource name, not the raw int, so the missing id is readable in a
    // crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
