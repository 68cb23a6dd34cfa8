/*
 * Exposes a plain View as the binding's root; getRoot returns the rootView field, and the class
 * keeps no child views.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludeView8dpBinding implements ViewBinding {
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
