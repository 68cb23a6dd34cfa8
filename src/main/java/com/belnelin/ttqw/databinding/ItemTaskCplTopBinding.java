/*
 * Exposes a FrameLayout root through getRoot, the one method ViewBinding requires, and keeps no
 * child view references.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTaskCplTopBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
