/*
 * Exposes a layout's root through ViewBinding: getRoot delegates to getRootLayout, which returns
 * the rootLayout field, typed as the AndroidX SwipeRefreshLayout.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class SignSevenDayActivityBinding implements ViewBinding {
  private SwipeRefreshLayout rootLayout;

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  public SwipeRefreshLayout getRootLayout() {
    return rootLayout;
  }
}
