/*
 * Holds a CoordinatorLayout root and returns it from getRoot, the only method the ViewBinding
 * interface requires; no child views are bound.
 */
package com.belnelin.ttqw.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityTaskGonglueBinding implements ViewBinding {
  @NonNull
  private CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
