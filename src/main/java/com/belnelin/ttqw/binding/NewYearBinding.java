/*
 * Binds activity_new_year through five required views: two images, two RelativeLayouts and a
 * TextView, which bind looks up in field order. Inflate creates the tree without attaching, adds
 * it to parent only when asked and then binds. A missing id raises a NullPointerException that
 * names the first id not found, so a binding exists only when all five views were present.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class NewYearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgGo;

  @NonNull
  public final ImageView imgTop;

  /**
   * Typed and looked up as RelativeLayout, so the ll_time element in the layout must be a
   * RelativeLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTime;

  @NonNull
  public final RelativeLayout reLayout;

  @NonNull
  public final TextView tvTime;

  private NewYearBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgGo,
      @NonNull ImageView imgTop, @NonNull RelativeLayout llTime, @NonNull RelativeLayout reLayout,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgGo = imgGo;
    this.imgTop = imgTop;
    this.llTime = llTime;
    this.reLayout = reLayout;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params to the inflater; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewYearBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // The lookup order img_go, img_top, ll_time, re_layout, tv_time decides which id is reported:
    // with both img_top and tv_time absent, the message names img_top.
    missingId: {
      id = R.id.img_go;
      ImageView imgGo = rootView.findViewById(id);
      if (imgGo == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.ll_time;
      RelativeLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.re_layout;
      RelativeLayout reLayout = rootView.findViewById(id);
      if (reLayout == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the root passed to bind to
      // be a RelativeLayout.
      return new NewYearBinding((RelativeLayout) rootView, imgGo, imgTop, llTime, reLayout, tvTime);
    }
    // id holds the id whose lookup returned null, and getResourceName expands it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
