/*
 * Keeps a RelativeLayout root and returns it from getRoot for the ViewBinding interface.
 */
package com.belnelin.ttqw.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogSignCardBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
