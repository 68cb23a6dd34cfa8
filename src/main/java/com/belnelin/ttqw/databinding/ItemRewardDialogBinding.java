/*
 * Binds the item_reward_dialog layout, whose ConstraintLayout root also serves as containerLayout.
 * bind looks up an ImageView, three TextViews and three plain Views by ID. If any is absent, it
 * stops and throws a NullPointerException naming the first missing ID's resource. inflate always
 * inflates unattached so that bind receives the item root, then attaches it to the parent only
 * when attachToParent is true.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class ItemRewardDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLineView;

  /**
   * Holds the same object as rootView. bind fills it from the root rather than from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView todayTaskText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final View topLineView;

  private ItemRewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLineView, @NonNull ConstraintLayout containerLayout,
      @NonNull View lineView, @NonNull TextView priceText, @NonNull ImageView statusImage,
      @NonNull TextView todayTaskText, @NonNull TextView tipText, @NonNull View topLineView) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.containerLayout = containerLayout;
    this.lineView = lineView;
    this.priceText = priceText;
    this.statusImage = statusImage;
    this.todayTaskText = todayTaskText;
    this.tipText = tipText;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_status;
      ImageView statusImage = rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_today_task;
      TextView todayTaskText = rootView.findViewById(id);
      if (todayTaskText == null) {
        break missingId;
      }

      // The root itself is used as the container, so there is no lookup and no failure path for
      // it. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // The three line views are typed only as View, so any view class under these IDs is
      // accepted.
      id = R.id.view_bottom_line;
      View bottomLineView = rootView.findViewById(id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View topLineView = rootView.findViewById(id);
      if (topLineView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order above. When
      // adding a view, keep both lists aligned, because each of several View and TextView
      // parameters could be swapped without a compile error.
      return new ItemRewardDialogBinding((ConstraintLayout) rootView, bottomLineView,
          containerLayout, lineView, priceText, statusImage, todayTaskText, tipText, topLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
