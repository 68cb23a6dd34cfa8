/*
 * Binding class whose getRoot returns the LinearLayout held in its rootView field. It keeps no
 * references to child views.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemNewYearBannerTaskBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
