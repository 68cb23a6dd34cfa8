/*
 * Wraps an inflated history list item and holds typed references to its LinearLayout root and five
 * child views. inflate builds the item_new_year_history tree and passes it to bind. bind looks up
 * each child by ID in a fixed order and stops at the first one that is absent. On success the
 * private constructor sets each final field once. On failure the missing ID's resource name goes
 * into a NullPointerException.
 */
package com.belnelin.ttqw.databinding;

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
  public final SimpleDraweeView headImage;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  private ItemNewYearHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView headImage, @NonNull Space space, @NonNull TextView moneyText,
      @NonNull TextView timeText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.space = space;
    this.moneyText = moneyText;
    this.timeText = timeText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewYearHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached, so the returned view is the item's own root, which
    // bind requires. Attaching happens separately through addView, and only when the caller asks
    // for it.
    View root = inflater.inflate(R.layout.item_new_year_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewYearHistoryBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the return. Control then falls
    // through to the error path, where id still names the view that was not found.
    missingId: {
      id = R.id.sdv_head;
      SimpleDraweeView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new ItemNewYearHistoryBinding((LinearLayout) rootView, headImage, space, moneyText,
          timeText, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
