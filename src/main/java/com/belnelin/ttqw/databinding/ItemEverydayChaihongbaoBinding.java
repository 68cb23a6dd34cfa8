/*
 * Binds item_everyday_chaihongbao, whose root is a NoDoubleClickRelativeLayout, to ten typed
 * references: the root twice (rootView and clickLayout), two LinearLayouts for the received and
 * unreceived states, two plain Views named lineLeft and lineRight, and four TextViews. inflate
 * builds the tree and passes it to bind, which checks the eight children one by one and throws a
 * NullPointerException naming the first absent one, so the binding is never built with a null
 * field.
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
import com.jaltetix.comm_dealer.widget.NoDoubleClickRelativeLayout;

public final class ItemEverydayChaihongbaoBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, or through clickLayout, which is the same object.
   */
  @NonNull
  private final NoDoubleClickRelativeLayout rootView;

  @NonNull
  public final NoDoubleClickRelativeLayout clickLayout;

  @NonNull
  public final LinearLayout layoutReceived;

  @NonNull
  public final LinearLayout layoutUnreceived;

  /**
   * Typed as View, so whatever class the layout uses for line_left passes the lookup without a
   * cast.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvReceivedMoney;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUnreceivedMoney;

  private ItemEverydayChaihongbaoBinding(@NonNull NoDoubleClickRelativeLayout rootView,
      @NonNull NoDoubleClickRelativeLayout clickLayout, @NonNull LinearLayout layoutReceived,
      @NonNull LinearLayout layoutUnreceived, @NonNull View lineLeft, @NonNull View lineRight,
      @NonNull TextView tvAction, @NonNull TextView tvReceivedMoney, @NonNull TextView tvTip,
      @NonNull TextView tvUnreceivedMoney) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.layoutReceived = layoutReceived;
    this.layoutUnreceived = layoutUnreceived;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.tvAction = tvAction;
    this.tvReceivedMoney = tvReceivedMoney;
    this.tvTip = tvTip;
    this.tvUnreceivedMoney = tvUnreceivedMoney;
  }

  @Override
  @NonNull
  public NoDoubleClickRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEverydayChaihongbaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEverydayChaihongbaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent, when non-null, only shapes the layout params, and
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_everyday_chaihongbao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEverydayChaihongbaoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as clickLayout and is cast before the lookups; a root of another class
      // throws ClassCastException instead of the missing-view error.
      NoDoubleClickRelativeLayout clickLayout = (NoDoubleClickRelativeLayout) rootView;

      // Lookups go in ID name order; id is overwritten each time so a break reports the view that
      // failed, e.g. R.id.tv_action when that text view is absent.
      id = R.id.layout_received;
      LinearLayout layoutReceived = rootView.findViewById(id);
      if (layoutReceived == null) {
        break missingId;
      }

      id = R.id.layout_unreceived;
      LinearLayout layoutUnreceived = rootView.findViewById(id);
      if (layoutUnreceived == null) {
        break missingId;
      }

      id = R.id.line_left;
      View lineLeft = rootView.findViewById(id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = rootView.findViewById(id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_received_money;
      TextView tvReceivedMoney = rootView.findViewById(id);
      if (tvReceivedMoney == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_unreceived_money;
      TextView tvUnreceivedMoney = rootView.findViewById(id);
      if (tvUnreceivedMoney == null) {
        break missingId;
      }

      // All eight lookups passed; the root cast repeats for rootView.
      return new ItemEverydayChaihongbaoBinding((NoDoubleClickRelativeLayout) rootView, clickLayout,
          layoutReceived, layoutUnreceived, lineLeft, lineRight, tvAction, tvReceivedMoney, tvTip,
          tvUnreceivedMoney);
    }
    // getResourceName gives the full name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
