/*
 * Binds the dialog_new_cash_red_envelop_reward layout to typed fields: a banner container, a close
 * button, a next image, a background layout, a continue button, a cash amount in a DinTextView and
 * two plain text views. inflate produces the tree and hands it to bind, which finds all eight
 * children in a fixed sequence before constructing the holder. The first absent child stops
 * binding with an exception naming it, so a returned binding has every field non-null.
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

import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

public final class DialogNewCashRedEnvelopRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final NoDoubleClickImageView ivClose;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final NoDoubleClickLinearLayout llContinue;

  @NonNull
  public final DinTextView tvCash;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvWhat;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private DialogNewCashRedEnvelopRewardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout csjBanner, @NonNull NoDoubleClickImageView ivClose,
      @NonNull ImageView ivNext, @NonNull LinearLayout llBg,
      @NonNull NoDoubleClickLinearLayout llContinue, @NonNull DinTextView tvCash,
      @NonNull TextView tvState, @NonNull TextView tvWhat) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.ivClose = ivClose;
    this.ivNext = ivNext;
    this.llBg = llBg;
    this.llContinue = llContinue;
    this.tvCash = tvCash;
    this.tvState = tvState;
    this.tvWhat = tvWhat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewCashRedEnvelopRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller places getRoot()
    // wherever it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewCashRedEnvelopRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the inflater from attaching so that bind searches the new LinearLayout root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_new_cash_red_envelop_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewCashRedEnvelopRewardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For instance, if tv_cash is missing, the five earlier IDs
    // are found, id is left at R.id.tv_cash, and tv_state and tv_what are never searched, so each
    // failure reports only one gap.
    missingId: {
      id = R.id.csj_banner;
      FrameLayout csjBanner = rootView.findViewById(id);
      if (csjBanner == null) {
        break missingId;
      }

      id = R.id.iv_close;
      NoDoubleClickImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_continue;
      NoDoubleClickLinearLayout llContinue = rootView.findViewById(id);
      if (llContinue == null) {
        break missingId;
      }

      // tv_cash must resolve to a DinTextView; a plain TextView under this ID fails the implicit
      // cast with ClassCastException.
      id = R.id.tv_cash;
      DinTextView tvCash = rootView.findViewById(id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_what;
      TextView tvWhat = rootView.findViewById(id);
      if (tvWhat == null) {
        break missingId;
      }

      return new DialogNewCashRedEnvelopRewardBinding((LinearLayout) rootView, csjBanner, ivClose,
          ivNext, llBg, llContinue, tvCash, tvState, tvWhat);
    }
    // getResourceName gives the package:type/entry form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
