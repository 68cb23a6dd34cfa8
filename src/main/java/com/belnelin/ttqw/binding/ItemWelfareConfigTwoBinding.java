/*
 * Binds the item_welfare_config_two layout: a NoDoubleClickFrameLayout root holding one sdv_pic
 * image, with the root also exposed as frame. inflate only creates the tree and hands it to bind.
 * bind needs just one null check, so it throws directly from the if instead of breaking out of a
 * labeled block.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickFrameLayout;

public final class ItemWelfareConfigTwoBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickFrameLayout rootView;

  @NonNull
  public final SimpleDraweeView pic;

  /**
   * Not a child view: bind assigns it the cast root, so it equals what getRoot returns.
   */
  @NonNull
  public final NoDoubleClickFrameLayout frame;

  private ItemWelfareConfigTwoBinding(@NonNull NoDoubleClickFrameLayout rootView,
      @NonNull SimpleDraweeView pic, @NonNull NoDoubleClickFrameLayout frame) {
    this.rootView = rootView;
    this.pic = pic;
    this.frame = frame;
  }

  @Override
  @NonNull
  public NoDoubleClickFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareConfigTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_welfare_config_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareConfigTwoBinding bind(@NonNull View rootView) {
    SimpleDraweeView pic = rootView.findViewById(R.id.sdv_pic);
    if (pic == null) {
      String missingId = rootView.getResources().getResourceName(R.id.sdv_pic);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a NoDoubleClickFrameLayout; a layout rooted in any other class fails this
    // cast.
    NoDoubleClickFrameLayout frame = (NoDoubleClickFrameLayout) rootView;

    return new ItemWelfareConfigTwoBinding((NoDoubleClickFrameLayout) rootView, pic, frame);
  }
}
