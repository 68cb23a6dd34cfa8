/*
 * Exposes a SwipeRefreshLayout root through the ViewBinding interface, with getRoot returning the
 * same object as the typed getRootLayout accessor.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentTask2Binding implements ViewBinding {
  private SwipeRefreshLayout rootView;

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public SwipeRefreshLayout getRootLayout() {
    return rootView;
  }
}
