/*
 * Gives typed access to a row layout with a LinearLayout root and three text views for a title, a
 * time and a reward. inflate creates the row under an optional parent and passes it to bind. bind
 * checks for tv_title, tv_time and tv_reward in that order and builds the instance only when all
 * three are found. Callers set the row's text through the public fields, and the class keeps no
 * other state.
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

import com.belnelin.ttqw.R;

/**
 * Binds item_cpl_game_lingqu_item: one throw of the dice game's records.
 */
public final class ItemCplGameLingquItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvReward;

  private ItemCplGameLingquItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvTime, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCplGameLingquItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cpl_game_lingqu_item, parent, false);
    // parent must be non-null here; the inflate call above passes false, so it only borrows the
    // parent for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCplGameLingquItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so the exception names the first absent id. If tv_time and
    // tv_reward are both absent, the message names tv_time.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass. A root of another type with
      // all children present fails with ClassCastException, not the missing-view message.
      return new ItemCplGameLingquItemBinding((LinearLayout) rootView, tvTitle, tvTime, tvReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
