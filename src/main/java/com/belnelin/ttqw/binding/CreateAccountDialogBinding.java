/*
 * Gives typed access to the two NoDoubleClickButton views and the tv_id text of the
 * dialog_create_new_account_sure layout. inflate builds the tree and defers to bind. bind finds
 * btn_no, btn_yes and tv_id in that order, throws NullPointerException naming the first one that
 * is absent, and otherwise wraps them with the LinearLayout root.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickButton;

public final class CreateAccountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDoubleClickButton btnNo;

  @NonNull
  public final NoDoubleClickButton btnYes;

  @NonNull
  public final TextView tvId;

  /**
   * Private, so bind is the only source of instances, and it never passes a null view.
   */
  private CreateAccountDialogBinding(@NonNull LinearLayout rootView,
      @NonNull NoDoubleClickButton btnNo, @NonNull NoDoubleClickButton btnYes,
      @NonNull TextView tvId) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvId = tvId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_new_account_sure, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAccountDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_no;
      // The result is cast to NoDoubleClickButton at assignment. A view with this id of another
      // class fails with ClassCastException instead of the missing-view error.
      NoDoubleClickButton btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      NoDoubleClickButton btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      return new CreateAccountDialogBinding((LinearLayout) rootView, btnNo, btnYes, tvId);
    }
    // Because the lookups stop at the first null, a layout lacking both buttons reports only
    // btn_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
