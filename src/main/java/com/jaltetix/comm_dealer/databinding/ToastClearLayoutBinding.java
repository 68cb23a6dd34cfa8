/*
 * Implements ViewBinding with a LinearLayout root, which getRoot returns from the private rootView
 * field.
 */
package com.jaltetix.comm_dealer.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ToastClearLayoutBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
