/*
 * Holds typed references to the children of the activity_cash layout under a RelativeLayout root,
 * so screen code reads fields instead of searching the view tree. Either inflate overload builds
 * the tree and hands its root to bind. bind resolves all 19 children once, in a fixed order, and
 * either passes them to the private constructor or throws naming the first ID it could not find.
 * After construction every reference is final and points into the same tree that getRoot returns.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.TitleView;
import com.youth.banner.Banner;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;

public final class CashActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner bannerCash;

  @NonNull
  public final SwipeRefreshLayout layRefresh;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final RecyclerView rvCash;

  @NonNull
  public final RecyclerView rvMore;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final NoDoubleClickTextView tvGoAlipay;

  @NonNull
  public final NoDoubleClickTextView tvGoWeixin;

  @NonNull
  public final DinTextView tvMoney;

  @NonNull
  public final NoDoubleClickTextView tvSure;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWeixin;

  @NonNull
  public final TitleView vTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private CashActivityBinding(@NonNull RelativeLayout rootView, @NonNull Banner bannerCash,
      @NonNull SwipeRefreshLayout layRefresh, @NonNull LinearLayout llAlipay,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCash, @NonNull LinearLayout llMoney,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llTip, @NonNull LinearLayout llWx,
      @NonNull RecyclerView rvCash, @NonNull RecyclerView rvMore, @NonNull TextView tvAlipay,
      @NonNull NoDoubleClickTextView tvGoAlipay, @NonNull NoDoubleClickTextView tvGoWeixin,
      @NonNull DinTextView tvMoney, @NonNull NoDoubleClickTextView tvSure, @NonNull TextView tvTips,
      @NonNull TextView tvWeixin, @NonNull TitleView vTitle) {
    this.rootView = rootView;
    this.bannerCash = bannerCash;
    this.layRefresh = layRefresh;
    this.llAlipay = llAlipay;
    this.llBottom = llBottom;
    this.llCash = llCash;
    this.llMoney = llMoney;
    this.llMore = llMore;
    this.llTip = llTip;
    this.llWx = llWx;
    this.rvCash = rvCash;
    this.rvMore = rvMore;
    this.tvAlipay = tvAlipay;
    this.tvGoAlipay = tvGoAlipay;
    this.tvGoWeixin = tvGoWeixin;
    this.tvMoney = tvMoney;
    this.tvSure = tvSure;
    this.tvTips = tvTips;
    this.tvWeixin = tvWeixin;
    this.vTitle = vTitle;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a tree with no parent. With a null parent the inflater has no layout params to
   * give the root, and false keeps it detached.
   */
  @NonNull
  public static CashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so bind receives this layout's root; with attach
    // set to true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_cash, parent, false);
    // When attachToParent is true, parent must be non-null; addView appends root as the parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Labeled block: any break skips the constructor call and lands on the error path below, where
    // id still holds the ID whose lookup failed.
    missingId: {
      // id is assigned before each lookup so the error path can name the failing view. For
      // example, if banner_cash is found but lay_refresh is not, id equals R.id.lay_refresh at the
      // break.
      id = R.id.banner_cash;
      // findViewById searches rootView and its descendants. Its generic result is cast to Banner
      // at this assignment, so a view with this ID but another class throws ClassCastException,
      // not the missing-view exception.
      Banner bannerCash = rootView.findViewById(id);
      if (bannerCash == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are absent only the earliest is reported.
      // With ll_alipay and tv_sure both missing, the message names ll_alipay.
      id = R.id.ll_alipay;
      LinearLayout llAlipay = rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_cash;
      LinearLayout llCash = rootView.findViewById(id);
      if (llCash == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.rv_cash;
      RecyclerView rvCash = rootView.findViewById(id);
      if (rvCash == null) {
        break missingId;
      }

      id = R.id.rv_more;
      RecyclerView rvMore = rootView.findViewById(id);
      if (rvMore == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = rootView.findViewById(id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_go_alipay;
      NoDoubleClickTextView tvGoAlipay = rootView.findViewById(id);
      if (tvGoAlipay == null) {
        break missingId;
      }

      id = R.id.tv_go_weixin;
      NoDoubleClickTextView tvGoWeixin = rootView.findViewById(id);
      if (tvGoWeixin == null) {
        break missingId;
      }

      id = R.id.tv_money;
      DinTextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      NoDoubleClickTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_weixin;
      TextView tvWeixin = rootView.findViewById(id);
      if (tvWeixin == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new CashActivityBinding((RelativeLayout) rootView, bannerCash, layRefresh, llAlipay,
          llBottom, llCash, llMoney, llMore, llTip, llWx, rvCash, rvMore, tvAlipay, tvGoAlipay,
          tvGoWeixin, tvMoney, tvSure, tvTips, tvWeixin, vTitle);
    }
    // getResourceName returns the qualified package:id/entry form of the failed ID, for example
    // ending in id/tv_sure when that lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
