/*
 * Binds the item_tab_main_config_center layout, whose NoDoubleClickFrameLayout root doubles as
 * contentLayout and holds one SimpleDraweeView. inflate produces an unattached tree, adds it to
 * the parent on request, and passes it to bind. bind requires sdv_pic. If it is absent, a
 * NullPointerException names that ID and no binding is returned.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickFrameLayout;
import com.belnelin.ttqw.R;

public final class ItemTabMainConfigCenterBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickFrameLayout rootView;

  /**
   * Refers to the same object as rootView, taken from the root by a cast rather than found by ID.
   */
  @NonNull
  public final NoDoubleClickFrameLayout contentLayout;

  @NonNull
  public final SimpleDraweeView picImage;

  private ItemTabMainConfigCenterBinding(@NonNull NoDoubleClickFrameLayout rootView,
      @NonNull NoDoubleClickFrameLayout contentLayout, @NonNull SimpleDraweeView picImage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.picImage = picImage;
  }

  @Override
  @NonNull
  public NoDoubleClickFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabMainConfigCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab_main_config_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabMainConfigCenterBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.sdv_pic;
      SimpleDraweeView picImage = rootView.findViewById(id);
      if (picImage == null) {
        break missingId;
      }

      // No ID lookup happens here, so this step cannot reach the missing-view path. A root that is
      // not a NoDoubleClickFrameLayout throws ClassCastException instead.
      NoDoubleClickFrameLayout contentLayout = (NoDoubleClickFrameLayout) rootView;

      // The root is passed twice, once as rootView and once as contentLayout, so both fields point
      // at one view.
      return new ItemTabMainConfigCenterBinding((NoDoubleClickFrameLayout) rootView, contentLayout,
          picImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
