/*
 * Wraps a layout with no child views to resolve: its LinearLayoutCompat root is both rootView and
 * container. inflate builds the layout and bind only casts the root, so a bind fails only for a
 * null root or a root of another type.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class ItemCsjApiDramaHistoryMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  private ItemCsjApiDramaHistoryMoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCsjApiDramaHistoryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_csj_api_drama_history_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCsjApiDramaHistoryMoreBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this is the only null guard: a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    LinearLayoutCompat container = (LinearLayoutCompat) rootView;

    return new ItemCsjApiDramaHistoryMoreBinding((LinearLayoutCompat) rootView, container);
  }
}
