/*
 * Binds the item_reward layout: a LinearLayout root with three TextViews found under tv_date,
 * tv_des and tv_money. inflate creates the tree without attaching it, then calls addView itself if
 * asked, and hands the root to bind. bind builds the binding only when every ID resolves.
 * Otherwise it throws a NullPointerException carrying the resource name of the first ID that
 * failed.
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

public final class ItemRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView desText;

  @NonNull
  public final TextView moneyText;

  private ItemRewardBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull TextView desText, @NonNull TextView moneyText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.desText = desText;
    this.moneyText = moneyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in declaration order. If both tv_des and tv_money were absent, only tv_des would
    // be reported, because the block exits at the first failure.
    missingId: {
      id = R.id.tv_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView desText = rootView.findViewById(id);
      if (desText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      // The constructor takes the children in field order, which here matches the lookup order.
      return new ItemRewardBinding((LinearLayout) rootView, dateText, desText, moneyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
