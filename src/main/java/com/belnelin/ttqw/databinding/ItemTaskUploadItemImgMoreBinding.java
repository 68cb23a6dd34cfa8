/*
 * Implements ViewBinding for a layout whose LinearLayout root getRoot() hands back from the
 * private rootLayout field.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTaskUploadItemImgMoreBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
