/*
 * Binds a LinearLayout root with a SimpleDraweeView and two TextViews. inflate builds
 * item_cpl_game_banner_task without attaching it, adds it to the parent only on request, and hands
 * the root to bind. bind finds the three views in turn and constructs the binding, or throws a
 * NullPointerException naming the first id not found.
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
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds item_cpl_game_banner_task: a game task offered on the dice game's page.
 */
public final class ItemCplGameBannerTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivFace;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvReward;

  private ItemCplGameBannerTaskBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivFace, @NonNull TextView tvTitle, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.ivFace = ivFace;
    this.tvTitle = tvTitle;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCplGameBannerTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new row itself, which is what bind
    // expects; parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_cpl_game_banner_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCplGameBannerTaskBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing;
    // for example, if only tv_reward is absent, id ends as R.id.tv_reward.
    int id;
    missingId: {
      id = R.id.iv_face;
      SimpleDraweeView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view.
      return new ItemCplGameBannerTaskBinding((LinearLayout) rootView, ivFace, tvTitle, tvReward);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
