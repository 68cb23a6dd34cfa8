/*
 * Binds the item_doing_recyclerview layout, a NoDoubleClickLinearLayout root holding a
 * SimpleDraweeView, a DinTextView and two TextViews, to typed fields. bind resolves the four
 * children in order and throws naming the first one missing. Otherwise it builds the binding with
 * the root also stored as container.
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
import com.belnelin.ttqw.widget.DinTextView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;

public final class DoingItemBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickLinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imgIcon;

  @NonNull
  public final DinTextView tvPrize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Same object as rootView, taken from the root rather than looked up by ID.
   */
  @NonNull
  public final NoDoubleClickLinearLayout container;

  private DoingItemBinding(@NonNull NoDoubleClickLinearLayout rootView,
      @NonNull SimpleDraweeView imgIcon, @NonNull DinTextView tvPrize, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull NoDoubleClickLinearLayout container) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvPrize = tvPrize;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public NoDoubleClickLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root, not the parent. Attaching is done
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_doing_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoingItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_icon;
      // The generic findViewById result is cast to SimpleDraweeView here, so a view with this ID
      // but another class throws ClassCastException.
      SimpleDraweeView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      DinTextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. A root that is not a NoDoubleClickLinearLayout
      // throws ClassCastException.
      NoDoubleClickLinearLayout container = (NoDoubleClickLinearLayout) rootView;

      return new DoingItemBinding((NoDoubleClickLinearLayout) rootView, imgIcon, tvPrize, tvTime,
          tvTitle, container);
    }
    // With tv_time and tv_title both absent, id still holds R.id.tv_time, because the first break
    // leaves the block before tv_title is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
