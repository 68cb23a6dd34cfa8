/*
 * Implements ViewBinding with a RelativeLayout root, handing back the rootLayout field from
 * getRoot and nothing else.
 */
package com.belnelin.ttqw.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityDetailUploadOnestepV1Binding implements ViewBinding {
  private RelativeLayout rootLayout;

  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
