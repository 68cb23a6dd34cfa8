/*
 * Binds the dialog_task_wall_ticket layout to nine typed child fields under a LinearLayout root.
 * inflate produces the layout and passes its root to bind, which looks up each id in field order.
 * If all are found it builds the binding; the first missing id ends the search with a
 * NullPointerException naming it.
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

import com.belnelin.ttqw.R;

public final class DialogTaskWallTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layTicket;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvRewardTip;

  @NonNull
  public final TextView tvScope;

  @NonNull
  public final TextView tvTicketCount;

  @NonNull
  public final TextView tvWechatTip;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View vDashLine;

  /**
   * Private; bind is its only caller and passes views already checked for null.
   */
  private DialogTaskWallTicketBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout layTicket, @NonNull TextView tvAmount, @NonNull TextView tvNote,
      @NonNull TextView tvRewardTip, @NonNull TextView tvScope, @NonNull TextView tvTicketCount,
      @NonNull TextView tvWechatTip, @NonNull View vDashLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layTicket = layTicket;
    this.tvAmount = tvAmount;
    this.tvNote = tvNote;
    this.tvRewardTip = tvRewardTip;
    this.tvScope = tvScope;
    this.tvTicketCount = tvTicketCount;
    this.tvWechatTip = tvWechatTip;
    this.vDashLine = vDashLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskWallTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskWallTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root rather than the parent, which bind and its
    // LinearLayout cast depend on.
    View root = inflater.inflate(R.layout.dialog_task_wall_ticket, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskWallTicketBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search so the shared error path below knows which lookup failed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lay_ticket;
      // lay_ticket must be a LinearLayout; a view of another class with this id throws
      // ClassCastException at this assignment.
      LinearLayout layTicket = rootView.findViewById(id);
      if (layTicket == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_reward_tip;
      TextView tvRewardTip = rootView.findViewById(id);
      if (tvRewardTip == null) {
        break missingId;
      }

      id = R.id.tv_scope;
      TextView tvScope = rootView.findViewById(id);
      if (tvScope == null) {
        break missingId;
      }

      id = R.id.tv_ticket_count;
      // Checked after the close, ticket, amount, note, reward-tip and scope views, so when several
      // are missing the earliest in this order is named.
      TextView tvTicketCount = rootView.findViewById(id);
      if (tvTicketCount == null) {
        break missingId;
      }

      id = R.id.tv_wechat_tip;
      TextView tvWechatTip = rootView.findViewById(id);
      if (tvWechatTip == null) {
        break missingId;
      }

      id = R.id.v_dash_line;
      View vDashLine = rootView.findViewById(id);
      if (vDashLine == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new DialogTaskWallTicketBinding((LinearLayout) rootView, ivClose, layTicket, tvAmount,
          tvNote, tvRewardTip, tvScope, tvTicketCount, tvWechatTip, vDashLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example one ending in id/v_dash_line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
