/*
 * Wraps the item_zhedie_no_data layout, whose root LinearLayout is the only view kept. There are
 * no child fields, so bind does no id lookups and only checks and casts the root.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class DiscountNoDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DiscountNoDataItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountNoDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching the tree, then adds the root only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_zhedie_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountNoDataItemBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard against a null
    // argument before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DiscountNoDataItemBinding((LinearLayout) rootView);
  }
}
