/*
 * Binds the itme_welfare_config layout, whose root is a NoDoubleClickRelativeLayout, to five child
 * views found by id plus the root itself. inflate builds the tree unattached, adds it to parent
 * only when asked, and calls bind. bind looks up img, ll_time, ll_top, tv_time and tv_title in
 * that order, stopping at the first one missing. Only when all five are found does it cast the
 * root and build the instance.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickRelativeLayout;

public final class WelfareConfigItemBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickRelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Refers to the root itself, not a child, so container and getRoot() return one and the same
   * object.
   */
  @NonNull
  public final NoDoubleClickRelativeLayout container;

  private WelfareConfigItemBinding(@NonNull NoDoubleClickRelativeLayout rootView,
      @NonNull SimpleDraweeView image, @NonNull LinearLayout timeLayout,
      @NonNull LinearLayout topLayout, @NonNull TextView timeText, @NonNull TextView titleText,
      @NonNull NoDoubleClickRelativeLayout container) {
    this.rootView = rootView;
    this.image = image;
    this.timeLayout = timeLayout;
    this.topLayout = topLayout;
    this.timeText = timeText;
    this.titleText = titleText;
    this.container = container;
  }

  @Override
  @NonNull
  public NoDoubleClickRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams of parent's type;
    // attaching then depends only on attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.itme_welfare_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareConfigItemBinding bind(@NonNull View rootView) {
    // The id looked up last names the missing view in the error below.
    int id;
    missingId: {
      id = R.id.img;
      SimpleDraweeView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // findViewById searches only this tree, so other layouts that use tv_time do not interfere,
      // but if this layout held two views with that id, the first one found would be bound.
      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // container needs no lookup because it is the root cast to its own class, so it can never be
      // the view named in the error below. A root of another class fails here with
      // ClassCastException.
      NoDoubleClickRelativeLayout container = (NoDoubleClickRelativeLayout) rootView;

      return new WelfareConfigItemBinding((NoDoubleClickRelativeLayout) rootView, image, timeLayout,
          topLayout, timeText, titleText, container);
    }
    // Reached only through a break; the id of the lookup that returned null is resolved to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
