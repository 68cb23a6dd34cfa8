/*
 * Binds item_total_disciple_invite_num_header, a LinearLayout root holding one DinTextView with id
 * tv_valid. inflate produces the root and passes it to bind, which finds tv_valid or throws a
 * NullPointerException naming it. The root is then stored twice, as rootView and as rootLayout.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

public final class ItemTotalDiscipleInviteNumHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final DinTextView tvValid;

  /**
   * The parameter order (root, tvValid, rootLayout) differs from the field order; bind passes its
   * arguments in this order.
   */
  private ItemTotalDiscipleInviteNumHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull DinTextView tvValid, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvValid = tvValid;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemTotalDiscipleInviteNumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_total_disciple_invite_num_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotalDiscipleInviteNumHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_valid;
      DinTextView tvValid = rootView.findViewById(id);
      if (tvValid == null) {
        break missingId;
      }

      // rootLayout is the root cast a second time, so rootLayout and rootView name the same
      // LinearLayout object.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ItemTotalDiscipleInviteNumHeaderBinding((LinearLayout) rootView, tvValid, rootLayout);
    }
    // Only tv_valid is looked up, so a failure here always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
