/*
 * Binds the dialog_mo_gu_warn layout, a LinearLayout root holding a banner container and a close
 * button, to typed fields. inflate builds the tree and hands it to bind, which finds both children
 * and throws if either is absent, so the returned holder never has a null field.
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
import com.belnelin.ttqw.R;

public final class DialogMoGuWarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final NoDoubleClickImageView ivClose;

  private DialogMoGuWarnBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout csjBanner,
      @NonNull NoDoubleClickImageView ivClose) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoGuWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoGuWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView rather than by the inflater, so bind always gets the
    // inflated root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mo_gu_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoGuWarnBinding bind(@NonNull View rootView) {
    int id;
    // If csj_banner is missing, the break happens with id still equal to R.id.csj_banner and
    // iv_close is never searched, so the message names only the first gap.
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

      return new DialogMoGuWarnBinding((LinearLayout) rootView, csjBanner, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
