/*
 * Implements the view binding contract for a dialog by handing its RelativeLayout field back from
 * getRoot.
 */
package com.belnelin.ttqw.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogNoDouBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
