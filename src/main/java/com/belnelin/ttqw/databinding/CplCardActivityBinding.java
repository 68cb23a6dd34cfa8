/*
 * Provides a ViewBinding whose root is the LinearLayout kept in its private field.
 */
package com.belnelin.ttqw.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CplCardActivityBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
