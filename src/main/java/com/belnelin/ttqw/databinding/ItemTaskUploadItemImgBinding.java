/*
 * Binds a LinearLayout row to eight required child views: two ImageViews, two LinearLayouts, a
 * RelativeLayout, two TextViews and a DinTextView. bind resolves each one by id in a fixed order
 * and passes them to the private constructor, which keeps them in final fields. The root is stored
 * twice, as rootLayout and as rootContainer, so getRoot() and the public field return the same
 * object.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

public final class ItemTaskUploadItemImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivDemo;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llPls;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final DinTextView tvTaskStep;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final LinearLayout rootContainer;

  private ItemTaskUploadItemImgBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView ivDemo, @NonNull ImageView ivImg, @NonNull LinearLayout layout,
      @NonNull LinearLayout llPls, @NonNull RelativeLayout rlImg, @NonNull TextView tvDes,
      @NonNull DinTextView tvTaskStep, @NonNull TextView tvTips,
      @NonNull LinearLayout rootContainer) {
    this.rootLayout = rootLayout;
    this.ivDemo = ivDemo;
    this.ivImg = ivImg;
    this.layout = layout;
    this.llPls = llPls;
    this.rlImg = rlImg;
    this.tvDes = tvDes;
    this.tvTaskStep = tvTaskStep;
    this.tvTips = tvTips;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Throws NullPointerException instead of returning null when a child is absent, so every field
   * of a returned binding is non-null. A view with the right id but the wrong class fails its cast
   * with ClassCastException instead.
   */
  @NonNull
  public static ItemTaskUploadItemImgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null. Because id is reassigned before each
    // search, on break it still holds the failing id: for example R.id.ll_pls when iv_demo, iv_img
    // and layout were found.
    missingId: {
      id = R.id.iv_demo;
      ImageView ivDemo = (ImageView) rootView.findViewById(id);
      if (ivDemo == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_pls;
      LinearLayout llPls = (LinearLayout) rootView.findViewById(id);
      if (llPls == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = (RelativeLayout) rootView.findViewById(id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = (TextView) rootView.findViewById(id);
      if (tvDes == null) {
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

      // The root is not searched for. The passed view itself must be a LinearLayout, and it is
      // stored both as the private root and as rootContainer.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new ItemTaskUploadItemImgBinding((LinearLayout) rootView, ivDemo, ivImg, layout,
          llPls, rlImg, tvDes, tvTaskStep, tvTips, rootContainer);
    }
    // getResourceName yields the full name in package:type/entry form, so the message is the fixed
    // prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
