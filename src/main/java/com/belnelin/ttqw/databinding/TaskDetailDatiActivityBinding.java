/*
 * getRoot satisfies ViewBinding by delegating to getRootLayout, which returns the rootLayout field
 * typed as RelativeLayout.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TaskDetailDatiActivityBinding implements ViewBinding {
  private RelativeLayout rootLayout;

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  public RelativeLayout getRootLayout() {
    return rootLayout;
  }
}
