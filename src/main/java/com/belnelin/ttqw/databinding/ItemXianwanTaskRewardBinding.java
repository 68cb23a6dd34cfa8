/*
 * Holds typed references to the views of the item_xianwan_task_reward layout, so callers avoid
 * repeated lookups. inflate builds the view tree and hands it to bind. bind finds each required
 * child by ID in a fixed order and passes them all to the private constructor. bind can also be
 * called on a tree built elsewhere. All fields are final and set once, so a binding stays tied to
 * the one tree it was made from.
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

import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

public final class ItemXianwanTaskRewardBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickLinearLayout rootView;

  @NonNull
  public final ImageView imgWx;

  @NonNull
  public final LinearLayout llLayoutFinish;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final DinTextView tvMoney;

  @NonNull
  public final TextView tvStatusNo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set from the same object as rootView, because bind casts the root itself instead of looking up
   * a child; both names refer to one view.
   */
  @NonNull
  public final NoDoubleClickLinearLayout rootLayout;

  @NonNull
  public final View viewBottomLine;

  private ItemXianwanTaskRewardBinding(@NonNull NoDoubleClickLinearLayout rootView,
      @NonNull ImageView imgWx, @NonNull LinearLayout llLayoutFinish, @NonNull TextView tvIndex,
      @NonNull DinTextView tvMoney, @NonNull TextView tvStatusNo, @NonNull TextView tvTitle,
      @NonNull NoDoubleClickLinearLayout rootLayout, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.imgWx = imgWx;
    this.llLayoutFinish = llLayoutFinish;
    this.tvIndex = tvIndex;
    this.tvMoney = tvMoney;
    this.tvStatusNo = tvStatusNo;
    this.tvTitle = tvTitle;
    this.rootLayout = rootLayout;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public NoDoubleClickLinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemXianwanTaskRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attachToRoot false lets the inflater build layout params
    // from the parent without adding the view. Attaching is then done by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_xianwan_task_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXianwanTaskRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the first missing
    // view. For example, if tv_index is absent the block exits there, and the message ends with
    // id/tv_index even when later views are missing too.
    missingId: {
      id = R.id.img_wx;
      ImageView imgWx = (ImageView) rootView.findViewById(id);
      if (imgWx == null) {
        break missingId;
      }

      id = R.id.ll_layout_finish;
      LinearLayout llLayoutFinish = (LinearLayout) rootView.findViewById(id);
      if (llLayoutFinish == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = (TextView) rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_money;
      DinTextView tvMoney = (DinTextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_status_no;
      TextView tvStatusNo = (TextView) rootView.findViewById(id);
      if (tvStatusNo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast before view_bottom_line is checked. A root that is not a
      // NoDoubleClickLinearLayout therefore fails with ClassCastException, not the missing-view
      // exception.
      NoDoubleClickLinearLayout rootLayout = (NoDoubleClickLinearLayout) rootView;

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new ItemXianwanTaskRewardBinding((NoDoubleClickLinearLayout) rootView, imgWx,
          llLayoutFinish, tvIndex, tvMoney, tvStatusNo, tvTitle, rootLayout, viewBottomLine);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
