/*
 * Exposes its LinearLayout field as the root view required by the ViewBinding interface.
 */
package com.belnelin.ttqw.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class BookreadWebActivityBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
