/*
 * Gives typed access to the three TextViews of the item_xianwan_task_paiming layout, whose root is
 * a LinearLayout. inflate builds the tree unattached, adds it to the parent only on request, and
 * then calls bind. bind finds tv_mingci, tv_reward and tv_zhanghao in that order and builds the
 * instance only if all three exist.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class TaskRankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mingciText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView zhanghaoText;

  private TaskRankItemBinding(@NonNull LinearLayout rootView, @NonNull TextView mingciText,
      @NonNull TextView rewardText, @NonNull TextView zhanghaoText) {
    this.rootView = rootView;
    this.mingciText = mingciText;
    this.rewardText = rewardText;
    this.zhanghaoText = zhanghaoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds LayoutParams from parent's type without attaching; the addView below is the only
    // place the tree is attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_xianwan_task_paiming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskRankItemBinding bind(@NonNull View rootView) {
    // The id looked up last names the missing view in the error below.
    int id;
    // If tv_mingci is missing it is the one reported, even when the other two are also missing,
    // because the break skips their lookups.
    missingId: {
      id = R.id.tv_mingci;
      TextView mingciText = rootView.findViewById(id);
      if (mingciText == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView rewardText = rootView.findViewById(id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.tv_zhanghao;
      TextView zhanghaoText = rootView.findViewById(id);
      if (zhanghaoText == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a root of another type fails with
      // ClassCastException rather than the missing-id error.
      return new TaskRankItemBinding((LinearLayout) rootView, mingciText, rewardText,
          zhanghaoText);
    }
    // Resolves the failed id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
