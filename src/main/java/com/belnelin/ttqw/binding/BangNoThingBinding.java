/*
 * Wraps the LinearLayout inflated from item_cpl_game_bang_no_thing behind the ViewBinding
 * interface. The layout exposes no child views, so inflate only builds the tree and optionally
 * attaches it, and bind only checks and casts the root.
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

public final class BangNoThingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BangNoThingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BangNoThingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's root rather than the parent, while
    // still using the parent's layout params. Attaching happens below, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cpl_game_bang_no_thing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BangNoThingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new BangNoThingBinding((LinearLayout) rootView);
  }
}
