/*
 * Binds a view tree whose root is a ConstraintLayout holding a status ImageView and two text
 * views. Only bind is offered, so callers inflate or obtain the tree themselves and pass in its
 * root. bind looks up iv_notify_status, tv_notify and tv_notify_desc in order and wraps them
 * through the private constructor.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class LayoutTaskDetailStatusNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNotifyStatus;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvNotifyDesc;

  private LayoutTaskDetailStatusNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNotifyStatus, @NonNull TextView tvNotify,
      @NonNull TextView tvNotifyDesc) {
    this.rootView = rootView;
    this.ivNotifyStatus = ivNotifyStatus;
    this.tvNotify = tvNotify;
    this.tvNotifyDesc = tvNotifyDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskDetailStatusNotifyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so leaving the block reports the first missing view. With
    // tv_notify absent, the message ends in id/tv_notify.
    missingId: {
      id = R.id.iv_notify_status;
      ImageView ivNotifyStatus = (ImageView) rootView.findViewById(id);
      if (ivNotifyStatus == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView tvNotify = (TextView) rootView.findViewById(id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tv_notify_desc;
      TextView tvNotifyDesc = (TextView) rootView.findViewById(id);
      if (tvNotifyDesc == null) {
        break missingId;
      }

      // The cast runs only once all three views exist; a root that is not a ConstraintLayout then
      // throws ClassCastException.
      return new LayoutTaskDetailStatusNotifyBinding((ConstraintLayout) rootView, ivNotifyStatus,
          tvNotify, tvNotifyDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
