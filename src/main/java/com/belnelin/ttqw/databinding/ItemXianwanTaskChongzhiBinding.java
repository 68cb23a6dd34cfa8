/*
 * Binds item_xianwan_task_chongzhi, whose root is a NoDoubleClickLinearLayout holding an image, a
 * finish layout, four text views and a bottom line. inflate inflates the layout and hands the root
 * to bind. bind looks up the children in a fixed order, casts the root to fill rootLayout midway,
 * and then checks the bottom line. The first missing id stops the lookups and is reported in a
 * NullPointerException; otherwise all references go to the private constructor.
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

public final class ItemXianwanTaskChongzhiBinding implements ViewBinding {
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

  @NonNull
  public final NoDoubleClickLinearLayout rootLayout;

  @NonNull
  public final View viewBottomLine;

  /**
   * Called only by bind after every lookup has succeeded; rootView and rootLayout receive the same
   * object.
   */
  private ItemXianwanTaskChongzhiBinding(@NonNull NoDoubleClickLinearLayout rootView,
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
    return rootView;
  }

  @NonNull
  public NoDoubleClickLinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemXianwanTaskChongzhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the item root itself; it is added by hand
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_xianwan_task_chongzhi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXianwanTaskChongzhiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order img_wx, ll_layout_finish, tv_index, tv_money, tv_status_no,
    // tv_title, view_bottom_line, and that order decides which absent id is reported.
    missingId: {
      id = R.id.img_wx;
      ImageView imgWx = rootView.findViewById(id);
      if (imgWx == null) {
        break missingId;
      }

      id = R.id.ll_layout_finish;
      LinearLayout llLayoutFinish = rootView.findViewById(id);
      if (llLayoutFinish == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_money;
      // tv_money is taken as a DinTextView, so a plain TextView under that id throws
      // ClassCastException here.
      DinTextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_status_no;
      TextView tvStatusNo = rootView.findViewById(id);
      if (tvStatusNo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast sits between lookups: if the root is not a NoDoubleClickLinearLayout,
      // ClassCastException is thrown here, before view_bottom_line is checked.
      NoDoubleClickLinearLayout rootLayout = (NoDoubleClickLinearLayout) rootView;

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new ItemXianwanTaskChongzhiBinding((NoDoubleClickLinearLayout) rootView, imgWx,
          llLayoutFinish, tvIndex, tvMoney, tvStatusNo, tvTitle, rootLayout, viewBottomLine);
    }
    // Example: with tv_title and view_bottom_line both absent, the break happens at tv_title, id
    // still holds R.id.tv_title, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
