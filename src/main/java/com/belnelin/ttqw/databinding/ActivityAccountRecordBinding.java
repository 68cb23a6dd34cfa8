/*
 * Bare ViewBinding with just a LinearLayout root behind getRoot; the class declares no
 * constructor, inflate or bind method.
 */
package com.belnelin.ttqw.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAccountRecordBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
