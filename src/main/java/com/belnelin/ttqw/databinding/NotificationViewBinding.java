/*
 * Implements ViewBinding by having getRoot delegate to getRootLayout, which hands back the
 * RelativeLayout stored in rootLayout.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NotificationViewBinding implements ViewBinding {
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
