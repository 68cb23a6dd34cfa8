/*
 * Binds the dialog_new_cash_red_envelop_open_everyday layout to a LinearLayout root and five
 * children: a banner container, close and open buttons, a background layout and a cash text view.
 * Both inflate overloads end in bind, which looks up the children one by one and throws when one
 * is missing, naming it. The fields are final, so a binding stays tied to the view tree it was
 * created from.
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

public final class DialogNewCashRedEnvelopOpenEverydayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final NoDoubleClickImageView ivClose;

  @NonNull
  public final NoDoubleClickImageView ivOpen;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvCash;

  /**
   * Only bind calls this, after all five children have been found non-null.
   */
  private DialogNewCashRedEnvelopOpenEverydayBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout csjBanner, @NonNull NoDoubleClickImageView ivClose,
      @NonNull NoDoubleClickImageView ivOpen, @NonNull LinearLayout llBg,
      @NonNull TextView tvCash) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.ivClose = ivClose;
    this.ivOpen = ivOpen;
    this.llBg = llBg;
    this.tvCash = tvCash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewCashRedEnvelopOpenEverydayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewCashRedEnvelopOpenEverydayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is always the layout's own root. When
    // attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_new_cash_red_envelop_open_everyday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewCashRedEnvelopOpenEverydayBinding bind(@NonNull View rootView) {
    int id;
    // The close and open IDs are checked separately. If iv_open is missing, the break fires after
    // iv_close succeeds, so the exception names iv_open, and ll_bg and tv_cash are skipped.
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

      id = R.id.iv_open;
      NoDoubleClickImageView ivOpen = rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = rootView.findViewById(id);
      if (tvCash == null) {
        break missingId;
      }

      return new DialogNewCashRedEnvelopOpenEverydayBinding((LinearLayout) rootView, csjBanner,
          ivClose, ivOpen, llBg, tvCash);
    }
    // Builds the message from the resource entry name of the last ID tried, which is the missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
