/*
 * Bare ViewBinding whose single member is a LinearLayout root returned by getRoot; no inflate,
 * bind or constructor is declared.
 */
package com.belnelin.ttqw.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAddAddressBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
