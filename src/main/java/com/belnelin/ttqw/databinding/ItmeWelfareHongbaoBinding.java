/*
 * Binds the itme_welfare_hongbao layout, whose root is a NoDoubleClickRelativeLayout, exposing an
 * image plus count, description and title text views. inflate creates the tree and defers to bind.
 * bind resolves img, tv_count, tv_des and tv_title in that order before building the binding.
 * contentLayout and rootView end up as the same root object.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickRelativeLayout;
import com.belnelin.ttqw.R;

public final class ItmeWelfareHongbaoBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickRelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoDoubleClickRelativeLayout contentLayout;

  private ItmeWelfareHongbaoBinding(@NonNull NoDoubleClickRelativeLayout rootView,
      @NonNull SimpleDraweeView img, @NonNull TextView tvCount, @NonNull TextView tvDes,
      @NonNull TextView tvTitle, @NonNull NoDoubleClickRelativeLayout contentLayout) {
    this.rootView = rootView;
    this.img = img;
    this.tvCount = tvCount;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public NoDoubleClickRelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItmeWelfareHongbaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only and adding happens separately, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.itme_welfare_hongbao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmeWelfareHongbaoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being sought, and breaking out leaves it on the first one not found. For
    // example, a missing tv_des with tv_count present reports tv_des.
    missingId: {
      id = R.id.img;
      SimpleDraweeView img = (SimpleDraweeView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = (TextView) rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      NoDoubleClickRelativeLayout contentLayout = (NoDoubleClickRelativeLayout) rootView;

      return new ItmeWelfareHongbaoBinding((NoDoubleClickRelativeLayout) rootView, img, tvCount,
          tvDes, tvTitle, contentLayout);
    }
    // Converts the stored ID to its resource name, so the NullPointerException says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
