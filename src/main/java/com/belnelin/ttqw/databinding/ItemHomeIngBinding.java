/*
 * Gives typed access to the six children of the item_home_ing layout, whose root is a
 * RelativeLayout: a tag image, a logo, a description, two prize texts and a title. inflate creates
 * the tree from that layout and delegates to bind. bind finds the children by id in a fixed order
 * and stops at the first one that is absent. On success it passes all of them, plus the root cast
 * twice, to the private constructor, and the final fields never change afterwards.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belnelin.ttqw.R;

public final class ItemHomeIngBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final SimpleDraweeView taskLogo;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPrize;

  /**
   * Bound to the tv_prize1 id rather than to an id matching its own name.
   */
  @NonNull
  public final TextView tvPrizeExtra;

  @NonNull
  public final TextView tvTitle;

  /**
   * The same RelativeLayout as rootLayout.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  private ItemHomeIngBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView tagImage,
      @NonNull SimpleDraweeView taskLogo, @NonNull TextView tvDes, @NonNull TextView tvPrize,
      @NonNull TextView tvPrizeExtra, @NonNull TextView tvTitle,
      @NonNull RelativeLayout rootContainer) {
    this.rootLayout = rootLayout;
    this.tagImage = tagImage;
    this.taskLogo = taskLogo;
    this.tvDes = tvDes;
    this.tvPrize = tvPrize;
    this.tvPrizeExtra = tvPrizeExtra;
    this.tvTitle = tvTitle;
    this.rootContainer = rootContainer;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemHomeIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_ing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeIngBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.img_tag;
      ImageView tagImage = rootView.findViewById(id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.img_task_logo;
      // A plain ImageView in the XML at img_task_logo would make this assignment throw
      // ClassCastException, because a SimpleDraweeView is expected.
      SimpleDraweeView taskLogo = rootView.findViewById(id);
      if (taskLogo == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      // When editing this text in the layout, look for tv_prize1; the field name does not follow
      // it.
      id = R.id.tv_prize1;
      TextView tvPrizeExtra = rootView.findViewById(id);
      if (tvPrizeExtra == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is changed away from RelativeLayout.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new ItemHomeIngBinding((RelativeLayout) rootView, tagImage, taskLogo, tvDes, tvPrize,
          tvPrizeExtra, tvTitle, rootContainer);
    }
    // id holds whichever lookup failed first. For example, if tv_des is missing, tv_prize,
    // tv_prize1 and tv_title are never checked, and the message names tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
