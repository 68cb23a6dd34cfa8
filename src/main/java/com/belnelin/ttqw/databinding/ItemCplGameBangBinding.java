/*
 * Binds a LinearLayout root holding nine child views, among them a SimpleDraweeView, a
 * CustomRecyclerView and three DinTextViews, to typed fields. inflate produces the tree from
 * item_cpl_game_bang and passes it to bind. bind finds each child under the root, then stores the
 * root twice: once as the private root and once as the public contentLayout field. Any missing
 * child ends the lookups with a NullPointerException that names its id.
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
import com.belnelin.ttqw.widget.recyclerpager.CustomRecyclerView;

public final class ItemCplGameBangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGuang;

  @NonNull
  public final SimpleDraweeView imgIcon;

  @NonNull
  public final ImageView imgSelect;

  /**
   * Typed as plain View, so the view under ll_pos_bg may be of any class; only its presence is
   * checked.
   */
  @NonNull
  public final View llPosBg;

  @NonNull
  public final CustomRecyclerView rvZhedie;

  @NonNull
  public final DinTextView tvPos;

  @NonNull
  public final DinTextView tvPrize;

  @NonNull
  public final DinTextView tvReward;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * Refers to the same object as the root returned by getRoot, not to a separate child view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private ItemCplGameBangBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGuang,
      @NonNull SimpleDraweeView imgIcon, @NonNull ImageView imgSelect, @NonNull View llPosBg,
      @NonNull CustomRecyclerView rvZhedie, @NonNull DinTextView tvPos,
      @NonNull DinTextView tvPrize, @NonNull DinTextView tvReward, @NonNull TextView tvTaskTitle,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.imgGuang = imgGuang;
    this.imgIcon = imgIcon;
    this.imgSelect = imgSelect;
    this.llPosBg = llPosBg;
    this.rvZhedie = rvZhedie;
    this.tvPos = tvPos;
    this.tvPrize = tvPrize;
    this.tvReward = tvReward;
    this.tvTaskTitle = tvTaskTitle;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCplGameBangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new row rather than the parent; attaching, when
    // asked for, is done by addView on the next lines.
    View root = inflater.inflate(R.layout.item_cpl_game_bang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCplGameBangBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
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

      id = R.id.img_select;
      ImageView imgSelect = rootView.findViewById(id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ll_pos_bg;
      // The View type accepts any widget here, so unlike the typed lookups this one cannot fail
      // with a ClassCastException.
      View llPosBg = rootView.findViewById(id);
      if (llPosBg == null) {
        break missingId;
      }

      id = R.id.rv_zhedie;
      CustomRecyclerView rvZhedie = rootView.findViewById(id);
      if (rvZhedie == null) {
        break missingId;
      }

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

      // No lookup happens for contentLayout: it is the root itself, cast to LinearLayout, so it
      // cannot be missing and adds no case to the failure path.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // All nine child views are non-null by now; the same cast root fills both the root and
      // contentLayout parameters.
      return new ItemCplGameBangBinding((LinearLayout) rootView, imgGuang, imgIcon, imgSelect,
          llPosBg, rvZhedie, tvPos, tvPrize, tvReward, tvTaskTitle, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
