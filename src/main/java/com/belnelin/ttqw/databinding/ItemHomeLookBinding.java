/*
 * Gives typed access to the item_home_look layout: an icon image and a title text under a
 * LinearLayout root. inflate builds the tree from that layout and passes it to bind. bind looks up
 * img_icon and then tv_title, casts the root and builds the binding through the private
 * constructor, so the fields are set once and are final afterwards.
 */
package com.belnelin.ttqw.databinding;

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

public final class ItemHomeLookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView tvTitle;

  /**
   * The same LinearLayout as rootLayout, since bind passes the cast rootView in both places.
   */
  @NonNull
  public final LinearLayout rootContainer;

  private ItemHomeLookBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconImage,
      @NonNull TextView tvTitle, @NonNull LinearLayout rootContainer) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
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
  public static ItemHomeLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root itself. Attaching to parent is then
    // done by addView, and only on request.
    View root = inflater.inflate(R.layout.item_home_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLookBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.img_icon;
      // Here the icon is a plain ImageView, so any ImageView subclass declared at img_icon is
      // accepted.
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new ItemHomeLookBinding((LinearLayout) rootView, iconImage, tvTitle, rootContainer);
    }
    // If img_icon exists but tv_title does not, id is R.id.tv_title here, and the exception
    // message contains that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
