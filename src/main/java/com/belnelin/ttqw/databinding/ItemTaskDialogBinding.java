/*
 * Exposes a root typed as NoDoubleClickRelativeLayout through getRoot, so callers get that class
 * directly instead of a plain View. It keeps no child view references.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickRelativeLayout;

public final class ItemTaskDialogBinding implements ViewBinding {
  @NonNull
  private NoDoubleClickRelativeLayout rootView;

  @Override
  @NonNull
  public NoDoubleClickRelativeLayout getRoot() {
    return rootView;
  }
}
