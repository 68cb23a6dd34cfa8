/*
 * Holds a SwipeRefreshLayout as the root of a view binding, and getRoot returns that stored field
 * unchanged.
 */
package com.belnelin.ttqw.databinding;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentTotalRewardBinding implements ViewBinding {
  private SwipeRefreshLayout rootView;

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
