package com.belnelin.ttqw.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding over a RelativeLayout, with no child fields or lookups.
 */
public final class IncludeNew3dayDialogBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
