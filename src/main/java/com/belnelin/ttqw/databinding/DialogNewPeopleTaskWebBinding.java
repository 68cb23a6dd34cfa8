/*
 * Implements ViewBinding over a private LinearLayout root; getRoot returns whatever value that
 * field holds.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogNewPeopleTaskWebBinding implements ViewBinding {
  private android.widget.LinearLayout rootView;

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }
}
