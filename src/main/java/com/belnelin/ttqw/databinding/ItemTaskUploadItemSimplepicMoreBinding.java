/*
 * Implements ViewBinding for a layout whose LinearLayout root getRoot() returns from the private
 * rootLayout field.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTaskUploadItemSimplepicMoreBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
