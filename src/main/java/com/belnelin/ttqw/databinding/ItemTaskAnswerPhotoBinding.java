/*
 * Binds an item layout rooted in a LinearLayout that holds an edit field, an image, two inner
 * LinearLayouts and four text views. The bind method looks up eight IDs one after another, and the
 * first one missing ends the search with an exception naming it. When all are found, the root and
 * the eight views go to the private constructor and stay available as final fields; getRoot
 * returns the root.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

/**
 * -- 图片
 */
public final class ItemTaskAnswerPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the resource ID edit, so the field name and the ID differ; renaming either needs
   * care.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPut;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever set from a failed
   * lookup.
   */
  private ItemTaskAnswerPhotoBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull ImageView ivFace, @NonNull LinearLayout llCopy, @NonNull LinearLayout llEdit,
      @NonNull TextView tvCopy, @NonNull TextView tvDes, @NonNull TextView tvPut,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivFace = ivFace;
    this.llCopy = llCopy;
    this.llEdit = llEdit;
    this.tvCopy = tvCopy;
    this.tvDes = tvDes;
    this.tvPut = tvPut;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskAnswerPhotoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on failure, it still holds the ID that came back null.
    int id;
    missingId: {
      // The lookup order decides which view is reported when several are absent. If both edit and
      // tv_put are missing, only edit is named.
      id = R.id.edit;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = rootView.findViewById(id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_put;
      TextView tvPut = rootView.findViewById(id);
      if (tvPut == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all eight
      // lookups have already passed.
      return new ItemTaskAnswerPhotoBinding((LinearLayout) rootView, editText, ivFace, llCopy,
          llEdit, tvCopy, tvDes, tvPut, tvStatus);
    }
    // getResourceName throws Resources.NotFoundException if the ID is unknown to the resources,
    // instead of producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
