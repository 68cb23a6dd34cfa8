/*
 * Binds a list item rooted in a LinearLayout, holding typed references to ten children: text
 * views, an image view, a DinTextView and two inner LinearLayouts. The static bind method looks
 * each one up by resource ID in order and throws for the first one that is missing. Otherwise it
 * passes the root and all ten to the private constructor. getRoot returns the root that was passed
 * in.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

public final class ItemTaskCplBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the image-like name, it is looked up and stored as a TextView, so only TextView
   * methods apply to it.
   */
  @NonNull
  public final TextView imgStatus;

  /**
   * SimpleDraweeView comes from the Fresco image library; the view under iv_face must be of that
   * class.
   */
  @NonNull
  public final SimpleDraweeView ivFace;

  @NonNull
  public final LinearLayout llListTag;

  @NonNull
  public final TextView tvJixu;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvTian;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DinTextView tvTotal;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final LinearLayout vRoot;

  /**
   * Reached only from bind, so every argument is a view that was already found under its ID.
   */
  private ItemTaskCplBinding(@NonNull LinearLayout rootView, @NonNull TextView imgStatus,
      @NonNull SimpleDraweeView ivFace, @NonNull LinearLayout llListTag, @NonNull TextView tvJixu,
      @NonNull TextView tvLeft, @NonNull TextView tvTian, @NonNull TextView tvTitle,
      @NonNull DinTextView tvTotal, @NonNull TextView tvTypeName, @NonNull LinearLayout vRoot) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.ivFace = ivFace;
    this.llListTag = llListTag;
    this.tvJixu = tvJixu;
    this.tvLeft = tvLeft;
    this.tvTian = tvTian;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTypeName = tvTypeName;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCplBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the exact ID that came back null.
    int id;
    missingId: {
      // A lookup returns null when no view under the root carries the ID, and that sends control
      // to the error path below.
      id = R.id.img_status;
      TextView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.iv_face;
      SimpleDraweeView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.ll_list_tag;
      LinearLayout llListTag = rootView.findViewById(id);
      if (llListTag == null) {
        break missingId;
      }

      id = R.id.tv_jixu;
      TextView tvJixu = rootView.findViewById(id);
      if (tvJixu == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_tian;
      TextView tvTian = rootView.findViewById(id);
      if (tvTian == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      DinTextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      // findViewById also checks the root itself, so if the root carries v_root, vRoot is the same
      // object as rootView.
      id = R.id.v_root;
      LinearLayout vRoot = rootView.findViewById(id);
      if (vRoot == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all ten
      // lookups pass.
      return new ItemTaskCplBinding((LinearLayout) rootView, imgStatus, ivFace, llListTag, tvJixu,
          tvLeft, tvTian, tvTitle, tvTotal, tvTypeName, vRoot);
    }
    // If several IDs are absent, only the earliest in lookup order is reported. For example, with
    // both tv_jixu and v_root missing, the message names tv_jixu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
