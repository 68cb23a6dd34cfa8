/*
 * Binds an item_xianwan_task_fuli section: the ll_paiming LinearLayout, a CustomRecyclerView for
 * rv_data and three text views, all under a root LinearLayout. inflate turns the layout into views
 * and hands the root to bind. bind resolves the five children by id and throws a
 * NullPointerException naming the first one that is missing. Only views are bound: bind sets no
 * adapter or layout manager on data.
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
import com.belnelin.ttqw.widget.recyclerpager.CustomRecyclerView;

public final class ItemXianwanTaskFuliBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ranking;

  /**
   * Typed as CustomRecyclerView, so the rv_data view must be of that class; a view of another
   * class with that id fails the assignment in bind.
   */
  @NonNull
  public final CustomRecyclerView data;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView num;

  private ItemXianwanTaskFuliBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ranking,
      @NonNull CustomRecyclerView data, @NonNull TextView des, @NonNull TextView index,
      @NonNull TextView num) {
    this.rootView = rootView;
    this.ranking = ranking;
    this.data = data;
    this.des = des;
    this.index = index;
    this.num = num;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXianwanTaskFuliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false in every case. Attaching is done by addView below, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_xianwan_task_fuli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXianwanTaskFuliBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_paiming;
      LinearLayout ranking = rootView.findViewById(id);
      if (ranking == null) {
        break missingId;
      }

      id = R.id.rv_data;
      CustomRecyclerView data = rootView.findViewById(id);
      if (data == null) {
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

      id = R.id.tv_num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      return new ItemXianwanTaskFuliBinding((LinearLayout) rootView, ranking, data, des, index,
          num);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
