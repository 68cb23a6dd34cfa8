/*
 * Implements view binding for a dialog by returning its single LinearLayout field from getRoot,
 * nothing else.
 */
package com.belnelin.ttqw.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogOneCashBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
