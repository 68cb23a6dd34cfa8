/*
 * Gives typed access to the item_home_zhedie layout: a task logo, a task prize text and a task
 * title under a LinearLayout root. inflate builds the view tree from that layout and delegates to
 * bind. bind finds img_task_logo, then tv_task_prize, then tv_task_title, casts the root and
 * passes all four to the private constructor. Each field is set once there and is final
 * afterwards.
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

public final class ItemHomeZhedieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Bound to img_task_logo. The XML must declare a SimpleDraweeView there, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView taskLogo;

  @NonNull
  public final TextView taskPrize;

  @NonNull
  public final TextView taskTitle;

  /**
   * The same LinearLayout as rootLayout.
   */
  @NonNull
  public final LinearLayout rootContainer;

  private ItemHomeZhedieBinding(@NonNull LinearLayout rootLayout,
      @NonNull SimpleDraweeView taskLogo, @NonNull TextView taskPrize,
      @NonNull TextView taskTitle, @NonNull LinearLayout rootContainer) {
    this.rootLayout = rootLayout;
    this.taskLogo = taskLogo;
    this.taskPrize = taskPrize;
    this.taskTitle = taskTitle;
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
  public static ItemHomeZhedieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives bind the layout root. addView then attaches it to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_zhedie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeZhedieBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.img_task_logo;
      SimpleDraweeView taskLogo = rootView.findViewById(id);
      if (taskLogo == null) {
        break missingId;
      }

      // Checked after the logo, so a missing logo is reported even if this view is also absent.
      id = R.id.tv_task_prize;
      TextView taskPrize = rootView.findViewById(id);
      if (taskPrize == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView taskTitle = rootView.findViewById(id);
      if (taskTitle == null) {
        break missingId;
      }

      // ClassCastException here means the layout root is not a LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new ItemHomeZhedieBinding((LinearLayout) rootView, taskLogo, taskPrize, taskTitle,
          rootContainer);
    }
    // id is the last id assigned before the break. For example, if only tv_task_title is missing,
    // the message names tv_task_title after the first two lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
