/*
 * Binds a cell whose FrameLayout root stacks a rounded picture, a FrameLayout named lock, a text
 * view and a plain View. inflate creates the cell and delegates to bind. bind finds fl_lock,
 * iv_pic, tv_set_num and v_unlock in that order and throws, naming the first id that is absent.
 * The root doubles as the container field, and the binding keeps no state beyond these references.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belnelin.ttqw.R;

public final class ItemCsjApiDramaDetailSelectDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child found by fl_lock, unlike container. Being a ViewGroup, changing its visibility also
   * hides or shows all its children.
   */
  @NonNull
  public final FrameLayout lock;

  @NonNull
  public final RoundedImageView picture;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView setNum;

  /**
   * Typed only as View, so any view class in the layout satisfies bind for v_unlock.
   */
  @NonNull
  public final View unlockView;

  private ItemCsjApiDramaDetailSelectDataBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout lock, @NonNull RoundedImageView picture, @NonNull FrameLayout container,
      @NonNull TextView setNum, @NonNull View unlockView) {
    this.rootView = rootView;
    this.lock = lock;
    this.picture = picture;
    this.container = container;
    this.setNum = setNum;
    this.unlockView = unlockView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCsjApiDramaDetailSelectDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_csj_api_drama_detail_select_data, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCsjApiDramaDetailSelectDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_lock;
      FrameLayout lock = (FrameLayout) rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundedImageView picture = (RoundedImageView) rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      // The root cast comes before tv_set_num and v_unlock are checked, so a wrong root type
      // surfaces as ClassCastException ahead of their missing-view message.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tv_set_num;
      TextView setNum = (TextView) rootView.findViewById(id);
      if (setNum == null) {
        break missingId;
      }

      id = R.id.v_unlock;
      View unlockView = rootView.findViewById(id);
      if (unlockView == null) {
        break missingId;
      }

      return new ItemCsjApiDramaDetailSelectDataBinding((FrameLayout) rootView, lock, picture,
          container, setNum, unlockView);
    }
    // Only one id is reported per failure, the first in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
