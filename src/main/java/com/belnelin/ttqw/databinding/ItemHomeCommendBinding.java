/*
 * Binds item_home_commend to six typed views under a LinearLayout root: descText, iconImage,
 * prizeText, titleText and typeText found by ID, plus rootContainer, which is the root itself.
 * inflate creates the tree and hands it to bind; bind returns the holder only when every lookup
 * succeeds and otherwise throws a NullPointerException naming the first missing ID.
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

public final class ItemHomeCommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView prizeText;

  /**
   * Same object as rootView and as what getRoot() and getRootLayout() return; it is public while
   * rootView is private.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeText;

  private ItemHomeCommendBinding(@NonNull LinearLayout rootView, @NonNull TextView descText,
      @NonNull ImageView iconImage, @NonNull TextView prizeText,
      @NonNull LinearLayout rootContainer, @NonNull TextView titleText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.descText = descText;
    this.iconImage = iconImage;
    this.prizeText = prizeText;
    this.rootContainer = rootContainer;
    this.titleText = titleText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation; attachToParent true adds the root
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_commend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCommendBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup so that after a break it holds the failing ID, e.g.
    // R.id.type_text when only the last view is absent.
    int id;
    missingId: {
      id = R.id.desc_text;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.prize_text;
      TextView prizeText = rootView.findViewById(id);
      if (prizeText == null) {
        break missingId;
      }

      // rootContainer needs no lookup; the cast sits between lookups, so a non-LinearLayout root
      // throws ClassCastException only after desc_text, icon_image and prize_text were found.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      return new ItemHomeCommendBinding((LinearLayout) rootView, descText, iconImage, prizeText,
          rootContainer, titleText, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
