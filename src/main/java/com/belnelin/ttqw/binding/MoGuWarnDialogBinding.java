/*
 * Binds the dialog_mo_gu_warn layout: bind looks up its single close view, iv_close, under the
 * LinearLayout root and keeps it in a public final field alongside the root. Inflation goes
 * through bind, so a layout without that id fails at inflate time rather than on first use.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;

public final class MoGuWarnDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final NoDoubleClickImageView closeImage;

  private MoGuWarnDialogBinding(@NonNull LinearLayout rootLayout,
      @NonNull NoDoubleClickImageView closeImage) {
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MoGuWarnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoGuWarnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mo_gu_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoGuWarnDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      // findViewById checks rootView itself and its descendants. A view with this id but of
      // another type throws ClassCastException on assignment.
      NoDoubleClickImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      return new MoGuWarnDialogBinding((LinearLayout) rootView, closeImage);
    }
    // Reached only through the break, since the block otherwise returns. getResourceName throws
    // Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
