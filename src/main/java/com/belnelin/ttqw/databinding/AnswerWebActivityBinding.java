/*
 * Implements ViewBinding with a LinearLayout root field, which getRoot returns as is.
 */
package com.belnelin.ttqw.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class AnswerWebActivityBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
