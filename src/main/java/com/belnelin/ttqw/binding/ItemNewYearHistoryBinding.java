/*
 * Binds an item_new_year_history row to typed fields for its image, a Space, and three text views
 * for money, time and type. inflate builds the tree from the layout and always hands it to bind.
 * bind resolves each child by id in a fixed order and wraps them, with the root, in a holder whose
 * fields are final, so one binding stays tied to one view tree.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belnelin.ttqw.R;

public final class ItemNewYearHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView head;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  private ItemNewYearHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView head, @NonNull Space space, @NonNull TextView money,
      @NonNull TextView time, @NonNull TextView type) {
    this.rootView = rootView;
    this.head = head;
    this.space = space;
    this.money = money;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewYearHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. With attachToParent true it must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_new_year_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewYearHistoryBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run head, space, money, time, type. If both sdv_head and tv_money were absent, id
      // still holds sdv_head when the break fires, so only the first gap is named.
      id = R.id.sdv_head;
      SimpleDraweeView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      return new ItemNewYearHistoryBinding((LinearLayout) rootView, head, space, money, time,
          type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
