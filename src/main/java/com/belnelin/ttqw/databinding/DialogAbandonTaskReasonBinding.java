/*
 * Inflates or binds the dialog_abandon_task_reason layout, a ConstraintLayout root holding a
 * nested ConstraintLayout, a banner frame, a RecyclerView, two NoDoubleClickTextView controls and
 * two text views. Both inflate overloads funnel into bind, which resolves every child by ID once
 * and stores them in final fields, so later code reads views without repeated lookups. A missing
 * view throws at bind time rather than leaving a null field.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.belnelin.ttqw.R;

public final class DialogAbandonTaskReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlDialog;

  @NonNull
  public final FrameLayout flAdBanner;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final NoDoubleClickTextView tvCancel;

  @NonNull
  public final NoDoubleClickTextView tvConfirm;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DialogAbandonTaskReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlDialog, @NonNull FrameLayout flAdBanner,
      @NonNull RecyclerView rvReason, @NonNull NoDoubleClickTextView tvCancel,
      @NonNull NoDoubleClickTextView tvConfirm, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctlDialog = ctlDialog;
    this.flAdBanner = flAdBanner;
    this.rvReason = rvReason;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAbandonTaskReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container; this is the
    // same as passing null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAbandonTaskReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is left to the explicit addView below; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_abandon_task_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAbandonTaskReasonBinding bind(@NonNull View rootView) {

    // Tracks the ID being looked up; when a lookup returns null, the break leaves the block with
    // this value still set, and it becomes the name in the exception.
    int i;

    missingId:
    {
      i = R.id.ctl_dialog;
      ConstraintLayout ctlDialog = rootView.findViewById(i);
      if (ctlDialog == null) {
        break missingId;
      }

      i = R.id.fl_ad_banner;
      FrameLayout flAdBanner = rootView.findViewById(i);
      if (flAdBanner == null) {
        break missingId;
      }

      i = R.id.rv_reason;
      RecyclerView rvReason = rootView.findViewById(i);
      if (rvReason == null) {
        break missingId;
      }

      i = R.id.tv_cancel;
      NoDoubleClickTextView tvCancel = rootView.findViewById(i);
      if (tvCancel == null) {
        break missingId;
      }

      i = R.id.tv_confirm;
      NoDoubleClickTextView tvConfirm = rootView.findViewById(i);
      if (tvConfirm == null) {
        break missingId;
      }

      i = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(i);
      if (tvTip == null) {
        break missingId;
      }

      i = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(i);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAbandonTaskReasonBinding((ConstraintLayout) rootView, ctlDialog, flAdBanner,
          rvReason, tvCancel, tvConfirm, tvTip, tvTitle);
    }

    // Example: if rv_reason is absent, i still holds R.id.rv_reason and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
