/*
 * Gives typed access to the item_home_nomore layout, which holds a description text and a title
 * text under a LinearLayout root. inflate builds the view tree from that layout and delegates to
 * bind. bind checks tv_des first and then tv_title, casts the root, and passes the views to the
 * private constructor. The fields are final, so one instance always refers to the same views.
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

public final class ItemHomeNomoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * The same object as rootLayout.
   */
  @NonNull
  public final LinearLayout rootContainer;

  private ItemHomeNomoreBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tvDes,
      @NonNull TextView tvTitle, @NonNull LinearLayout rootContainer) {
    this.rootLayout = rootLayout;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.rootContainer = rootContainer;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemHomeNomoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent.
    // Attaching is left to the addView call that follows.
    View root = inflater.inflate(R.layout.item_home_nomore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNomoreBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // tv_des is checked before tv_title, so when both are missing the error names tv_des.
      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException here means the layout's root is no longer a LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new ItemHomeNomoreBinding((LinearLayout) rootView, tvDes, tvTitle, rootContainer);
    }
    // getResourceName turns the failing numeric id back into its resource name for the message,
    // for example the full name of tv_title when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
