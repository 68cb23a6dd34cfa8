/*
 * Provides typed references into a section layout: a LinearLayout root holding a day label and a
 * nested LinearLayout, llItems. inflate builds the layout and delegates to bind. bind resolves
 * tv_day and then ll_items by id, and throws with the missing id's name if either lookup returns
 * null.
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

/**
 * Binds item_cpl_game_lingqu_list: one day of the dice game's records, its rows in llItems.
 */
public final class ItemCplGameLingquListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDay;

  /**
   * A plain LinearLayout, so rows appear here only as child views the caller adds. Another
   * binding's inflate with this as parent and attachToParent true adds its row here.
   */
  @NonNull
  public final LinearLayout llItems;

  private ItemCplGameLingquListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay, @NonNull LinearLayout llItems) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.llItems = llItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCplGameLingquListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cpl_game_lingqu_list, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCplGameLingquListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.ll_items;
      LinearLayout llItems = rootView.findViewById(id);
      if (llItems == null) {
        break missingId;
      }

      // Reached only when both children were found; the root cast still throws ClassCastException
      // if the root is not a LinearLayout.
      return new ItemCplGameLingquListBinding((LinearLayout) rootView, tvDay, llItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
