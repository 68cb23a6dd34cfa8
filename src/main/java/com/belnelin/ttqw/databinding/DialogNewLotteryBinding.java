/*
 * Binds the dialog_new_lottery layout and exposes its two image views, ivClose and ivGo, as typed
 * fields. inflate builds the tree and passes its root to bind. bind looks up both children in
 * order and constructs the binding only when both exist; otherwise it throws, naming the first
 * missing id.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;
import com.belnelin.ttqw.R;

public final class DialogNewLotteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDoubleClickImageView ivClose;

  @NonNull
  public final NoDoubleClickImageView ivGo;

  private DialogNewLotteryBinding(@NonNull LinearLayout rootView,
      @NonNull NoDoubleClickImageView ivClose, @NonNull NoDoubleClickImageView ivGo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGo = ivGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. The attach below happens only when asked, and in
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_new_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewLotteryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // iv_close is checked before iv_go, so if both are absent the exception names iv_close.
      id = R.id.iv_close;
      NoDoubleClickImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_go;
      NoDoubleClickImageView ivGo = rootView.findViewById(id);
      if (ivGo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout root has
      // another type.
      return new DialogNewLotteryBinding((LinearLayout) rootView, ivClose, ivGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
