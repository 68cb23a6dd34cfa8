/*
 * Holds a plain View as the root of a view binding; getRoot returns the stored field.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InclubdeView8dpBinding implements ViewBinding {
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
