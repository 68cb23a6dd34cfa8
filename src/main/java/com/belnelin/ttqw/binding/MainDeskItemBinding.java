/*
 * Binds the main_desk_item layout: a LinearLayout root with five required descendants, clickView
 * and countdownView (LinearLayouts), countdownText and titleText (TextViews), and logo (an
 * ImageView). The inflate overloads build the tree and pass its root to bind. bind finds each
 * child by id in a fixed order and returns a binding only when all five are present; otherwise it
 * throws a NullPointerException naming the first missing id. The fields are final and are set once
 * by the private constructor.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class MainDeskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickView;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final LinearLayout countdownView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so the only way to get an instance is through bind, after every child has passed its
   * null check.
   */
  private MainDeskItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clickView,
      @NonNull TextView countdownText, @NonNull LinearLayout countdownView, @NonNull ImageView logo,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.countdownText = countdownText;
    this.countdownView = countdownView;
    this.logo = logo;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no layout params until a
   * container adds it.
   */
  @NonNull
  public static MainDeskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDeskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so root stays the item's own
    // LinearLayout; asking the inflater to attach would return parent, and bind would then search
    // and cast the container.
    View root = inflater.inflate(R.layout.main_desk_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDeskItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path can report which id came back null.
    int id;
    missingId: {
      id = R.id.click_view;
      LinearLayout clickView = rootView.findViewById(id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = rootView.findViewById(id);
      if (countdownText == null) {
        break missingId;
      }

      // countdown_view and countdown_text are looked up separately; both must be present, even
      // though they sit next to each other in the lookup order.
      id = R.id.countdown_view;
      LinearLayout countdownView = rootView.findViewById(id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // All five children are non-null here. The cast still fails with ClassCastException if the
      // item root is not a LinearLayout.
      return new MainDeskItemBinding((LinearLayout) rootView, clickView, countdownText,
          countdownView, logo, titleText);
    }
    // Example: if only logo is missing, click_view, countdown_text and countdown_view resolve, id
    // stays R.id.logo, and the message ends with that resource's package:id/logo name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
