/*
 * Implements ViewBinding with a plain View root that getRoot returns from its private field.
 */
package com.jaltetix.comm_dealer.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class IncludeLine10Binding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
