/*
 * Binds the activity_every_day_hongbao layout, whose only required view is the TitleView under id
 * v_title, exposed as titleView. Inflate creates the tree without attaching, adds it to parent
 * only when asked and then binds; bind throws, naming v_title, when that view is missing.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;

public final class EveryDayHongbaoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleView titleView;

  private EveryDayHongbaoBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EveryDayHongbaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EveryDayHongbaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; when attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_every_day_hongbao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EveryDayHongbaoBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.v_title;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a tree with any other root type fails here even
      // though v_title was found.
      return new EveryDayHongbaoBinding((RelativeLayout) rootView, titleView);
    }
    // id still holds v_title, the only id tried, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
