/*
 * Gives typed access to a list cell with a LinearLayoutCompat root, a rounded picture and two text
 * views for a number and a title. inflate builds the cell and calls bind, which resolves iv_pic,
 * tv_num and tv_title by id and uses the root itself as container. An instance holds only these
 * view references; the caller fills them.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belnelin.ttqw.R;

public final class ItemCsjApiDramaDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RoundedImageView picture;

  /**
   * Same object as rootView, not a child looked up by id.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView title;

  private ItemCsjApiDramaDataBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView picture, @NonNull LinearLayoutCompat container,
      @NonNull TextView num, @NonNull TextView title) {
    this.rootView = rootView;
    this.picture = picture;
    this.container = container;
    this.num = num;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCsjApiDramaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_csj_api_drama_data, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCsjApiDramaDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_pic;
      RoundedImageView picture = (RoundedImageView) rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root of another type throws ClassCastException
      // before tv_num and tv_title are checked, even when they are missing.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.tv_num;
      TextView num = (TextView) rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemCsjApiDramaDataBinding((LinearLayoutCompat) rootView, picture, container, num,
          title);
    }
    // For example, if iv_pic is present but tv_num is not, id still holds tv_num here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
