/*
 * Binds an item_task_not_done row: a logo image and three text views for title, day and prize
 * inside a NoDoubleClickLinearLayout root. inflate creates the tree from the layout and passes it
 * to bind. bind searches the root's subtree for each id and fails with a NullPointerException
 * naming the first one not found. The returned binding keeps final references, so it is valid only
 * for the tree it was made from.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;

public final class ItemTaskNotDoneBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickLinearLayout rootView;

  @NonNull
  public final SimpleDraweeView logo;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView prize;

  /**
   * Another reference to the root, set from the same cast in bind.
   */
  @NonNull
  public final NoDoubleClickLinearLayout container;

  private ItemTaskNotDoneBinding(@NonNull NoDoubleClickLinearLayout rootView,
      @NonNull SimpleDraweeView logo, @NonNull TextView adTitle, @NonNull TextView day,
      @NonNull TextView prize, @NonNull NoDoubleClickLinearLayout container) {
    this.rootView = rootView;
    this.logo = logo;
    this.adTitle = adTitle;
    this.day = day;
    this.prize = prize;
    this.container = container;
  }

  @Override
  @NonNull
  public NoDoubleClickLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskNotDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_not_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskNotDoneBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Order here fixes which id is reported. With img_ad_logo and tv_prize both missing, the
      // break happens at img_ad_logo and tv_prize is never looked up.
      id = R.id.img_ad_logo;
      SimpleDraweeView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView prize = rootView.findViewById(id);
      if (prize == null) {
        break missingId;
      }

      // Cast rather than lookup: if the layout's root is some other class, this throws
      // ClassCastException before any binding is built.
      NoDoubleClickLinearLayout container = (NoDoubleClickLinearLayout) rootView;

      return new ItemTaskNotDoneBinding((NoDoubleClickLinearLayout) rootView, logo, adTitle, day,
          prize, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
