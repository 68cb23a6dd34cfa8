/*
 * Exposes the dialog_loading_base layout through its LinearLayout root, with no child views bound.
 * Inflating and binding both funnel into bind.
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

public final class LoadingBaseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  private LoadingBaseDialogBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LoadingBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, then adds the view itself, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_loading_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBaseDialogBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast and yield a binding whose getRoot returns
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoadingBaseDialogBinding((LinearLayout) rootView);
  }
}
