/*
 * Exposes a LinearLayout field as this binding's root through getRoot.
 */
package com.belnelin.ttqw.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityCashRecordBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
