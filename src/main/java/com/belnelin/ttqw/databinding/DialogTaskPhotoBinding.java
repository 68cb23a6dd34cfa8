/*
 * Gives typed access to the dialog_task_photo layout, whose root is a ConstraintLayout. inflate
 * builds the tree and hands it to bind. bind finds seven children by id, reuses the root itself as
 * constraintRoot, and builds the binding only when every lookup succeeds. A missing id ends the
 * lookup with a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class DialogTaskPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvStatus;

  /**
   * bind never looks this up by id. It is the root view cast to ConstraintLayout, so it always
   * equals getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  /**
   * Private, so bind is the only way to create an instance. Every argument arrives already
   * null-checked or cast from the root.
   */
  private DialogTaskPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout csjBanner, @NonNull ImageView imgClose, @NonNull ImageView ivTop,
      @NonNull LinearLayout llBanner, @NonNull LinearLayout llContent, @NonNull TextView tvMessage,
      @NonNull TextView tvStatus, @NonNull ConstraintLayout constraintRoot) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.imgClose = imgClose;
    this.ivTop = ivTop;
    this.llBanner = llBanner;
    this.llContent = llContent;
    this.tvMessage = tvMessage;
    this.tvStatus = tvStatus;
    this.constraintRoot = constraintRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view, but a non-null parent still determines the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_task_photo, parent, false);
    // A true attachToParent needs a non-null parent. Attachment happens before bind, so if bind
    // throws, the root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskPhotoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id first, so the break points below can all share one error path that
    // reports which id was not found.
    missingId: {
      id = R.id.csj_banner;
      FrameLayout csjBanner = rootView.findViewById(id);
      if (csjBanner == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = rootView.findViewById(id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // A cast with no null check, placed after all lookups. A root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-id error.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      return new DialogTaskPhotoBinding((ConstraintLayout) rootView, csjBanner, imgClose, ivTop,
          llBanner, llContent, tvMessage, tvStatus, constraintRoot);
    }
    // Reached only via break. For example, if ll_banner is absent, id equals R.id.ll_banner and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
