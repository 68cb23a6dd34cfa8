/*
 * Keeps a ConstraintLayout root and returns it from getRoot to satisfy the ViewBinding interface.
 */
package com.belnelin.ttqw.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogShanhuDownloadBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
