/*
 * Implements ViewBinding with a RelativeLayout root type; getRoot returns the rootView field
 * unchanged.
 */
package com.belnelin.ttqw.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityXwAdListBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
