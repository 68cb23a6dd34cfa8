/*
 * Wraps one View for ViewBinding: bind rejects null and stores the same view as both root and
 * lineView, so the two fields always refer to one object.
 */
package com.jaltetix.comm_dealer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludeLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View lineView;

  private IncludeLineBinding(@NonNull View rootView, @NonNull View lineView) {
    this.rootView = rootView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLineBinding bind(@NonNull View rootView) {
    // Explicit check so a null view fails here with the message "rootView" rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the line itself
    return new IncludeLineBinding(rootView, rootView);
  }
}
