/*
 * Binds a row layout whose root is a NoDoubleClickLinearLayout showing a logo image, a prize text
 * and a title text. inflate inflates item_cpl_game_zhedie and delegates to bind. bind resolves
 * img_task_logo, tv_task_prize and tv_task_title in that order, then wraps the root, so an
 * instance exists only when all three children are present. The root is exposed both through
 * getRoot and through container.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.belnelin.ttqw.R;

public final class ItemCplGameZhedieBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickLinearLayout rootView;

  @NonNull
  public final SimpleDraweeView logo;

  @NonNull
  public final TextView prize;

  @NonNull
  public final TextView title;

  /**
   * Same reference as rootView; it is public, while rootView is reachable only through getRoot.
   */
  @NonNull
  public final NoDoubleClickLinearLayout container;

  private ItemCplGameZhedieBinding(@NonNull NoDoubleClickLinearLayout rootView,
      @NonNull SimpleDraweeView logo, @NonNull TextView prize, @NonNull TextView title,
      @NonNull NoDoubleClickLinearLayout container) {
    this.rootView = rootView;
    this.logo = logo;
    this.prize = prize;
    this.title = title;
    this.container = container;
  }

  @Override
  @NonNull
  public NoDoubleClickLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCplGameZhedieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cpl_game_zhedie, parent, false);
    // attachToParent true with a null parent throws at the addView below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCplGameZhedieBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // findViewById searches only the subtree under rootView. tv_task_title also appears in the
    // user row binding, but each bind resolves it only among its own root's children.
    missingId: {
      id = R.id.img_task_logo;
      SimpleDraweeView logo = (SimpleDraweeView) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_task_prize;
      TextView prize = (TextView) rootView.findViewById(id);
      if (prize == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Cast after the lookups: a root of another type throws ClassCastException once all three
      // children are found.
      NoDoubleClickLinearLayout container = (NoDoubleClickLinearLayout) rootView;

      return new ItemCplGameZhedieBinding((NoDoubleClickLinearLayout) rootView, logo, prize, title,
          container);
    }
    // Reports the id from the last assignment before the break, such as tv_task_prize if that
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
