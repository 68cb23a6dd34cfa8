/*
 * Exposes a NoDoubleClickLinearLayout from the comm_dealer widget package as this binding's root,
 * through both getRootLayout and the ViewBinding getRoot method.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;

public final class ItemHomeInvitePollBinding implements ViewBinding {
  @NonNull
  private NoDoubleClickLinearLayout rootLayout;

  @NonNull
  public NoDoubleClickLinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
