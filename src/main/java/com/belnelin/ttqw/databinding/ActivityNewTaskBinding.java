/*
 * Holds a RelativeLayout field and returns it from getRoot to satisfy the ViewBinding interface.
 */
package com.belnelin.ttqw.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityNewTaskBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

}
