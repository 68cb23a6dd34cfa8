/*
 * Implements ViewBinding over a FrameLayout root; getRoot returns the private rootView field.
 */
package com.jaltetix.comm_dealer.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogBaseBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
