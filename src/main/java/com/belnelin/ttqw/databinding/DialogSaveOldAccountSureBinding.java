/*
 * Binds the dialog_save_old_account_sure layout to typed fields: two NoDoubleClickButton controls
 * and a TextView tvId. inflate creates the tree, and bind resolves btn_no, btn_yes and tv_id in
 * that order before the private constructor stores them. A returned binding therefore never has a
 * null field. A missing view stops bind with a NullPointerException carrying its resource name.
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

import com.jaltetix.comm_dealer.widget.NoDoubleClickButton;
import com.belnelin.ttqw.R;

public final class DialogSaveOldAccountSureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDoubleClickButton btnNo;

  @NonNull
  public final NoDoubleClickButton btnYes;

  @NonNull
  public final TextView tvId;

  /**
   * Only bind calls this, after all three lookups returned views.
   */
  private DialogSaveOldAccountSureBinding(@NonNull LinearLayout rootView,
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
  public static DialogSaveOldAccountSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller must place getRoot()
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveOldAccountSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so the returned view is the layout root that bind
    // expects. Adding it is a separate step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_save_old_account_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveOldAccountSureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_no;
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogSaveOldAccountSureBinding((LinearLayout) rootView, btnNo, btnYes, tvId);
    }
    // Example: if btn_yes is absent, the block exits with id equal to R.id.btn_yes, and that
    // entry's full resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
