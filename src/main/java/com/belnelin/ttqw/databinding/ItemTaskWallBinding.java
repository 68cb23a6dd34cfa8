/*
 * Binds a list item whose root is a NoDoubleClickLinearLayout to four required children: a
 * RoundedImageView and three TextViews. bind looks them up by id, and the private constructor
 * keeps them in final fields. The root is stored as both rootLayout and rootContainer, so
 * getRoot() returns that same typed view.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.belnelin.ttqw.R;

public final class ItemTaskWallBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickLinearLayout rootLayout;

  @NonNull
  public final RoundedImageView ivFace;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoDoubleClickLinearLayout rootContainer;

  private ItemTaskWallBinding(@NonNull NoDoubleClickLinearLayout rootLayout,
      @NonNull RoundedImageView ivFace, @NonNull TextView tvGo, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull NoDoubleClickLinearLayout rootContainer) {
    this.rootLayout = rootLayout;
    this.ivFace = ivFace;
    this.tvGo = tvGo;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public NoDoubleClickLinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Never returns null. A missing child throws NullPointerException, and a child or root of
   * another class throws ClassCastException.
   */
  @NonNull
  public static ItemTaskWallBinding bind(@NonNull View rootView) {
    int id;
    // The order is iv_face, tv_go, tv_tips, tv_title. id is set before each search, so the break
    // leaves it on the failing entry: for example tv_go when only iv_face was found.
    missingId: {
      id = R.id.iv_face;
      RoundedImageView ivFace = (RoundedImageView) rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = (TextView) rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a NoDoubleClickLinearLayout, since it is cast rather than
      // searched.
      NoDoubleClickLinearLayout rootContainer = (NoDoubleClickLinearLayout) rootView;

      return new ItemTaskWallBinding((NoDoubleClickLinearLayout) rootView, ivFace, tvGo, tvTips,
          tvTitle, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
