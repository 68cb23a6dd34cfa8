/*
 * Creates the binding for a LinearLayout-rooted dialog layout with a banner frame, a close image,
 * a NoDoubleClickLinearLayout, a DinTextView and two text views. Inflation always goes through
 * bind, which checks the six IDs in declaration order and builds the binding only when all are
 * found; otherwise a NullPointerException names the first missing one.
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

import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

public final class DialogAdFullSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final NoDoubleClickLinearLayout llGo;

  @NonNull
  public final DinTextView tvReward;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWenan;

  private DialogAdFullSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout csjBanner, @NonNull ImageView imgClose,
      @NonNull NoDoubleClickLinearLayout llGo, @NonNull DinTextView tvReward,
      @NonNull TextView tvTips, @NonNull TextView tvWenan) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.imgClose = imgClose;
    this.llGo = llGo;
    this.tvReward = tvReward;
    this.tvTips = tvTips;
    this.tvWenan = tvWenan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdFullSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the resulting root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdFullSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout root itself rather than
    // the parent, which bind requires; attaching is then done by addView.
    View root = inflater.inflate(R.layout.dialog_ad_full_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdFullSuccessBinding bind(@NonNull View rootView) {

    // i is overwritten before each lookup, so it always holds the ID of the most recent check.
    int i;

    missingId:
    {
      i = R.id.csj_banner;
      FrameLayout csjBanner = rootView.findViewById(i);
      if (csjBanner == null) {
        break missingId;
      }

      i = R.id.img_close;
      ImageView imgClose = rootView.findViewById(i);
      if (imgClose == null) {
        break missingId;
      }

      i = R.id.ll_go;
      NoDoubleClickLinearLayout llGo = rootView.findViewById(i);
      if (llGo == null) {
        break missingId;
      }

      i = R.id.tv_reward;
      DinTextView tvReward = rootView.findViewById(i);
      if (tvReward == null) {
        break missingId;
      }

      i = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(i);
      if (tvTips == null) {
        break missingId;
      }

      i = R.id.tv_wenan;
      TextView tvWenan = rootView.findViewById(i);
      if (tvWenan == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException.
      return new DialogAdFullSuccessBinding((LinearLayout) rootView, csjBanner, imgClose, llGo,
          tvReward, tvTips, tvWenan);
    }

    // Example: with img_close absent, csj_banner is found, then the break leaves i equal to
    // R.id.img_close, and the lookups for ll_go onward never run.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
