/*
 * Binds item_total_disciple_search, a LinearLayout root holding one SearchInviteView with id siv.
 * inflate inflates the layout, adds it to parent only when asked, and defers to bind. bind finds
 * siv under the root, throws a NullPointerException naming the id when it is absent, and otherwise
 * builds the binding from the root and siv.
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
import com.belnelin.ttqw.activity.disciple.SearchInviteView;

public final class ItemTotalDiscipleSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchInviteView siv;

  private ItemTotalDiscipleSearchBinding(@NonNull LinearLayout rootView,
      @NonNull SearchInviteView siv) {
    this.rootView = rootView;
    this.siv = siv;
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
  public static ItemTotalDiscipleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToParent true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.item_total_disciple_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotalDiscipleSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches the root and its descendants; a view found under siv that is not a
      // SearchInviteView throws ClassCastException at this assignment rather than the missing-view
      // error.
      id = R.id.siv;
      SearchInviteView siv = rootView.findViewById(id);
      if (siv == null) {
        break missingId;
      }

      return new ItemTotalDiscipleSearchBinding((LinearLayout) rootView, siv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
