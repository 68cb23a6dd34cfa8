/*
 * Exposes a ConstraintLayout as the binding's root through ViewBinding; getRoot returns the
 * rootView field, and no child views are kept.
 */
package com.belnelin.ttqw.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemArticleRedEnvelopBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
