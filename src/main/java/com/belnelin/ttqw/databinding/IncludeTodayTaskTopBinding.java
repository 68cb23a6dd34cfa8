/*
 * Exposes a RelativeLayout as the binding's root through the ViewBinding interface; getRoot simply
 * returns the rootView field.
 */
package com.belnelin.ttqw.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludeTodayTaskTopBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
