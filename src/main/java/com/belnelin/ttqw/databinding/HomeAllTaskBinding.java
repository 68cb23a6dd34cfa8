/*
 * Binds the home_all_task layout to typed fields: a LinearLayout root holding two SimpleDraweeView
 * images and three TextViews. inflate builds the tree and passes the root to bind. bind checks the
 * five child views by ID in order and throws on the first one missing. The root itself fills both
 * rootView and containerLayout, so those two fields always refer to the same LinearLayout.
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

public final class HomeAllTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView taskLogoView;

  @NonNull
  public final SimpleDraweeView userLogoView;

  @NonNull
  public final TextView prizeText;

  @NonNull
  public final TextView taskNameText;

  @NonNull
  public final TextView userNameText;

  /**
   * Not looked up by ID: bind sets it to the cast root view.
   */
  @NonNull
  public final LinearLayout containerLayout;

  private HomeAllTaskBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView taskLogoView, @NonNull SimpleDraweeView userLogoView,
      @NonNull TextView prizeText, @NonNull TextView taskNameText, @NonNull TextView userNameText,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.taskLogoView = taskLogoView;
    this.userLogoView = userLogoView;
    this.prizeText = prizeText;
    this.taskNameText = taskNameText;
    this.userNameText = userNameText;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate variant here takes a parent. Pass null with false to create an unattached
   * view. A non-null parent is needed whenever attachToParent is true, since addView is called on
   * it.
   */
  @NonNull
  public static HomeAllTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_all_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAllTaskBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the first absent view. For example, with tv_user_name missing, the four
    // earlier lookups pass and the message names tv_user_name.
    missingId: {
      id = R.id.img_task_logo;
      SimpleDraweeView taskLogoView = rootView.findViewById(id);
      if (taskLogoView == null) {
        break missingId;
      }

      id = R.id.img_user_logo;
      SimpleDraweeView userLogoView = rootView.findViewById(id);
      if (userLogoView == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView prizeText = rootView.findViewById(id);
      if (prizeText == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView taskNameText = rootView.findViewById(id);
      if (taskNameText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new HomeAllTaskBinding((LinearLayout) rootView, taskLogoView, userLogoView, prizeText,
          taskNameText, userNameText, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
