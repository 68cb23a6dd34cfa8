/*
 * Binds the dialog_pay_open layout to five typed fields under a LinearLayout root: a FrameLayout,
 * two NoDoubleClickImageView views, a Fresco SimpleDraweeView and a TextView. inflate creates the
 * view tree and defers to bind. bind looks up each child by id and throws on the first one it does
 * not find. Every field is set once in the private constructor.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;
import com.belnelin.ttqw.R;

public final class DialogPayOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBannerBottom;

  @NonNull
  public final NoDoubleClickImageView imgClose;

  @NonNull
  public final NoDoubleClickImageView imgOpen;

  /**
   * The cast to SimpleDraweeView requires the layout to declare that class for img_user_logo; a
   * different view class fails with ClassCastException before any null check.
   */
  @NonNull
  public final SimpleDraweeView imgUserLogo;

  @NonNull
  public final TextView tvName;

  private DialogPayOpenBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBannerBottom, @NonNull NoDoubleClickImageView imgClose,
      @NonNull NoDoubleClickImageView imgOpen, @NonNull SimpleDraweeView imgUserLogo,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flBannerBottom = flBannerBottom;
    this.imgClose = imgClose;
    this.imgOpen = imgOpen;
    this.imgUserLogo = imgUserLogo;
    this.tvName = tvName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the root afterwards makes the returned root the layout's top
    // view even when attachToParent is true, and bind relies on that for its LinearLayout cast.
    View root = inflater.inflate(R.layout.dialog_pay_open, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayOpenBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block to the error below.
    int id;
    missingId: {
      // Lookups run in field order. For example, with flBannerBottom and img_close present but
      // img_open absent, id is left at R.id.img_open and the error reports that name.
      id = R.id.flBannerBottom;
      FrameLayout flBannerBottom = (FrameLayout) rootView.findViewById(id);
      if (flBannerBottom == null) {
        break missingId;
      }

      id = R.id.img_close;
      NoDoubleClickImageView imgClose = (NoDoubleClickImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_open;
      NoDoubleClickImageView imgOpen = (NoDoubleClickImageView) rootView.findViewById(id);
      if (imgOpen == null) {
        break missingId;
      }

      id = R.id.img_user_logo;
      SimpleDraweeView imgUserLogo = (SimpleDraweeView) rootView.findViewById(id);
      if (imgUserLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogPayOpenBinding((LinearLayout) rootView, flBannerBottom, imgClose, imgOpen,
          imgUserLogo, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
