/*
 * Wraps an existing LinearLayout and its TextView found by R.id.tv_card. Only bind is offered, so
 * the caller must supply a view already inflated elsewhere.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class IncludeCardMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardText;

  private IncludeCardMoneyBinding(@NonNull LinearLayout rootView, @NonNull TextView cardText) {
    this.rootView = rootView;
    this.cardText = cardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCardMoneyBinding bind(@NonNull View rootView) {
    // If tv_card is absent, id stays R.id.tv_card and the exception message ends with that ID's
    // resource name. A root that is not a LinearLayout fails at the cast instead.
    int id;
    missingId: {
      id = R.id.tv_card;
      TextView cardText = rootView.findViewById(id);
      if (cardText == null) {
        break missingId;
      }

      return new IncludeCardMoneyBinding((LinearLayout) rootView, cardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
