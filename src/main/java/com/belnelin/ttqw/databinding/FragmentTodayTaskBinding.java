/*
 * Binds the fragment_today_task layout to typed fields for its RelativeLayout root and twenty-six
 * descendants: seven LinearLayouts, eleven TextViews, a list, a nested scroll view, a refresh
 * layout, a FrameLayout, an image, a RelativeLayout, a ListInitView and a TitleView. inflate
 * builds the tree without attaching it, adds it to the parent if asked, and hands it to bind. bind
 * resolves all twenty-six ids one by one and throws a NullPointerException naming the first absent
 * one, so any returned binding has every field set.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.ListInitView;

/**
 * There is no public constructor, so instances come only from inflate or bind, and every field is
 * final and non-null once built.
 */
public final class FragmentTodayTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are declared in alphabetical order of their ids, the same order bind checks them and
   * the constructor takes them, so a new view fits in at its id's position in all three places.
   */
  @NonNull
  public final ImageView imgChoujiang;

  @NonNull
  public final SwipeRefreshLayout layRefresh;

  /**
   * The field takes its name from the id R.id.layout. It is a FrameLayout inside the tree and a
   * different view from the RelativeLayout root that getRoot returns.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llJiang;

  @NonNull
  public final LinearLayout llJiangFinish;

  @NonNull
  public final LinearLayout llNothing;

  @NonNull
  public final LinearLayout llStep;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RelativeLayout reChou;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvBottomPrice;

  @NonNull
  public final TextView tvChoujiang;

  @NonNull
  public final TextView tvDaily;

  @NonNull
  public final TextView tvImgChou;

  @NonNull
  public final TextView tvJiangDes;

  @NonNull
  public final TextView tvJiangDesTips;

  @NonNull
  public final TextView tvNumLeft;

  @NonNull
  public final TextView tvNumRight;

  @NonNull
  public final TextView tvTwoBottom;

  @NonNull
  public final TextView tvTwoTop;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final ListInitView vInit;

  @NonNull
  public final NestedScrollView vScroll;

  /**
   * TitleView is imported from com.jaltetix.comm_dealer.widget rather than this app's widget
   * package, so this class compiles only with that package available.
   */
  @NonNull
  public final TitleView vTitle;

  /**
   * Arguments are matched by position at the single call in bind. Many share a type such as
   * TextView or LinearLayout, so a swapped pair would still compile but store views in the wrong
   * fields.
   */
  private FragmentTodayTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgChoujiang, @NonNull SwipeRefreshLayout layRefresh,
      @NonNull FrameLayout layout, @NonNull LinearLayout llBg, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llJiang, @NonNull LinearLayout llJiangFinish,
      @NonNull LinearLayout llNothing, @NonNull LinearLayout llStep, @NonNull LinearLayout llTab,
      @NonNull RelativeLayout reChou, @NonNull RecyclerView rvData,
      @NonNull TextView tvBottomPrice, @NonNull TextView tvChoujiang, @NonNull TextView tvDaily,
      @NonNull TextView tvImgChou, @NonNull TextView tvJiangDes, @NonNull TextView tvJiangDesTips,
      @NonNull TextView tvNumLeft, @NonNull TextView tvNumRight, @NonNull TextView tvTwoBottom,
      @NonNull TextView tvTwoTop, @NonNull TextView tvVideo, @NonNull ListInitView vInit,
      @NonNull NestedScrollView vScroll, @NonNull TitleView vTitle) {
    this.rootView = rootView;
    this.imgChoujiang = imgChoujiang;
    this.layRefresh = layRefresh;
    this.layout = layout;
    this.llBg = llBg;
    this.llBottom = llBottom;
    this.llJiang = llJiang;
    this.llJiangFinish = llJiangFinish;
    this.llNothing = llNothing;
    this.llStep = llStep;
    this.llTab = llTab;
    this.reChou = reChou;
    this.rvData = rvData;
    this.tvBottomPrice = tvBottomPrice;
    this.tvChoujiang = tvChoujiang;
    this.tvDaily = tvDaily;
    this.tvImgChou = tvImgChou;
    this.tvJiangDes = tvJiangDes;
    this.tvJiangDesTips = tvJiangDesTips;
    this.tvNumLeft = tvNumLeft;
    this.tvNumRight = tvNumRight;
    this.tvTwoBottom = tvTwoBottom;
    this.tvTwoTop = tvTwoTop;
    this.tvVideo = tvVideo;
    this.vInit = vInit;
    this.vScroll = vScroll;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_today_task, parent, false);
    // Precondition: attachToParent set to true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayTaskBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The first absence ends the block. If only v_title is absent, all twenty-five earlier lookups
    // succeed and the error names v_title. If ll_nothing and tv_video are both absent, ll_nothing
    // is reported because it is checked first.
    missingId: {
      id = R.id.img_choujiang;
      ImageView imgChoujiang = rootView.findViewById(id);
      if (imgChoujiang == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      // The FrameLayout type is enforced only by this assignment, which throws ClassCastException
      // if the view under R.id.layout is another kind.
      id = R.id.layout;
      FrameLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_jiang;
      LinearLayout llJiang = rootView.findViewById(id);
      if (llJiang == null) {
        break missingId;
      }

      id = R.id.ll_jiang_finish;
      LinearLayout llJiangFinish = rootView.findViewById(id);
      if (llJiangFinish == null) {
        break missingId;
      }

      id = R.id.ll_nothing;
      LinearLayout llNothing = rootView.findViewById(id);
      if (llNothing == null) {
        break missingId;
      }

      id = R.id.ll_step;
      LinearLayout llStep = rootView.findViewById(id);
      if (llStep == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      // re_chou is typed RelativeLayout, unlike the other containers, which are LinearLayouts.
      id = R.id.re_chou;
      RelativeLayout reChou = rootView.findViewById(id);
      if (reChou == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_bottom_price;
      TextView tvBottomPrice = rootView.findViewById(id);
      if (tvBottomPrice == null) {
        break missingId;
      }

      id = R.id.tv_choujiang;
      TextView tvChoujiang = rootView.findViewById(id);
      if (tvChoujiang == null) {
        break missingId;
      }

      id = R.id.tv_daily;
      TextView tvDaily = rootView.findViewById(id);
      if (tvDaily == null) {
        break missingId;
      }

      id = R.id.tv_img_chou;
      TextView tvImgChou = rootView.findViewById(id);
      if (tvImgChou == null) {
        break missingId;
      }

      id = R.id.tv_jiang_des;
      TextView tvJiangDes = rootView.findViewById(id);
      if (tvJiangDes == null) {
        break missingId;
      }

      id = R.id.tv_jiang_des_tips;
      TextView tvJiangDesTips = rootView.findViewById(id);
      if (tvJiangDesTips == null) {
        break missingId;
      }

      id = R.id.tv_num_left;
      TextView tvNumLeft = rootView.findViewById(id);
      if (tvNumLeft == null) {
        break missingId;
      }

      id = R.id.tv_num_right;
      TextView tvNumRight = rootView.findViewById(id);
      if (tvNumRight == null) {
        break missingId;
      }

      id = R.id.tv_two_bottom;
      TextView tvTwoBottom = rootView.findViewById(id);
      if (tvTwoBottom == null) {
        break missingId;
      }

      id = R.id.tv_two_top;
      TextView tvTwoTop = rootView.findViewById(id);
      if (tvTwoTop == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.v_init;
      ListInitView vInit = rootView.findViewById(id);
      if (vInit == null) {
        break missingId;
      }

      id = R.id.v_scroll;
      NestedScrollView vScroll = rootView.findViewById(id);
      if (vScroll == null) {
        break missingId;
      }

      id = R.id.v_title;
      // Checked last, so a tree without v_title is rejected only after every other lookup has
      // resolved.
      TitleView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned views; the cast then throws
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentTodayTaskBinding((RelativeLayout) rootView, imgChoujiang, layRefresh,
          layout, llBg, llBottom, llJiang, llJiangFinish, llNothing, llStep, llTab, reChou, rvData,
          tvBottomPrice, tvChoujiang, tvDaily, tvImgChou, tvJiangDes, tvJiangDesTips, tvNumLeft,
          tvNumRight, tvTwoBottom, tvTwoTop, tvVideo, vInit, vScroll, vTitle);
    }
    // id still holds the value of the failed lookup, and getResourceName turns it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
