/*
 * Binds the tabs layout's RelativeLayout root to seven required children: two FrameLayouts, an
 * ImageView, two TextViews and two LinearLayouts. inflate loads the layout and passes its root to
 * bind. bind looks up each id in declaration order, stops at the first one missing and throws with
 * that id's resource name. Otherwise it returns a holder whose public final fields give direct
 * access to the views.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class ActivityTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContain;

  @NonNull
  public final FrameLayout flOneCash;

  @NonNull
  public final ImageView imgConfig;

  /**
   * Found under R.id.img_majiabao but typed TextView; findViewById casts to the declared type, so
   * the layout must put a TextView there or bind throws ClassCastException.
   */
  @NonNull
  public final TextView imgMajiabao;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final TextView tvEveryDay;

  @NonNull
  public final LinearLayout vRoot;

  private ActivityTabsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContain,
      @NonNull FrameLayout flOneCash, @NonNull ImageView imgConfig,
      @NonNull TextView imgMajiabao, @NonNull LinearLayout llTabs, @NonNull TextView tvEveryDay,
      @NonNull LinearLayout vRoot) {
    this.rootView = rootView;
    this.flContain = flContain;
    this.flOneCash = flOneCash;
    this.imgConfig = imgConfig;
    this.imgMajiabao = imgMajiabao;
    this.llTabs = llTabs;
    this.tvEveryDay = tvEveryDay;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, so the root's own layout attributes
    // are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this order, so when several views are missing only the first is reported,
    // fl_contain before fl_one_cash and so on.
    missingId: {
      id = R.id.fl_contain;
      FrameLayout flContain = rootView.findViewById(id);
      if (flContain == null) {
        break missingId;
      }

      id = R.id.fl_one_cash;
      FrameLayout flOneCash = rootView.findViewById(id);
      if (flOneCash == null) {
        break missingId;
      }

      id = R.id.img_config;
      ImageView imgConfig = rootView.findViewById(id);
      if (imgConfig == null) {
        break missingId;
      }

      id = R.id.img_majiabao;
      TextView imgMajiabao = rootView.findViewById(id);
      if (imgMajiabao == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = rootView.findViewById(id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.tv_every_day;
      TextView tvEveryDay = rootView.findViewById(id);
      if (tvEveryDay == null) {
        break missingId;
      }

      id = R.id.v_root;
      LinearLayout vRoot = rootView.findViewById(id);
      if (vRoot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a RelativeLayout,
      // even after every child was found.
      return new ActivityTabsBinding((RelativeLayout) rootView, flContain, flOneCash, imgConfig,
          imgMajiabao, llTabs, tvEveryDay, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
