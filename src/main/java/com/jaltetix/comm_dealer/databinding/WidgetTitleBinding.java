/*
 * Binds the title bar layout: inflate builds R.layout.widget_title and passes its root to bind,
 * which looks up each required child by id, wraps the include_line view in an IncludeLineBinding,
 * and hands everything to the private constructor. The first id not found stops the lookup and
 * raises a NullPointerException naming that id's resource, so a binding is only ever built with
 * every view present. The root must be a LinearLayout, since it is cast to one and also stored as
 * container.
 */
package com.jaltetix.comm_dealer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;

public final class WidgetTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final IncludeLineBinding includeLine;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NoDoubleClickImageView rightImage;

  @NonNull
  public final NoDoubleClickTextView rightText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NoDoubleClickLinearLayout vBack;

  @NonNull
  public final NoDoubleClickLinearLayout vCha;

  private WidgetTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull ImageView closeImage, @NonNull NoDoubleClickImageView rightImage,
      @NonNull IncludeLineBinding includeLine, @NonNull LinearLayout container,
      @NonNull NoDoubleClickTextView rightText, @NonNull TextView titleText,
      @NonNull NoDoubleClickLinearLayout vBack, @NonNull NoDoubleClickLinearLayout vCha) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.includeLine = includeLine;
    this.container = container;
    this.rightImage = rightImage;
    this.rightText = rightText;
    this.titleText = titleText;
    this.vBack = vBack;
    this.vCha = vCha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than parent, so
    // bind always receives the title view; when attachToParent is true, parent must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.widget_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTitleBinding bind(@NonNull View rootView) {
    LinearLayout container;
    int id;
    // Each lookup stores its id in id before searching, so after break missingId that variable
    // still holds the id that was not found and the message names it; lookups run in a fixed
    // order, so only the first missing view is reported.
    missingId: {
      id = R.id.img_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.img_cha;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.img_right;
      NoDoubleClickImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.include_line;
      View includeLine = rootView.findViewById(id);
      if (includeLine == null) {
        break missingId;
      }
      IncludeLineBinding binding_includeLine = IncludeLineBinding.bind(includeLine);

      // Throws ClassCastException if the root is not a LinearLayout; the constructor call below
      // casts it again.
      container = (LinearLayout) rootView;

      id = R.id.tv_right;
      NoDoubleClickTextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_back;
      NoDoubleClickLinearLayout vBack = rootView.findViewById(id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.v_cha;
      NoDoubleClickLinearLayout vCha = rootView.findViewById(id);
      if (vCha == null) {
        break missingId;
      }

      return new WidgetTitleBinding((LinearLayout) rootView, backImage, closeImage, rightImage,
          binding_includeLine, container, rightText, titleText, vBack, vCha);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
