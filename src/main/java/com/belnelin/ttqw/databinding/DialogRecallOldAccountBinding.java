/*
 * Binds the dialog_recall_old_account layout, a LinearLayout root holding two
 * NoDoubleClickLinearLayout children and one TextView, to final fields. inflate creates the tree
 * from that resource and passes the root to bind. bind resolves btn_no, btn_yes and tv_id in that
 * order and throws on the first id it cannot find.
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

import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.belnelin.ttqw.R;

public final class DialogRecallOldAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDoubleClickLinearLayout btnNo;

  @NonNull
  public final NoDoubleClickLinearLayout btnYes;

  @NonNull
  public final TextView tvId;

  private DialogRecallOldAccountBinding(@NonNull LinearLayout rootView,
      @NonNull NoDoubleClickLinearLayout btnNo, @NonNull NoDoubleClickLinearLayout btnYes,
      @NonNull TextView tvId) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvId = tvId;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecallOldAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecallOldAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's top view, which bind casts to
    // LinearLayout; attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.dialog_recall_old_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecallOldAccountBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block to the error below.
    int id;
    missingId: {
      id = R.id.btn_no;
      // The cast requires btn_no to be declared as NoDoubleClickLinearLayout in the layout; a
      // plain LinearLayout there throws ClassCastException, not the missing-view error.
      NoDoubleClickLinearLayout btnNo = (NoDoubleClickLinearLayout) rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      NoDoubleClickLinearLayout btnYes = (NoDoubleClickLinearLayout) rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, so the constructor never receives
      // null.
      return new DialogRecallOldAccountBinding((LinearLayout) rootView, btnNo, btnYes, tvId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
