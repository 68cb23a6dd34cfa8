/*
 * Binds the views of the dialog_invite_home layout to typed fields, so callers avoid repeated
 * lookups. Both inflate overloads lead to bind, which finds the banner container, the image and
 * the close button under the root and fails at once if any is absent. The resulting object holds
 * the root and those three children, and keeps no other state.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.belnelin.ttqw.R;

public final class DialogInviteHomeBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickLinearLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final NoDoubleClickImageView imgClose;

  private DialogInviteHomeBinding(@NonNull NoDoubleClickLinearLayout rootView,
      @NonNull FrameLayout csjBanner, @NonNull SimpleDraweeView image,
      @NonNull NoDoubleClickImageView imgClose) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.image = image;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public NoDoubleClickLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params. Attaching
    // here instead would make inflate return the parent, and bind would then search the wrong
    // root.
    View root = inflater.inflate(R.layout.dialog_invite_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits as soon as one lookup returns null, leaving id set to that view's
    // ID. For example, if csj_banner is found but img is not, id holds R.id.img when the break
    // runs.
    missingId: {
      id = R.id.csj_banner;
      FrameLayout csjBanner = rootView.findViewById(id);
      if (csjBanner == null) {
        break missingId;
      }

      id = R.id.img;
      SimpleDraweeView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_close;
      NoDoubleClickImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a NoDoubleClickLinearLayout; a root of any other
      // type throws ClassCastException.
      return new DialogInviteHomeBinding((NoDoubleClickLinearLayout) rootView, csjBanner, image,
          imgClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
