/*
 * Wraps the dialog_option_wheel layout, a LinearLayout root holding two text views and an
 * OptionWheelLayout, behind view binding. inflate builds the view tree and passes it to bind. bind
 * finds tv_cancel, tv_ok and wheel_date in that order and only then constructs the binding; a
 * missing id ends in a NullPointerException that names it.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.belnelin.ttqw.R;

public final class DialogOptionWheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * This picker widget comes from the wheelpicker library. bind casts the found view to
   * OptionWheelLayout, so the layout must declare that class under wheel_date.
   */
  @NonNull
  public final OptionWheelLayout wheelDate;

  private DialogOptionWheelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull OptionWheelLayout wheelDate) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.wheelDate = wheelDate;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater size the root for that parent, yet
    // still return the layout's own root, which bind needs in order to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_option_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionWheelBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block to the error below.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.wheel_date;
      OptionWheelLayout wheelDate = (OptionWheelLayout) rootView.findViewById(id);
      if (wheelDate == null) {
        break missingId;
      }

      return new DialogOptionWheelBinding((LinearLayout) rootView, tvCancel, tvOk, wheelDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
