/*
 * Binds the dialog_reward layout, a LinearLayout root with two required buttons, btn_confirm and
 * btn_open; inflate builds the view and bind checks both ids before constructing the binding.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class DialogRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnOpen;

  private DialogRewardBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnOpen) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnOpen = btnOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, the view bind expects; attaching,
    // when asked, is done by hand afterwards.
    View root = inflater.inflate(R.layout.dialog_reward, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_open;
      // Checked only after btn_confirm was found, so when both buttons are missing only
      // btn_confirm is reported.
      Button btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      return new DialogRewardBinding((LinearLayout) rootView, btnConfirm, btnOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the lookup that failed, so the message names that button's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
