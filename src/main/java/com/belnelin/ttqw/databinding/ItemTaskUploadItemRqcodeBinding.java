/*
 * Binds a LinearLayout row to five required children: an ImageView, a LinearLayout, two TextViews
 * and a DinTextView. bind looks each one up by id, then the private constructor stores them in
 * final fields. The root view is kept as both rootLayout and rootContainer, so getRoot() and the
 * public field return the same object.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

public final class ItemTaskUploadItemRqcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivDemo;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvQrcode;

  @NonNull
  public final DinTextView tvTaskStep;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final LinearLayout rootContainer;

  private ItemTaskUploadItemRqcodeBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView ivDemo, @NonNull LinearLayout layout, @NonNull TextView tvQrcode,
      @NonNull DinTextView tvTaskStep, @NonNull TextView tvTips,
      @NonNull LinearLayout rootContainer) {
    this.rootLayout = rootLayout;
    this.ivDemo = ivDemo;
    this.layout = layout;
    this.tvQrcode = tvQrcode;
    this.tvTaskStep = tvTaskStep;
    this.tvTips = tvTips;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTaskUploadItemRqcodeBinding bind(@NonNull View rootView) {
    int id;
    // The first missing child wins. The block breaks on the first null in the order iv_demo,
    // layout, tv_qrcode, tv_task_step, tv_tips. Since id was set just before that lookup, the
    // exception names exactly that view.
    missingId: {
      id = R.id.iv_demo;
      ImageView ivDemo = (ImageView) rootView.findViewById(id);
      if (ivDemo == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_qrcode;
      TextView tvQrcode = (TextView) rootView.findViewById(id);
      if (tvQrcode == null) {
        break missingId;
      }

      id = R.id.tv_task_step;
      DinTextView tvTaskStep = (DinTextView) rootView.findViewById(id);
      if (tvTaskStep == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The given root is cast rather than searched, so bind fails with ClassCastException if the
      // inflated root is not a LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new ItemTaskUploadItemRqcodeBinding((LinearLayout) rootView, ivDemo, layout, tvQrcode,
          tvTaskStep, tvTips, rootContainer);
    }
    // Resolving the int id to its resource name keeps the error message readable; this line is
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
