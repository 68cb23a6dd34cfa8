/*
 * Gives typed access to the views of the item_home_config layout, so callers can use its image,
 * time row, time text and title without looking them up. inflate builds the tree from that layout
 * and passes it to bind. bind, which can also wrap a view inflated elsewhere, finds each required
 * child by id, casts the root and hands everything to the private constructor. Every field is set
 * once there and is final afterwards.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.belnelin.ttqw.R;

public final class ItemHomeConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the same LinearLayout instance as rootLayout, because bind passes the cast rootView for
   * both arguments.
   */
  @NonNull
  public final LinearLayout rootContainer;

  private ItemHomeConfigBinding(@NonNull LinearLayout rootLayout, @NonNull SimpleDraweeView image,
      @NonNull LinearLayout llTime, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull LinearLayout rootContainer) {
    this.rootLayout = rootLayout;
    this.image = image;
    this.llTime = llTime;
    this.tvTime = tvTime;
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
  public static ItemHomeConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The addView below attaches it only when asked, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.item_home_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeConfigBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.img;
      // findViewById is generic, so if the XML declares a different class for img, this assignment
      // throws ClassCastException instead of returning null.
      SimpleDraweeView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, so changing the root
      // type in XML also means changing this class.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new ItemHomeConfigBinding((LinearLayout) rootView, image, llTime, tvTime, tvTitle,
          rootContainer);
    }
    // Reached only through a break, so id still holds the first missing view's id. For example, if
    // tv_time and tv_title are both absent, only tv_time is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
