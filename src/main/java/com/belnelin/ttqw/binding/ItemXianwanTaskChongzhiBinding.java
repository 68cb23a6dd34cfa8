/*
 * Binds an item_xianwan_task_chongzhi row rooted in a RelativeLayout: two images, a LinearLayout,
 * two text views and a DinTextView for tv_prize. inflate builds the view tree and delegates to
 * bind. bind makes six ordered lookups, each recording its id first so a failure can report it.
 * The root has no named field of its own; getRoot returns it.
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

public final class ItemXianwanTaskChongzhiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final ImageView wx;

  @NonNull
  public final LinearLayout finishLayout;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView index;

  /**
   * Declared with the DinTextView type, so the tv_prize view in the layout must be that class or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final DinTextView prize;

  private ItemXianwanTaskChongzhiBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView finish, @NonNull ImageView wx, @NonNull LinearLayout finishLayout,
      @NonNull TextView des, @NonNull TextView index, @NonNull DinTextView prize) {
    this.rootView = rootView;
    this.finish = finish;
    this.wx = wx;
    this.finishLayout = finishLayout;
    this.des = des;
    this.index = index;
    this.prize = prize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXianwanTaskChongzhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_xianwan_task_chongzhi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXianwanTaskChongzhiBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each step sets id, then checks. For example, if img_finish and img_wx exist but ll_finish
      // does not, the break leaves id at ll_finish and the message names that resource.
      id = R.id.img_finish;
      ImageView finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.img_wx;
      ImageView wx = rootView.findViewById(id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout finishLayout = rootView.findViewById(id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView des = rootView.findViewById(id);
      if (des == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView index = rootView.findViewById(id);
      if (index == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      DinTextView prize = rootView.findViewById(id);
      if (prize == null) {
        break missingId;
      }

      // The RelativeLayout cast is the only check on the root; no child is looked up for it.
      return new ItemXianwanTaskChongzhiBinding((RelativeLayout) rootView, finish, wx, finishLayout,
          des, index, prize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
