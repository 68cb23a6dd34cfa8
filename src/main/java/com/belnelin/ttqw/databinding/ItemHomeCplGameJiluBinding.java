/*
 * Wraps an already inflated view whose root is a LinearLayout and exposes its icon image, prize
 * text and sort text as typed fields. Because the constructor is private, bind is the only way to
 * create an instance. It looks the children up by id in a fixed order, casts the root and passes
 * the results on, so every field is set once and is non-null.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belnelin.ttqw.R;

public final class ItemHomeCplGameJiluBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final SimpleDraweeView iconImage;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvSort;

  /**
   * Holds the same object as rootLayout, since both come from the one cast of rootView in bind.
   */
  @NonNull
  public final LinearLayout rootContainer;

  private ItemHomeCplGameJiluBinding(@NonNull LinearLayout rootLayout,
      @NonNull SimpleDraweeView iconImage, @NonNull TextView tvPrize, @NonNull TextView tvSort,
      @NonNull LinearLayout rootContainer) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.tvPrize = tvPrize;
    this.tvSort = tvSort;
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
  public static ItemHomeCplGameJiluBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.img_icon;
      // Throws ClassCastException on assignment if the view with img_icon is not a
      // SimpleDraweeView.
      SimpleDraweeView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise a ClassCastException is thrown.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new ItemHomeCplGameJiluBinding((LinearLayout) rootView, iconImage, tvPrize, tvSort,
          rootContainer);
    }
    // For example, if img_icon is found but tv_prize is absent, id is still R.id.tv_prize when the
    // break leaves the block. The message then names tv_prize, and tv_sort is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
