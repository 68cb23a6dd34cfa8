/*
 * Binds item_xianwan_task_paiming, whose root is a NoDoubleClickLinearLayout holding three text
 * views and a bottom line. inflate produces the root and hands it to bind. bind checks tv_account,
 * tv_jiangli and tv_rant, casts the root for rootLayout, and then checks view_bottom_line. The
 * first absent id ends the lookups with a NullPointerException naming it; otherwise every
 * reference goes to the constructor.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

public final class ItemXianwanTaskPaimingBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickLinearLayout rootView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final DinTextView tvJiangli;

  @NonNull
  public final TextView tvRant;

  @NonNull
  public final NoDoubleClickLinearLayout rootLayout;

  @NonNull
  public final View viewBottomLine;

  /**
   * Only bind calls this, once all lookups have succeeded; rootView and rootLayout receive the
   * same object.
   */
  private ItemXianwanTaskPaimingBinding(@NonNull NoDoubleClickLinearLayout rootView,
      @NonNull TextView tvAccount, @NonNull DinTextView tvJiangli, @NonNull TextView tvRant,
      @NonNull NoDoubleClickLinearLayout rootLayout, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.tvAccount = tvAccount;
    this.tvJiangli = tvJiangli;
    this.tvRant = tvRant;
    this.rootLayout = rootLayout;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public NoDoubleClickLinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemXianwanTaskPaimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attach set to false returns this item's root rather than the parent; the root
    // is attached by hand afterwards.
    View root = inflater.inflate(R.layout.item_xianwan_task_paiming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXianwanTaskPaimingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order tv_account, tv_jiangli, tv_rant, view_bottom_line decides which absent id
    // the exception reports.
    missingId: {
      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_jiangli;
      DinTextView tvJiangli = rootView.findViewById(id);
      if (tvJiangli == null) {
        break missingId;
      }

      id = R.id.tv_rant;
      TextView tvRant = rootView.findViewById(id);
      if (tvRant == null) {
        break missingId;
      }

      // The cast sits before the last lookup, so a root of the wrong class throws
      // ClassCastException before view_bottom_line is checked.
      NoDoubleClickLinearLayout rootLayout = (NoDoubleClickLinearLayout) rootView;

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new ItemXianwanTaskPaimingBinding((NoDoubleClickLinearLayout) rootView, tvAccount,
          tvJiangli, tvRant, rootLayout, viewBottomLine);
    }
    // Example: if tv_rant and view_bottom_line are both absent, id equals R.id.tv_rant at the
    // break, so the message names tv_rant alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
