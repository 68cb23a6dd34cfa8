/*
 * Gives typed access to the views of the dialog_everyday_hongbao_mingxi layout on a LinearLayout
 * root. These include a SimpleDraweeView, a CustomRecyclerView and the ll_nothing container. Both
 * inflate overloads build the tree and call bind. bind resolves img, img_close, ll_nothing,
 * rv_data, tv_day and tv_prize in that order. It ends with a NullPointerException that names the
 * first missing id, so every field of a returned binding is set.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.recyclerpager.CustomRecyclerView;

public final class EverydayHongbaoMingxiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id img, not an id matching the field name.
   */
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llNothing;

  /**
   * Typed as CustomRecyclerView, so the rv_data view must be that class or a subclass for the cast
   * in bind to succeed.
   */
  @NonNull
  public final CustomRecyclerView rvData;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvPrize;

  private EverydayHongbaoMingxiBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView image, @NonNull ImageView imgClose,
      @NonNull LinearLayout llNothing, @NonNull CustomRecyclerView rvData,
      @NonNull TextView tvDay, @NonNull TextView tvPrize) {
    this.rootView = rootView;
    this.image = image;
    this.imgClose = imgClose;
    this.llNothing = llNothing;
    this.rvData = rvData;
    this.tvDay = tvDay;
    this.tvPrize = tvPrize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EverydayHongbaoMingxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EverydayHongbaoMingxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout parameters be built for it; with the one-argument
    // overload it is null.
    View root = inflater.inflate(R.layout.dialog_everyday_hongbao_mingxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EverydayHongbaoMingxiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img;
      // The first lookup, so a layout lacking img is reported as img even if other views are also
      // missing.
      SimpleDraweeView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_nothing;
      LinearLayout llNothing = rootView.findViewById(id);
      if (llNothing == null) {
        break missingId;
      }

      id = R.id.rv_data;
      CustomRecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      // Unlike other layouts bound in this package, tv_prize here is cast to a plain TextView.
      TextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      return new EverydayHongbaoMingxiBinding((LinearLayout) rootView, image, imgClose, llNothing,
          rvData, tvDay, tvPrize);
    }
    // Example: if rv_data is absent, id is R.id.rv_data here, and tv_day and tv_prize are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
