/*
 * getRoot satisfies ViewBinding by delegating to getRootLayout, which returns the rootLayout field
 * typed as LinearLayout.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PageInvitePageBinding implements ViewBinding {
  private LinearLayout rootLayout;

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootLayout;
  }
}
