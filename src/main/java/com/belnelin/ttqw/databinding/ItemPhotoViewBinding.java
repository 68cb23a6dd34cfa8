/*
 * Binding class whose getRoot returns the RelativeLayout held in its rootView field. Unlike its
 * neighbours, the root is not a LinearLayout.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemPhotoViewBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
