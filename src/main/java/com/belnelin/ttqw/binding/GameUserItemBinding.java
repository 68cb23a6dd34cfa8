/*
 * Binds the item_cpl_game_user layout, rooted in a plain LinearLayout, to typed fields for two
 * ImageViews, a SimpleDraweeView, three DinTextViews and a TextView. inflate creates the tree and
 * optionally attaches it, then hands the root to bind. bind looks up the seven children in a fixed
 * order and either constructs the binding or throws naming the first missing ID. The container
 * field is the root itself.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

public final class GameUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGo;

  @NonNull
  public final ImageView imgGuang;

  @NonNull
  public final SimpleDraweeView imgIcon;

  @NonNull
  public final DinTextView tvPos;

  @NonNull
  public final DinTextView tvPrize;

  @NonNull
  public final DinTextView tvReward;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * Same object as rootView, assigned from the root in bind rather than found by ID.
   */
  @NonNull
  public final LinearLayout container;

  private GameUserItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGo,
      @NonNull ImageView imgGuang, @NonNull SimpleDraweeView imgIcon, @NonNull DinTextView tvPos,
      @NonNull DinTextView tvPrize, @NonNull DinTextView tvReward,
      @NonNull TextView tvTaskTitle, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.imgGo = imgGo;
    this.imgGuang = imgGuang;
    this.imgIcon = imgIcon;
    this.tvPos = tvPos;
    this.tvPrize = tvPrize;
    this.tvReward = tvReward;
    this.tvTaskTitle = tvTaskTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root for bind. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_cpl_game_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameUserItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any break leaves the block before the constructor, with id holding the ID of the child not
    // found.
    missingId: {
      id = R.id.img_go;
      ImageView imgGo = rootView.findViewById(id);
      if (imgGo == null) {
        break missingId;
      }

      id = R.id.img_guang;
      ImageView imgGuang = rootView.findViewById(id);
      if (imgGuang == null) {
        break missingId;
      }

      id = R.id.img_icon;
      SimpleDraweeView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      // tv_pos, tv_prize and tv_reward are each cast to DinTextView. A plain TextView under one of
      // these IDs throws ClassCastException instead of the missing-view exception.
      id = R.id.tv_pos;
      DinTextView tvPos = rootView.findViewById(id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      DinTextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      DinTextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all seven children
      // were found.
      LinearLayout container = (LinearLayout) rootView;

      return new GameUserItemBinding((LinearLayout) rootView, imgGo, imgGuang, imgIcon, tvPos,
          tvPrize, tvReward, tvTaskTitle, container);
    }
    // For example, if img_guang is absent, id equals R.id.img_guang, because img_go passed and the
    // break came on the second lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
