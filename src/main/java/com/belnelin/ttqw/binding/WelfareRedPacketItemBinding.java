/*
 * Binds the itme_welfare_hongbao layout, whose root is a NoDoubleClickRelativeLayout, to an image,
 * three TextViews and the root itself. inflate builds the tree without attaching it, attaches it
 * only when asked, and hands it to bind. bind looks up img, tv_count, tv_des and tv_title in that
 * order. It builds the instance only when all four are present.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickRelativeLayout;

public final class WelfareRedPacketItemBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickRelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView desText;

  @NonNull
  public final TextView titleText;

  /**
   * The root itself, cast in bind, so container and getRoot() are always the same object.
   */
  @NonNull
  public final NoDoubleClickRelativeLayout container;

  private WelfareRedPacketItemBinding(@NonNull NoDoubleClickRelativeLayout rootView,
      @NonNull SimpleDraweeView image, @NonNull TextView countText, @NonNull TextView desText,
      @NonNull TextView titleText, @NonNull NoDoubleClickRelativeLayout container) {
    this.rootView = rootView;
    this.image = image;
    this.countText = countText;
    this.desText = desText;
    this.titleText = titleText;
    this.container = container;
  }

  @Override
  @NonNull
  public NoDoubleClickRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareRedPacketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root LayoutParams of parent's type; the addView
    // below needs parent to be non-null.
    View root = inflater.inflate(R.layout.itme_welfare_hongbao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareRedPacketItemBinding bind(@NonNull View rootView) {
    // The id looked up last names the missing view in the error below.
    int id;
    // Only the first missing id in lookup order is reported; for example, a missing img hides any
    // missing TextView after it.
    missingId: {
      id = R.id.img;
      SimpleDraweeView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView desText = rootView.findViewById(id);
      if (desText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // No lookup is needed since this is the root cast to its class; a root of another type fails
      // here with ClassCastException before the constructor runs.
      NoDoubleClickRelativeLayout container = (NoDoubleClickRelativeLayout) rootView;

      return new WelfareRedPacketItemBinding((NoDoubleClickRelativeLayout) rootView, image,
          countText, desText, titleText, container);
    }
    // Resolves the id from the failed lookup to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
