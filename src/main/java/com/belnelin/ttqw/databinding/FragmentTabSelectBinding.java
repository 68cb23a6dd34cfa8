/*
 * Exposes a RelativeLayout root through the ViewBinding interface, with getRoot delegating to the
 * typed getRootLayout accessor.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentTabSelectBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }
}
