/*
 * Binds the dialog_new_cash_red_envelop_home layout to a LinearLayout root and four children: a
 * banner container, a background frame, and close and go controls built from the NoDoubleClick
 * widgets. Both inflate overloads lead to bind, which finds the children in order and fails on the
 * first absent one. The resulting object only holds references and keeps no other state.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.belnelin.ttqw.R;

public final class DialogNewCashRedEnvelopHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final NoDoubleClickImageView ivClose;

  @NonNull
  public final NoDoubleClickLinearLayout llGo;

  /**
   * Private, so the only way to get an instance is through bind, with every view already found.
   */
  private DialogNewCashRedEnvelopHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout csjBanner, @NonNull FrameLayout flBg,
      @NonNull NoDoubleClickImageView ivClose, @NonNull NoDoubleClickLinearLayout llGo) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.flBg = flBg;
    this.ivClose = ivClose;
    this.llGo = llGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewCashRedEnvelopHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewCashRedEnvelopHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here. Inflating with attach true would return the
    // parent itself, and bind would search it instead of the new layout.
    View root = inflater.inflate(R.layout.dialog_new_cash_red_envelop_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewCashRedEnvelopHomeBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in declaration order. With fl_bg and ll_go both absent, the break
    // happens at fl_bg, so only that ID appears in the exception and ll_go is never searched.
    missingId: {
      id = R.id.csj_banner;
      FrameLayout csjBanner = rootView.findViewById(id);
      if (csjBanner == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      FrameLayout flBg = rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      NoDoubleClickImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_go;
      NoDoubleClickLinearLayout llGo = rootView.findViewById(id);
      if (llGo == null) {
        break missingId;
      }

      return new DialogNewCashRedEnvelopHomeBinding((LinearLayout) rootView, csjBanner, flBg,
          ivClose, llGo);
    }
    // Converts the ID to its resource entry name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
