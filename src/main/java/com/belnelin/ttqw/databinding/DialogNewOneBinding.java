/*
 * Implements ViewBinding over a private RelativeLayout root; getRoot returns whatever that field
 * holds.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogNewOneBinding implements ViewBinding {
  private android.widget.RelativeLayout rootView;

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }
}
