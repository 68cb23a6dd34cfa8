/*
 * Holds typed references into the item_xianwan_task_reward layout, whose root is a RelativeLayout.
 * The references are two ImageViews, a LinearLayout, two TextViews and a DinTextView. inflate
 * creates the tree without attaching it, adds it to parent only on request, and passes it to bind.
 * bind resolves the six ids in declaration order and only then casts the root and calls the
 * private constructor, so every field is non-null once an instance exists.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

public final class TaskRewardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView finishImage;

  @NonNull
  public final ImageView wxImage;

  @NonNull
  public final LinearLayout finishLayout;

  @NonNull
  public final TextView desText;

  @NonNull
  public final TextView indexText;

  /**
   * Declared as the app's DinTextView, so the view under tv_prize must be that class or a
   * subclass; a plain TextView there makes bind fail with ClassCastException.
   */
  @NonNull
  public final DinTextView prizeText;

  private TaskRewardItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView finishImage,
      @NonNull ImageView wxImage, @NonNull LinearLayout finishLayout, @NonNull TextView desText,
      @NonNull TextView indexText, @NonNull DinTextView prizeText) {
    this.rootView = rootView;
    this.finishImage = finishImage;
    this.wxImage = wxImage;
    this.finishLayout = finishLayout;
    this.desText = desText;
    this.indexText = indexText;
    this.prizeText = prizeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root gets LayoutParams of parent's type, then
    // attaches by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_xianwan_task_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskRewardItemBinding bind(@NonNull View rootView) {
    // The id looked up last names the missing view in the error below.
    int id;
    // The lookups stop at the first absent id. If img_finish and tv_prize were both missing, only
    // img_finish would be named.
    missingId: {
      id = R.id.img_finish;
      ImageView finishImage = rootView.findViewById(id);
      if (finishImage == null) {
        break missingId;
      }

      id = R.id.img_wx;
      ImageView wxImage = rootView.findViewById(id);
      if (wxImage == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout finishLayout = rootView.findViewById(id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView desText = rootView.findViewById(id);
      if (desText == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView indexText = rootView.findViewById(id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      DinTextView prizeText = rootView.findViewById(id);
      if (prizeText == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of another class fails with
      // ClassCastException, not with the missing-view message.
      return new TaskRewardItemBinding((RelativeLayout) rootView, finishImage, wxImage,
          finishLayout, desText, indexText, prizeText);
    }
    // The id left from the failed lookup is resolved to its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
