/*
 * Binds item_every_day_config_one to six typed view fields; inflate builds the tree and hands it
 * to bind, which resolves each child by ID in order and returns the holder. The root does double
 * duty as rootView and clickLayout, so clicks meant for the whole row go to the same
 * NoDoubleClickLinearLayout that getRoot returns. A missing child aborts bind with a
 * NullPointerException naming its resource.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;

public final class ItemEveryDayConfigOneBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickLinearLayout rootView;

  @NonNull
  public final NoDoubleClickLinearLayout clickLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private ItemEveryDayConfigOneBinding(@NonNull NoDoubleClickLinearLayout rootView,
      @NonNull NoDoubleClickLinearLayout clickLayout, @NonNull ImageView ivIcon,
      @NonNull TextView tvProgress, @NonNull TextView tvStatus, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.ivIcon = ivIcon;
    this.tvProgress = tvProgress;
    this.tvStatus = tvStatus;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NoDoubleClickLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEveryDayConfigOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEveryDayConfigOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens separately below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_every_day_config_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEveryDayConfigOneBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that a break leaves the failing view's ID here for the error
    // message.
    int id;
    missingId: {
      // clickLayout is the root itself, so it needs no lookup and cannot be missing; the cast
      // throws ClassCastException before any lookup if the root is another type.
      NoDoubleClickLinearLayout clickLayout = (NoDoubleClickLinearLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemEveryDayConfigOneBinding((NoDoubleClickLinearLayout) rootView, clickLayout,
          ivIcon, tvProgress, tvStatus, tvTip, tvTitle);
    }
    // Resolves the numeric ID to its full package:id/name form, ending in id/tv_tip when that view
    // is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
