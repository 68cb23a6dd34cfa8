/*
 * Wraps a LinearLayout root together with its tv_name TextView and tv_price DinTextView. The
 * static bind finds both children under a given root and passes them to the private constructor,
 * so every instance holds resolved views. getRoot delegates to getRootLayout for the typed root.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

public final class TaskTopCpaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final DinTextView priceView;

  private TaskTopCpaBinding(@NonNull LinearLayout rootView, @NonNull TextView nameView,
      @NonNull DinTextView priceView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static TaskTopCpaBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its resource name.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if tv_name exists but tv_price does not, tv_price is reported.
    missingId: {
      id = R.id.tv_name;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      DinTextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new TaskTopCpaBinding((LinearLayout) rootView, nameView, priceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
