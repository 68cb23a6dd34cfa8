/*
 * Gives typed access to the views of the xianwan_detail_activity layout, whose root is a
 * RelativeLayout. Control runs from inflate, which builds the view tree, to bind, which looks up
 * twenty-two child IDs in a fixed order, and finally to the private constructor, which stores
 * them. Four of those IDs are include roots; bind turns each into a nested binding by calling that
 * binding's own bind. If any ID is absent, bind throws instead of returning a partly filled
 * object, so every public field of a returned instance is set.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jaltetix.comm_dealer.widget.MyDragView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.ScrollNestScrollView;

public final class XianwanDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyDragView adView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout bannerBottomLayout;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView adConfigImage;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final NoDoubleClickImageView cplBangImage;

  @NonNull
  public final NoDoubleClickImageView gonglueImage;

  /**
   * Holds the binding built from the include_task_bottom_layout root, which gives access to that
   * included layout's own children.
   */
  @NonNull
  public final IncludeTaskBottomLayoutBinding bottomLayoutBinding;

  @NonNull
  public final IncludeTaskXianwanCplInfoBinding cplInfoBinding;

  @NonNull
  public final IncludeTaskXianwanCplTabBinding cplTabBinding;

  @NonNull
  public final IncludeTaskXianwanTopBinding topBinding;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout cplBangLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ScrollNestScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final View mengView;

  @NonNull
  public final View tabTopView;

  private XianwanDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull MyDragView adView, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout bannerBottomLayout, @NonNull FrameLayout containerLayout,
      @NonNull ImageView adConfigImage, @NonNull ImageView bgImage,
      @NonNull NoDoubleClickImageView cplBangImage, @NonNull NoDoubleClickImageView gonglueImage,
      @NonNull IncludeTaskBottomLayoutBinding bottomLayoutBinding,
      @NonNull IncludeTaskXianwanCplInfoBinding cplInfoBinding,
      @NonNull IncludeTaskXianwanCplTabBinding cplTabBinding,
      @NonNull IncludeTaskXianwanTopBinding topBinding, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout cplBangLayout, @NonNull LinearLayout topLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull ScrollNestScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull TitleView titleView, @NonNull View mengView, @NonNull View tabTopView) {
    this.rootView = rootView;
    this.adView = adView;
    this.coordinator = coordinator;
    this.bannerBottomLayout = bannerBottomLayout;
    this.containerLayout = containerLayout;
    this.adConfigImage = adConfigImage;
    this.bgImage = bgImage;
    this.cplBangImage = cplBangImage;
    this.gonglueImage = gonglueImage;
    this.bottomLayoutBinding = bottomLayoutBinding;
    this.cplInfoBinding = cplInfoBinding;
    this.cplTabBinding = cplTabBinding;
    this.topBinding = topBinding;
    this.bottomLayout = bottomLayout;
    this.cplBangLayout = cplBangLayout;
    this.topLayout = topLayout;
    this.appBarLayout = appBarLayout;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.mengView = mengView;
    this.tabTopView = tabTopView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  /**
   * Creates the tree with no parent and does not attach it, so the caller must add getRoot to a
   * window or view group itself.
   */
  @NonNull
  public static XianwanDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XianwanDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attach set to false because LayoutInflater.inflate returns the
    // parent when it attaches. Here the layout's own root is needed, since bind searches under it
    // and casts it to RelativeLayout. Attaching is then done by hand with addView.
    View root = inflater.inflate(R.layout.xianwan_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XianwanDetailActivityBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its resource name.
    int id;
    // The labeled block serves as one shared failure exit. id is set before each search, so when a
    // lookup returns null and breaks out, id names the first missing view in this order. For
    // example, if both ad_view and toolbar are missing, only ad_view is reported.
    missingId: {
      id = R.id.ad_view;
      MyDragView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.fl_banner_bottom;
      FrameLayout bannerBottomLayout = rootView.findViewById(id);
      if (bannerBottomLayout == null) {
        break missingId;
      }

      id = R.id.fl_contain;
      FrameLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.img_ad_config;
      ImageView adConfigImage = rootView.findViewById(id);
      if (adConfigImage == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.img_cpl_bang;
      NoDoubleClickImageView cplBangImage = rootView.findViewById(id);
      if (cplBangImage == null) {
        break missingId;
      }

      id = R.id.img_gonglue;
      NoDoubleClickImageView gonglueImage = rootView.findViewById(id);
      if (gonglueImage == null) {
        break missingId;
      }

      // Included layouts are found by the ID on their include tag. The nested bind runs at once,
      // so a missing view inside the include throws from the nested binding before the later outer
      // IDs, from ll_bottom onward, are checked.
      id = R.id.include_task_bottom_layout;
      View bottomLayoutView = rootView.findViewById(id);
      if (bottomLayoutView == null) {
        break missingId;
      }
      IncludeTaskBottomLayoutBinding bottomLayoutBinding = IncludeTaskBottomLayoutBinding.bind(bottomLayoutView);

      id = R.id.include_task_xianwan_cpl_info;
      View cplInfoView = rootView.findViewById(id);
      if (cplInfoView == null) {
        break missingId;
      }
      IncludeTaskXianwanCplInfoBinding cplInfoBinding = IncludeTaskXianwanCplInfoBinding.bind(cplInfoView);

      id = R.id.include_task_xianwan_cpl_tab;
      View cplTabView = rootView.findViewById(id);
      if (cplTabView == null) {
        break missingId;
      }
      IncludeTaskXianwanCplTabBinding cplTabBinding = IncludeTaskXianwanCplTabBinding.bind(cplTabView);

      id = R.id.include_task_xianwan_top;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }
      IncludeTaskXianwanTopBinding topBinding = IncludeTaskXianwanTopBinding.bind(topView);

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_cpl_bang;
      LinearLayout cplBangLayout = rootView.findViewById(id);
      if (cplBangLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.mAppbarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollNestScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_meng;
      View mengView = rootView.findViewById(id);
      if (mengView == null) {
        break missingId;
      }

      id = R.id.view_tab_top;
      View tabTopView = rootView.findViewById(id);
      if (tabTopView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      // Views are found with findViewById over the whole subtree, so they need not be direct
      // children.
      return new XianwanDetailActivityBinding((RelativeLayout) rootView, adView, coordinator,
          bannerBottomLayout, containerLayout, adConfigImage, bgImage, cplBangImage, gonglueImage,
          bottomLayoutBinding, cplInfoBinding, cplTabBinding, topBinding, bottomLayout,
          cplBangLayout, topLayout, appBarLayout, scrollView, swipeRefresh, toolbar, titleView,
          mengView, tabTopView);
    }
    // getResourceName gives the full resource name of the failing ID, so the message points at the
    // layout entry rather than a raw integer. It throws Resources.NotFoundException if the ID is
    // not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
