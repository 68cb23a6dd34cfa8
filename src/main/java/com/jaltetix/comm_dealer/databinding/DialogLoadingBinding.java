/*
 * Implements ViewBinding with a RelativeLayout root, which getRoot returns straight from the
 * private rootView field.
 */
package com.jaltetix.comm_dealer.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogLoadingBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
