/*
 * Binds an item_shanhu_list row: an ADContainer, an image, a NoDoubleClickTextView and three text
 * views, all held next to the root LinearLayout. inflate produces the tree and delegates to bind,
 * and bind does the one pass of id lookups that fills every field. Keeping the returned binding
 * lets later code reach the six children without searching the tree again.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tz.sdk.core.ui.ADContainer;
import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;

public final class ItemShanhuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ADContainer adContainer;

  @NonNull
  public final SimpleDraweeView face;

  /**
   * Declared with its own widget type rather than TextView, so the tv_btn view in the layout has
   * to be that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoDoubleClickTextView button;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  private ItemShanhuListBinding(@NonNull LinearLayout rootView,
      @NonNull ADContainer adContainer, @NonNull SimpleDraweeView face,
      @NonNull NoDoubleClickTextView button, @NonNull TextView left, @NonNull TextView title,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.face = face;
    this.button = button;
    this.left = left;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShanhuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shanhu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShanhuListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ad_container;
      // findViewById is generic, so each assignment casts the found view to the local's type. A
      // view with the right id but another class fails here with ClassCastException rather than
      // with the NullPointerException below.
      ADContainer adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_face;
      SimpleDraweeView face = rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      NoDoubleClickTextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top element must be a LinearLayout.
      return new ItemShanhuListBinding((LinearLayout) rootView, adContainer, face, button, left,
          title, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
