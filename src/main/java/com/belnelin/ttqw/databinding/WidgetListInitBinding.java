/*
 * Exposes the root view of an inflated layout: getRoot meets the ViewBinding contract by
 * delegating to getRootLayout, which returns the stored RelativeLayout field.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class WidgetListInitBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }
}
