/*
 * Binds the fragment_welfare layout to typed fields: a banner, several section layouts, three
 * CustomRecyclerView lists, a SwipeRefreshLayout and a SimpleDraweeView. The layout's root must be
 * a LinearLayout. inflate builds the tree from the resource and passes the root to bind. bind
 * looks up ten views by ID in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws, naming the first ID it could not find.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.recyclerpager.CustomRecyclerView;

public final class FragmentWelfareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.banner_view. Banner is the com.youth.banner library's view.
   */
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final FrameLayout bannerBottomLayout;

  @NonNull
  public final LinearLayout hongbaoLayout;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * The three CustomRecyclerView fields come from R.id.rv_config, R.id.rv_hongbao and
   * R.id.rv_other respectively.
   */
  @NonNull
  public final CustomRecyclerView configRecyclerView;

  @NonNull
  public final CustomRecyclerView hongbaoRecyclerView;

  @NonNull
  public final CustomRecyclerView otherRecyclerView;

  /**
   * Found by R.id.swipe inside the root, so it is a different view from rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Found by R.id.view_bg. It is a Fresco SimpleDraweeView.
   */
  @NonNull
  public final SimpleDraweeView backgroundView;

  private FragmentWelfareBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerView,
      @NonNull FrameLayout bannerBottomLayout, @NonNull LinearLayout hongbaoLayout,
      @NonNull LinearLayout otherLayout, @NonNull LinearLayout topLayout,
      @NonNull CustomRecyclerView configRecyclerView,
      @NonNull CustomRecyclerView hongbaoRecyclerView,
      @NonNull CustomRecyclerView otherRecyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull SimpleDraweeView backgroundView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerBottomLayout = bannerBottomLayout;
    this.hongbaoLayout = hongbaoLayout;
    this.otherLayout = otherLayout;
    this.topLayout = topLayout;
    this.configRecyclerView = configRecyclerView;
    this.hongbaoRecyclerView = hongbaoRecyclerView;
    this.otherRecyclerView = otherRecyclerView;
    this.swipeRefresh = swipeRefresh;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When the caller asks for attachment, addView adds
    // the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelfareBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first miss, so only one missing ID is ever reported even if several views
    // are absent.
    missingId: {
      id = R.id.banner_view;
      Banner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.fl_banner_bottom;
      FrameLayout bannerBottomLayout = rootView.findViewById(id);
      if (bannerBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_hongbao;
      LinearLayout hongbaoLayout = rootView.findViewById(id);
      if (hongbaoLayout == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout otherLayout = rootView.findViewById(id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.rv_config;
      CustomRecyclerView configRecyclerView = rootView.findViewById(id);
      if (configRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_hongbao;
      CustomRecyclerView hongbaoRecyclerView = rootView.findViewById(id);
      if (hongbaoRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_other;
      CustomRecyclerView otherRecyclerView = rootView.findViewById(id);
      if (otherRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.view_bg;
      SimpleDraweeView backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentWelfareBinding((LinearLayout) rootView, bannerView, bannerBottomLayout,
          hongbaoLayout, otherLayout, topLayout, configRecyclerView, hongbaoRecyclerView,
          otherRecyclerView, swipeRefresh, backgroundView);
    }
    // Example: if rv_other is absent, the first seven lookups pass and id is R.id.rv_other at the
    // break. The message then ends with the package name followed by :id/rv_other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
