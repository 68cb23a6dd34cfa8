/*
 * Binds the dialog_new_lottery layout with two clickable images, close and go, beneath a
 * LinearLayout root. bind resolves iv_close then iv_go and either returns the binding or throws,
 * naming the first id not found.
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

public final class NewLotteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final NoDoubleClickImageView closeImage;

  @NonNull
  public final NoDoubleClickImageView goImage;

  private NewLotteryBinding(@NonNull LinearLayout rootLayout,
      @NonNull NoDoubleClickImageView closeImage, @NonNull NoDoubleClickImageView goImage) {
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.goImage = goImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NewLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned binding owns no listeners; callers attach behavior through the public image
    // fields.
    View root = inflater.inflate(R.layout.dialog_new_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLotteryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      NoDoubleClickImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      // Only reached when iv_close was found. With both ids absent, the message names iv_close.
      id = R.id.iv_go;
      NoDoubleClickImageView goImage = rootView.findViewById(id);
      if (goImage == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException here, after both children have
      // been found.
      return new NewLotteryBinding((LinearLayout) rootView, closeImage, goImage);
    }
    // The message joins a fixed prefix with the resource name, such as one ending in id/iv_go when
    // only the go image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
