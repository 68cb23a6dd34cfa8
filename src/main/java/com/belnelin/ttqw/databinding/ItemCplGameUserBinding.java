/*
 * Holds typed references to a row layout with a LinearLayout root, three images and four text
 * views, three of them DinTextView. inflate creates the row and passes it to bind, which looks up
 * seven children by id in a fixed order. bind constructs the binding only when every lookup
 * succeeds and reuses the root as the container field. Field names differ from their ids:
 * glowImage comes from img_guang and goIcon from img_go, so trace any layout change through bind
 * rather than by field name.
 */
package com.belnelin.ttqw.databinding;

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

public final class ItemCplGameUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goIcon;

  @NonNull
  public final ImageView glowImage;

  @NonNull
  public final SimpleDraweeView icon;

  /**
   * Typed as DinTextView, so the layout must declare that class (or a subclass) for tv_pos,
   * tv_prize and tv_reward, or the casts in bind fail.
   */
  @NonNull
  public final DinTextView pos;

  @NonNull
  public final DinTextView prize;

  @NonNull
  public final DinTextView reward;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final LinearLayout container;

  private ItemCplGameUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView goIcon,
      @NonNull ImageView glowImage, @NonNull SimpleDraweeView icon, @NonNull DinTextView pos,
      @NonNull DinTextView prize, @NonNull DinTextView reward, @NonNull TextView taskTitle,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.goIcon = goIcon;
    this.glowImage = glowImage;
    this.icon = icon;
    this.pos = pos;
    this.prize = prize;
    this.reward = reward;
    this.taskTitle = taskTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCplGameUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cpl_game_user, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCplGameUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With seven required lookups, the exception names only the first absent one. If img_icon and
    // tv_task_title are both missing, only img_icon is reported, and the next missing id shows up
    // on a later bind.
    missingId: {
      id = R.id.img_go;
      ImageView goIcon = (ImageView) rootView.findViewById(id);
      if (goIcon == null) {
        break missingId;
      }

      id = R.id.img_guang;
      ImageView glowImage = (ImageView) rootView.findViewById(id);
      if (glowImage == null) {
        break missingId;
      }

      id = R.id.img_icon;
      SimpleDraweeView icon = (SimpleDraweeView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      // If tv_pos exists but is a plain TextView, this cast throws ClassCastException rather than
      // the missing-view error.
      DinTextView pos = (DinTextView) rootView.findViewById(id);
      if (pos == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      DinTextView prize = (DinTextView) rootView.findViewById(id);
      if (prize == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      DinTextView reward = (DinTextView) rootView.findViewById(id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      // tv_task_title is read as a plain TextView, so unlike the three fields above, any TextView
      // subclass in the layout satisfies it.
      TextView taskTitle = (TextView) rootView.findViewById(id);
      if (taskTitle == null) {
        break missingId;
      }

      // No lookup here: the container is the root itself, so the root must be a LinearLayout or
      // this cast fails.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemCplGameUserBinding((LinearLayout) rootView, goIcon, glowImage, icon, pos,
          prize, reward, taskTitle, container);
    }
    // Every break above sets id first, so the name reported is always the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
