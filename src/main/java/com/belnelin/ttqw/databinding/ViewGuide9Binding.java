/*
 * Exposes the root view of an inflated layout: getRoot meets the ViewBinding contract by
 * delegating to getRootLayout, which returns the stored LinearLayout.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewGuide9Binding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }
}
