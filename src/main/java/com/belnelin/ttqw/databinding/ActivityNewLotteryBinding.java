/*
 * Returns its private FrameLayout field from getRoot, the one method ViewBinding requires.
 */
package com.belnelin.ttqw.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityNewLotteryBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
