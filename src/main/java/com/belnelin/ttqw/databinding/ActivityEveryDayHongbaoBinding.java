/*
 * Binds the activity_every_day_hongbao layout: a RelativeLayout root with one required TitleView
 * under v_title. inflate creates the tree and hands it to bind. bind returns the binding if the
 * title is found, and otherwise throws NullPointerException naming the missing ID.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;

public final class ActivityEveryDayHongbaoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TitleView vTitle;

  private ActivityEveryDayHongbaoBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TitleView vTitle) {
    this.rootLayout = rootLayout;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityEveryDayHongbaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEveryDayHongbaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only provides layout params to the inflater. Attaching happens through addView, which
    // requires root to be non-null when attachToRoot is true.
    View rootView = inflater.inflate(R.layout.activity_every_day_hongbao, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  @UiThread
  public static ActivityEveryDayHongbaoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.v_title;
      TitleView vTitle = rootView.findViewById(R.id.v_title);
      if (vTitle == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout, or this cast throws ClassCastException instead of
      // the missing-view error.
      return new ActivityEveryDayHongbaoBinding((RelativeLayout) rootView, vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
