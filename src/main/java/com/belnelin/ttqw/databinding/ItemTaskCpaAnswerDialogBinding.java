/*
 * Binds a dialog item whose root is a ConstraintLayout holding a status image, three text views
 * and three plain views. Callers either inflate the layout, optionally adding it to a parent, or
 * pass an existing view to bind. bind looks up each child by ID in order and throws for the first
 * one missing. It stores the root twice, once as the private root and once as rootView1. getRoot
 * returns the private one.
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

public final class ItemTaskCpaAnswerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTodayTask;

  /**
   * Not looked up by ID: bind sets it by casting the root, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView1;

  /**
   * The three line fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTopLine;

  private ItemTaskCpaAnswerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatus, @NonNull TextView tvPrice, @NonNull TextView tvTip,
      @NonNull TextView tvTodayTask, @NonNull ConstraintLayout rootView1,
      @NonNull View viewBottomLine, @NonNull View viewLine, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvPrice = tvPrice;
    this.tvTip = tvTip;
    this.tvTodayTask = tvTodayTask;
    this.rootView1 = rootView1;
    this.viewBottomLine = viewBottomLine;
    this.viewLine = viewLine;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCpaAnswerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToParent false so the parent's layout params are applied without
    // adding the view yet. For example, parent null with attachToParent false gives a detached
    // view with no parent params.
    View root = inflater.inflate(R.layout.item_task_cpa_answer_dialog, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding goes through the same checks as a direct bind call, so a layout missing a child ID
    // fails here too.
    return bind(root);
  }

  @NonNull
  public static ItemTaskCpaAnswerDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and that order decides which ID the exception names when
      // several are absent.
      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_today_task;
      TextView tvTodayTask = rootView.findViewById(id);
      if (tvTodayTask == null) {
        break missingId;
      }

      // Placed between lookups, this cast throws ClassCastException at once if the root is not a
      // ConstraintLayout, before the three line views are searched.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = rootView.findViewById(id);
      if (viewTopLine == null) {
        break missingId;
      }

      // The root is cast again here; by this point the earlier cast has already confirmed it is a
      // ConstraintLayout.
      return new ItemTaskCpaAnswerDialogBinding((ConstraintLayout) rootView, ivStatus, tvPrice,
          tvTip, tvTodayTask, rootView1, viewBottomLine, viewLine, viewTopLine);
    }
    // id still holds the ID whose lookup returned null, because each step assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
