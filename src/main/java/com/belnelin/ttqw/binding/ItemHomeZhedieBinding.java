/*
 * Wraps one inflated item_home_zhedie row and exposes its image view, two text views and root
 * layout as typed fields. Callers either call inflate, which builds the view tree and then passes
 * it to bind, or call bind directly on a tree they already hold. bind looks up every child once,
 * so later code reads fields instead of searching the tree again.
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
import com.belnelin.ttqw.R;

public final class ItemHomeZhedieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView logo;

  @NonNull
  public final TextView prize;

  @NonNull
  public final TextView title;

  /**
   * Holds the same object as rootView, so it is the root LinearLayout under a second name, not a
   * child of it.
   */
  @NonNull
  public final LinearLayout container;

  private ItemHomeZhedieBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView logo,
      @NonNull TextView prize, @NonNull TextView title, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.logo = logo;
    this.prize = prize;
    this.title = title;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeZhedieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false stops it from
    // attaching. Attachment happens below only on request, and a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.item_home_zhedie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeZhedieBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_task_logo;
      SimpleDraweeView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_task_prize;
      TextView prize = rootView.findViewById(id);
      if (prize == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      return new ItemHomeZhedieBinding((LinearLayout) rootView, logo, prize, title, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
