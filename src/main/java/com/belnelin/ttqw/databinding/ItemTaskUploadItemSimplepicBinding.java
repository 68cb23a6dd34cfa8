/*
 * Binds a LinearLayout row to four required children (an ImageView, a LinearLayout, a DinTextView
 * and a TextView) plus the root itself. Each lookup in bind that succeeds feeds the private
 * constructor, which fills the final fields. getRoot() and rootContainer return the same view.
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

public final class ItemTaskUploadItemSimplepicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivDemo;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final DinTextView tvTaskStep;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final LinearLayout rootContainer;

  private ItemTaskUploadItemSimplepicBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView ivDemo, @NonNull LinearLayout layout, @NonNull DinTextView tvTaskStep,
      @NonNull TextView tvTips, @NonNull LinearLayout rootContainer) {
    this.rootLayout = rootLayout;
    this.ivDemo = ivDemo;
    this.layout = layout;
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
   * Never returns null. A missing child ends in NullPointerException, and a child of another class
   * ends in ClassCastException.
   */
  @NonNull
  public static ItemTaskUploadItemSimplepicBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order iv_demo, layout, tv_task_step, tv_tips. The first null breaks out
    // with id still set to that entry, so with iv_demo present and layout absent, the message
    // names layout.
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

      LinearLayout rootContainer = (LinearLayout) rootView;

      return new ItemTaskUploadItemSimplepicBinding((LinearLayout) rootView, ivDemo, layout,
          tvTaskStep, tvTips, rootContainer);
    }
    // Reached only by break, since the block above ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
