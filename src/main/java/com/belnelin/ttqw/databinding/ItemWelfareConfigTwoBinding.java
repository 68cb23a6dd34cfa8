/*
 * Binds item_welfare_config_two, whose root is a NoDoubleClickFrameLayout holding one
 * SimpleDraweeView. inflate creates the root and passes it to bind, which looks up the image view,
 * throws a NullPointerException naming its id if it is absent, and otherwise stores the image
 * along with the root under two fields.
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

public final class ItemWelfareConfigTwoBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickFrameLayout rootView;

  @NonNull
  public final SimpleDraweeView picture;

  @NonNull
  public final NoDoubleClickFrameLayout rootLayout;

  /**
   * Only bind calls this, with rootView and rootLayout set to the same object.
   */
  private ItemWelfareConfigTwoBinding(@NonNull NoDoubleClickFrameLayout rootView,
      @NonNull SimpleDraweeView picture, @NonNull NoDoubleClickFrameLayout rootLayout) {
    this.rootView = rootView;
    this.picture = picture;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public NoDoubleClickFrameLayout getRootView() {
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
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The field is named picture but is found by R.id.sdv_pic, so a failure message names
      // sdv_pic.
      id = R.id.sdv_pic;
      SimpleDraweeView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      // The same root is cast again; rootLayout, rootView and getRootView all refer to this one
      // NoDoubleClickFrameLayout.
      NoDoubleClickFrameLayout rootLayout = (NoDoubleClickFrameLayout) rootView;

      return new ItemWelfareConfigTwoBinding((NoDoubleClickFrameLayout) rootView, picture,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
