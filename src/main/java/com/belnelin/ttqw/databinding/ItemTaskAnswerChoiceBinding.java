/*
 * Binds an answer-choice item whose root is a LinearLayout, keeping typed references to five child
 * views so callers skip repeated lookups. The static bind method looks up each child by resource
 * ID in a fixed order. It stops at the first one not found and throws an exception naming it.
 * Otherwise it hands the root and all five children to the private constructor, and getRoot later
 * returns that same root.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class ItemTaskAnswerChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final LinearLayout llAddAnswer;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemTaskAnswerChoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFace,
      @NonNull LinearLayout llAddAnswer, @NonNull LinearLayout llImg, @NonNull TextView tvDes,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivFace = ivFace;
    this.llAddAnswer = llAddAnswer;
    this.llImg = llImg;
    this.tvDes = tvDes;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskAnswerChoiceBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still identifies the view that
    // was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path
    // below. That path therefore runs only when some lookup came back null.
    missingId: {
      id = R.id.iv_face;
      ImageView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.ll_add_answer;
      LinearLayout llAddAnswer = rootView.findViewById(id);
      if (llAddAnswer == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = rootView.findViewById(id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other view type makes this cast throw
      // ClassCastException.
      return new ItemTaskAnswerChoiceBinding((LinearLayout) rootView, ivFace, llAddAnswer, llImg,
          tvDes, tvStatus);
    }
    // Converts the numeric ID to its full resource name for the message, of the form
    // package:id/tv_status when tv_status was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
