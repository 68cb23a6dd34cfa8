/*
 * Binds the itme_welfare_config layout: a root NoDoubleClickLinearLayout holding a
 * SimpleDraweeView and a title TextView. inflate produces the tree and calls bind, which looks up
 * img, then tv_title, and builds the binding through the private constructor.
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
import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.belnelin.ttqw.R;

public final class ItmeWelfareConfigBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickLinearLayout rootView;

  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final TextView tvTitle;

  /**
   * Refers to the root itself, the same object as rootView, because bind takes it from the cast
   * root rather than from a child lookup.
   */
  @NonNull
  public final NoDoubleClickLinearLayout contentLayout;

  private ItmeWelfareConfigBinding(@NonNull NoDoubleClickLinearLayout rootView,
      @NonNull SimpleDraweeView img, @NonNull TextView tvTitle,
      @NonNull NoDoubleClickLinearLayout contentLayout) {
    this.rootView = rootView;
    this.img = img;
    this.tvTitle = tvTitle;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public NoDoubleClickLinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItmeWelfareConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itme_welfare_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmeWelfareConfigBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so when a view is missing and the block is left, id
    // names it. img is checked first, so if both views are absent the message names img.
    missingId: {
      id = R.id.img;
      SimpleDraweeView img = (SimpleDraweeView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, and only after both child lookups
      // succeed.
      NoDoubleClickLinearLayout contentLayout = (NoDoubleClickLinearLayout) rootView;

      return new ItmeWelfareConfigBinding((NoDoubleClickLinearLayout) rootView, img, tvTitle,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
