/*
 * Binds the item_cpl_game_zhedie layout, a NoDoubleClickLinearLayout root with a SimpleDraweeView
 * and two TextViews, to typed fields. inflate builds the tree and passes its root to bind. bind
 * resolves the three children in order and throws naming the first missing one. Otherwise it
 * builds the binding with the root stored both as rootView and container.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;

public final class GameZhedieItemBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickLinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imgTaskLogo;

  @NonNull
  public final TextView tvTaskPrize;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * Holds the same reference as rootView; bind takes it from the root rather than by ID.
   */
  @NonNull
  public final NoDoubleClickLinearLayout container;

  private GameZhedieItemBinding(@NonNull NoDoubleClickLinearLayout rootView,
      @NonNull SimpleDraweeView imgTaskLogo, @NonNull TextView tvTaskPrize,
      @NonNull TextView tvTaskTitle, @NonNull NoDoubleClickLinearLayout container) {
    this.rootView = rootView;
    this.imgTaskLogo = imgTaskLogo;
    this.tvTaskPrize = tvTaskPrize;
    this.tvTaskTitle = tvTaskTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public NoDoubleClickLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameZhedieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root rather than the parent. Attaching follows
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cpl_game_zhedie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameZhedieItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id first, so a break here leaves the ID of the failed view for the error
    // message.
    missingId: {
      id = R.id.img_task_logo;
      SimpleDraweeView imgTaskLogo = rootView.findViewById(id);
      if (imgTaskLogo == null) {
        break missingId;
      }

      id = R.id.tv_task_prize;
      TextView tvTaskPrize = rootView.findViewById(id);
      if (tvTaskPrize == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. A root of another class throws
      // ClassCastException.
      NoDoubleClickLinearLayout container = (NoDoubleClickLinearLayout) rootView;

      return new GameZhedieItemBinding((NoDoubleClickLinearLayout) rootView, imgTaskLogo,
          tvTaskPrize, tvTaskTitle, container);
    }
    // For example, with tv_task_prize absent, id equals R.id.tv_task_prize, and tv_task_title is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
