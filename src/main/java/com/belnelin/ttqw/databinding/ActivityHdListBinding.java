/*
 * Implements ViewBinding with a SwipeRefreshLayout as its root, which getRoot returns from the
 * rootLayout field unchanged.
 */
package com.belnelin.ttqw.databinding;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityHdListBinding implements ViewBinding {
  private SwipeRefreshLayout rootLayout;

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootLayout;
  }
}
