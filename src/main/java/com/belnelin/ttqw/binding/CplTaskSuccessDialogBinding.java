/*
 * Gives typed access to five views of the dialog_cpl_task_success layout, whose root must be a
 * LinearLayout. Both inflate overloads create the tree without attaching it, add it to the parent
 * only on request, then call bind. bind checks img_close, tv_count, tv_des, tv_money and tv_ok in
 * that order. It throws NullPointerException naming the first id it does not find.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class CplTaskSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOk;

  /**
   * Private, so only bind creates instances, and bind passes only views it found.
   */
  private CplTaskSuccessDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull TextView tvCount, @NonNull TextView tvDes, @NonNull TextView tvMoney,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvCount = tvCount;
    this.tvDes = tvDes;
    this.tvMoney = tvMoney;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CplTaskSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CplTaskSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; with true, inflate would return
    // the parent instead.
    View root = inflater.inflate(R.layout.dialog_cpl_task_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CplTaskSuccessDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CplTaskSuccessDialogBinding((LinearLayout) rootView, imgClose, tvCount, tvDes,
          tvMoney, tvOk);
    }
    // Example: img_close is present but tv_count is absent. The block breaks while id is
    // R.id.tv_count, so that name, in package:type/entry form, is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
