/*
 * Binds the item_total_disciple layout to typed fields for its nine child views. inflate builds
 * the view tree and hands its root to bind. bind looks up each child by id in a fixed order and
 * passes all of them, with the root, to the private constructor. If any lookup returns null, bind
 * stops there and throws a NullPointerException naming that resource, so a binding that is
 * returned has every field set.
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

import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.belnelin.ttqw.R;

public final class ItemTotalDiscipleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDanger;

  @NonNull
  public final TextView tvAccountState;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final NoDoubleClickTextView tvSure;

  @NonNull
  public final TextView tvTaskJin;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final View viewBottom;

  /**
   * Called only from bind, after every argument has passed its null check; it only stores the
   * references.
   */
  private ItemTotalDiscipleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDanger, @NonNull TextView tvAccountState, @NonNull TextView tvMoney,
      @NonNull TextView tvNickname, @NonNull NoDoubleClickTextView tvSure,
      @NonNull TextView tvTaskJin, @NonNull TextView tvTime, @NonNull TextView tvUserId,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.llDanger = llDanger;
    this.tvAccountState = tvAccountState;
    this.tvMoney = tvMoney;
    this.tvNickname = tvNickname;
    this.tvSure = tvSure;
    this.tvTaskJin = tvTaskJin;
    this.tvTime = tvTime;
    this.tvUserId = tvUserId;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemTotalDiscipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while inflate
    // returns the item root itself rather than the parent. Attaching is then done by hand, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_total_disciple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotalDiscipleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each found view falls through to the next lookup, and a break skips the return so that
    // control reaches only the throw below; id always holds the last id tried.
    missingId: {
      id = R.id.ll_danger;
      LinearLayout llDanger = rootView.findViewById(id);
      if (llDanger == null) {
        break missingId;
      }

      id = R.id.tv_account_state;
      TextView tvAccountState = rootView.findViewById(id);
      if (tvAccountState == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      // findViewById is generic, so the declared type acts as the cast; a view of another class
      // under tv_sure throws ClassCastException here instead of the missing-view error.
      NoDoubleClickTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_task_jin;
      TextView tvTaskJin = rootView.findViewById(id);
      if (tvTaskJin == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another class fails here with
      // ClassCastException.
      return new ItemTotalDiscipleBinding((LinearLayout) rootView, llDanger, tvAccountState,
          tvMoney, tvNickname, tvSure, tvTaskJin, tvTime, tvUserId, viewBottom);
    }
    // Example: if tv_money and tv_time are both absent, the block breaks at tv_money with id set
    // to R.id.tv_money, so only that name appears in the message, in getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
