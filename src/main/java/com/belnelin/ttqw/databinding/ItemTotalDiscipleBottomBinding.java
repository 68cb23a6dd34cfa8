/*
 * Binds item_total_disciple_bottom, whose only bound view is its LinearLayout root. inflate
 * creates that view and passes it to bind, which checks it for null and wraps it; getRoot and
 * getRootView both return it.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

import java.util.Objects;

public final class ItemTotalDiscipleBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTotalDiscipleBottomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemTotalDiscipleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_total_disciple_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotalDiscipleBottomBinding bind(@NonNull View rootView) {
    // With no child views to look up, this is the only check: a null root throws
    // NullPointerException with the message rootView, and the cast after it throws
    // ClassCastException if the root is not a LinearLayout.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemTotalDiscipleBottomBinding((LinearLayout) rootView);
  }
}
