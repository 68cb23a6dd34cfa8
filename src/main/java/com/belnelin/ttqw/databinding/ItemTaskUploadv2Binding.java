/*
 * Implements ViewBinding for a layout with a LinearLayout root, returned by getRoot() from
 * rootLayout.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTaskUploadv2Binding implements ViewBinding {
  @NonNull
  private LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
