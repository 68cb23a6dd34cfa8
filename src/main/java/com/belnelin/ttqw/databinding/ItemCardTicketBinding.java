/*
 * Presents a LinearLayout root through ViewBinding; getRoot returns the rootView field, with no
 * child views held.
 */
package com.belnelin.ttqw.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCardTicketBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
