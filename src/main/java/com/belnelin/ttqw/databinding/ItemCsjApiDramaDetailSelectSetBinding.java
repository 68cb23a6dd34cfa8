/*
 * Provides typed references for a small LinearLayout cell with a number text and a plain View.
 * inflate builds the cell and hands it to bind. bind first takes the root as container, then
 * requires tv_num and v_select, throwing with the first missing id's name.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class ItemCsjApiDramaDetailSelectSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView num;

  @NonNull
  public final View selectView;

  private ItemCsjApiDramaDetailSelectSetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView num, @NonNull View selectView) {
    this.rootView = rootView;
    this.container = container;
    this.num = num;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCsjApiDramaDetailSelectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_csj_api_drama_detail_select_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCsjApiDramaDetailSelectSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException first. id is still unassigned here, which compiles because no break can
      // happen before it is set.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_num;
      TextView num = (TextView) rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.v_select;
      // Typed as View, so any class declared for v_select satisfies it.
      View selectView = rootView.findViewById(id);
      if (selectView == null) {
        break missingId;
      }

      return new ItemCsjApiDramaDetailSelectSetBinding((LinearLayout) rootView, container, num,
          selectView);
    }
    // Reached only through a break, with id set to tv_num or v_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
