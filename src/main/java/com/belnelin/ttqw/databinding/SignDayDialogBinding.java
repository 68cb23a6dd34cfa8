/*
 * getRoot fulfils ViewBinding by forwarding to getRootLayout, which returns the RelativeLayout
 * kept in the rootLayout field.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SignDayDialogBinding implements ViewBinding {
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
