/*
 * Binds the reward_confirm layout: a LinearLayout root holding two Buttons (actionButton and
 * dismissButton) and a prize TextView. inflate produces the tree, and bind resolves and
 * null-checks the three children before exposing them as final fields.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class RewardConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final TextView prize;

  /**
   * Private, so instances exist only after bind has confirmed that all three children are present.
   */
  private RewardConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull Button dismissButton, @NonNull TextView prize) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.dismissButton = dismissButton;
    this.prize = prize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * An extra accessor that returns the same LinearLayout as getRoot.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Passing no parent means the root's layout_ attributes are not turned into layout params until
   * the view is added to a container.
   */
  @NonNull
  public static RewardConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the returned view is the dialog's own root; attachToParent
    // true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.reward_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardConfirmBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that came back null; if only
    // prize is missing, both buttons resolve and the message names prize.
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      Button dismissButton = rootView.findViewById(id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.prize;
      TextView prize = rootView.findViewById(id);
      if (prize == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of reward_confirm is not a LinearLayout,
      // even though all three children were found.
      return new RewardConfirmBinding((LinearLayout) rootView, actionButton, dismissButton, prize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
