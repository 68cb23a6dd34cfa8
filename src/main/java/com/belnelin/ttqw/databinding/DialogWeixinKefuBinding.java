/*
 * Implements ViewBinding with a RelativeLayout root, which getRoot hands back directly from the
 * rootView field.
 */
package com.belnelin.ttqw.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogWeixinKefuBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
