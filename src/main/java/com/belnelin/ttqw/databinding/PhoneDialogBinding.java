/*
 * Binds the phone_dialog layout: a LinearLayout root with a FrameLayout, a SimpleDraweeView and
 * three text views. Callers use either inflate overload, both of which end in bind, or call bind
 * on an existing tree. bind finds csj_banner, img, tv_des, tv_no_show and tv_ok in that order and
 * passes them to the private constructor.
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
import com.belnelin.ttqw.R;

public final class PhoneDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNoShow;

  @NonNull
  public final TextView tvOk;

  private PhoneDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout csjBanner,
      @NonNull SimpleDraweeView img, @NonNull TextView tvDes, @NonNull TextView tvNoShow,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.img = img;
    this.tvDes = tvDes;
    this.tvNoShow = tvNoShow;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root without parent-derived layout
    // params for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. attachToParent
    // true adds the view afterwards and fails if parent is null.
    View root = inflater.inflate(R.layout.phone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so a break reports the earliest missing view. If
    // csj_banner exists but img does not, the message names img even when tv_ok is also absent.
    missingId: {
      id = R.id.csj_banner;
      FrameLayout csjBanner = (FrameLayout) rootView.findViewById(id);
      if (csjBanner == null) {
        break missingId;
      }

      id = R.id.img;
      SimpleDraweeView img = (SimpleDraweeView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = (TextView) rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_no_show;
      TextView tvNoShow = (TextView) rootView.findViewById(id);
      if (tvNoShow == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new PhoneDialogBinding((LinearLayout) rootView, csjBanner, img, tvDes, tvNoShow,
          tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
