/*
 * Binds the invite_reward layout: a LinearLayout root holding a cancel Button and a reward
 * ImageView, each found by id and checked for null before the binding is built. inflate builds the
 * view tree and passes its root to bind, and only bind decides whether binding succeeds or fails.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class InviteRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView rewardImage;

  private InviteRewardBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull ImageView rewardImage) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.rewardImage = rewardImage;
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
  public static InviteRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout's own root, which bind can
    // then cast to LinearLayout. Here parent only supplies layout params.
    View root = inflater.inflate(R.layout.invite_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteRewardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the missing view for
    // the message below.
    int id;
    missingId: {
      // cancel_button is checked before reward_image, so if both are missing only cancel_button is
      // named in the exception.
      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.reward_image;
      ImageView rewardImage = rootView.findViewById(id);
      if (rewardImage == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even though
      // both children were found.
      return new InviteRewardBinding((LinearLayout) rootView, cancelButton, rewardImage);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
