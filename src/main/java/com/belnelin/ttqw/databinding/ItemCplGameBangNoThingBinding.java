/*
 * Binds a LinearLayout root that has no child views to look up; inflate builds
 * item_cpl_game_bang_no_thing and bind just wraps the root.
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

public final class ItemCplGameBangNoThingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemCplGameBangNoThingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCplGameBangNoThingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cpl_game_bang_no_thing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCplGameBangNoThingBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; it throws a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ItemCplGameBangNoThingBinding((LinearLayout) rootView);
  }
}
