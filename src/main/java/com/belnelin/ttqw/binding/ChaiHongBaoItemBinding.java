/*
 * Binds the item_everyday_chaihongbao layout, whose root is a NoDoubleClickRelativeLayout, to
 * typed fields for fram1, fram2, ll_status, three TextViews and two plain Views. inflate builds
 * the tree and optionally attaches it. bind then resolves the children in a fixed order and either
 * constructs the binding or throws naming the first missing ID. The root is exposed twice, through
 * getRoot and the container field, and both hold the same object.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickRelativeLayout;

public final class ChaiHongBaoItemBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickRelativeLayout rootView;

  @NonNull
  public final FrameLayout fram1;

  @NonNull
  public final FrameLayout fram2;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvFinishPrize;

  @NonNull
  public final TextView tvNoFinishPrize;

  @NonNull
  public final TextView tvStatus;

  /**
   * Holds the same reference as rootView. It is taken from the root in bind rather than found by
   * ID, so the layout needs no separate ID for it.
   */
  @NonNull
  public final NoDoubleClickRelativeLayout container;

  /**
   * Typed as plain View, so a child of any widget class with this ID is accepted without a
   * ClassCastException.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  private ChaiHongBaoItemBinding(@NonNull NoDoubleClickRelativeLayout rootView,
      @NonNull FrameLayout fram1, @NonNull FrameLayout fram2, @NonNull LinearLayout llStatus,
      @NonNull TextView tvFinishPrize, @NonNull TextView tvNoFinishPrize,
      @NonNull TextView tvStatus, @NonNull NoDoubleClickRelativeLayout container,
      @NonNull View viewLeft, @NonNull View viewRight) {
    this.rootView = rootView;
    this.fram1 = fram1;
    this.fram2 = fram2;
    this.llStatus = llStatus;
    this.tvFinishPrize = tvFinishPrize;
    this.tvNoFinishPrize = tvNoFinishPrize;
    this.tvStatus = tvStatus;
    this.container = container;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public NoDoubleClickRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChaiHongBaoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root for bind. If attachToParent is true,
    // parent must be non-null or addView cannot run.
    View root = inflater.inflate(R.layout.item_everyday_chaihongbao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChaiHongBaoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break jumps past the constructor to the error path with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.fram1;
      FrameLayout fram1 = rootView.findViewById(id);
      if (fram1 == null) {
        break missingId;
      }

      id = R.id.fram2;
      FrameLayout fram2 = rootView.findViewById(id);
      if (fram2 == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_finish_prize;
      TextView tvFinishPrize = rootView.findViewById(id);
      if (tvFinishPrize == null) {
        break missingId;
      }

      id = R.id.tv_no_finish_prize;
      TextView tvNoFinishPrize = rootView.findViewById(id);
      if (tvNoFinishPrize == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast runs before view_left is looked up. A root of the wrong class throws
      // ClassCastException here, even if view_left or view_right is also missing.
      NoDoubleClickRelativeLayout container = (NoDoubleClickRelativeLayout) rootView;

      id = R.id.view_left;
      View viewLeft = rootView.findViewById(id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = rootView.findViewById(id);
      if (viewRight == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and container receive the
      // same object.
      return new ChaiHongBaoItemBinding((NoDoubleClickRelativeLayout) rootView, fram1, fram2,
          llStatus, tvFinishPrize, tvNoFinishPrize, tvStatus, container, viewLeft, viewRight);
    }
    // For example, if only view_right is absent, id equals R.id.view_right and the message ends
    // with its id/view_right resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
