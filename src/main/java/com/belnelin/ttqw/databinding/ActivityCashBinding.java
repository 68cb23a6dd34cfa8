/*
 * Binds the views of the activity_cash layout to typed public fields so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, which looks up each required child by id
 * in a fixed order inside a labeled block. The first lookup that returns null breaks out, and bind
 * throws a NullPointerException naming that id. When every lookup succeeds, the constructor
 * receives each view plus the root cast to RelativeLayout. The fields are final and set once in
 * the constructor, so a binding stays tied to the single tree it was built from.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.youth.banner.Banner;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

public final class ActivityCashBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed view to RelativeLayout only after every lookup
   * succeeds, so a root of another type fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found at R.id.banner_cash. Like every public field here it is non-null once a binding exists,
   * because bind throws instead of passing a null to the constructor.
   */
  @NonNull
  public final Banner bannerCash;

  @NonNull
  public final FrameLayout bannerBottomLayout;

  /**
   * Found at R.id.lay_refresh. The task detail binding uses the same id, but each bind only
   * searches the view it is given and that view's descendants.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout alipayLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout cashLayout;

  @NonNull
  public final LinearLayout moneyLayout;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final LinearLayout weixinLayout;

  @NonNull
  public final RecyclerView cashRecyclerView;

  @NonNull
  public final RecyclerView moreRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView alipayText;

  @NonNull
  public final NoDoubleClickTextView goAlipayText;

  @NonNull
  public final NoDoubleClickTextView goWeixinText;

  /**
   * Typed as DinTextView, so the assignment in bind needs the view at R.id.tv_money to be that
   * class or a subclass, or it throws ClassCastException.
   */
  @NonNull
  public final DinTextView moneyText;

  @NonNull
  public final TextView rightDesText;

  @NonNull
  public final NoDoubleClickTextView sureText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView weixinText;

  @NonNull
  public final TitleView titleView;

  /**
   * Private, so instances come only from bind, which supplies every argument already checked for
   * null.
   */
  private ActivityCashBinding(@NonNull RelativeLayout rootView, @NonNull Banner bannerCash,
      @NonNull FrameLayout bannerBottomLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull LinearLayout alipayLayout, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout cashLayout, @NonNull LinearLayout moneyLayout,
      @NonNull LinearLayout moreLayout, @NonNull LinearLayout tipLayout,
      @NonNull LinearLayout weixinLayout, @NonNull RecyclerView cashRecyclerView,
      @NonNull RecyclerView moreRecyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView alipayText, @NonNull NoDoubleClickTextView goAlipayText,
      @NonNull NoDoubleClickTextView goWeixinText, @NonNull DinTextView moneyText,
      @NonNull TextView rightDesText, @NonNull NoDoubleClickTextView sureText,
      @NonNull TextView tipsText, @NonNull TextView weixinText, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.bannerCash = bannerCash;
    this.bannerBottomLayout = bannerBottomLayout;
    this.refreshLayout = refreshLayout;
    this.alipayLayout = alipayLayout;
    this.bottomLayout = bottomLayout;
    this.cashLayout = cashLayout;
    this.moneyLayout = moneyLayout;
    this.moreLayout = moreLayout;
    this.tipLayout = tipLayout;
    this.weixinLayout = weixinLayout;
    this.cashRecyclerView = cashRecyclerView;
    this.moreRecyclerView = moreRecyclerView;
    this.scrollView = scrollView;
    this.alipayText = alipayText;
    this.goAlipayText = goAlipayText;
    this.goWeixinText = goWeixinText;
    this.moneyText = moneyText;
    this.rightDesText = rightDesText;
    this.sureText = sureText;
    this.tipsText = tipsText;
    this.weixinText = weixinText;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, which is the top of the tree that holds every bound field.
    return rootView;
  }

  @NonNull
  public static ActivityCashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment the tree stays detached, and the inflater has no parent
    // from which to build layout params for the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here. The parent is still passed so the inflater can build
    // the root's layout params from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_cash, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    // The lookups run the same way whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityCashBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id on the absent view. The order
      // decides which id is reported: with banner_cash and v_title both absent, banner_cash is
      // named because it is checked first.
      id = R.id.banner_cash;
      Banner bannerCash = rootView.findViewById(id);
      if (bannerCash == null) {
        break missingId;
      }

      id = R.id.fl_banner_bottom;
      FrameLayout bannerBottomLayout = rootView.findViewById(id);
      if (bannerBottomLayout == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout alipayLayout = rootView.findViewById(id);
      if (alipayLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_cash;
      LinearLayout cashLayout = rootView.findViewById(id);
      if (cashLayout == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout moneyLayout = rootView.findViewById(id);
      if (moneyLayout == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout weixinLayout = rootView.findViewById(id);
      if (weixinLayout == null) {
        break missingId;
      }

      id = R.id.rv_cash;
      RecyclerView cashRecyclerView = rootView.findViewById(id);
      if (cashRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_more;
      RecyclerView moreRecyclerView = rootView.findViewById(id);
      if (moreRecyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView alipayText = rootView.findViewById(id);
      if (alipayText == null) {
        break missingId;
      }

      id = R.id.tv_go_alipay;
      NoDoubleClickTextView goAlipayText = rootView.findViewById(id);
      if (goAlipayText == null) {
        break missingId;
      }

      id = R.id.tv_go_weixin;
      NoDoubleClickTextView goWeixinText = rootView.findViewById(id);
      if (goWeixinText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      DinTextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tv_right_des;
      TextView rightDesText = rootView.findViewById(id);
      if (rightDesText == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      NoDoubleClickTextView sureText = rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tv_weixin;
      TextView weixinText = rootView.findViewById(id);
      if (weixinText == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all 22 lookups returned non-null.
      return new ActivityCashBinding((RelativeLayout) rootView, bannerCash, bannerBottomLayout,
          refreshLayout, alipayLayout, bottomLayout, cashLayout, moneyLayout, moreLayout,
          tipLayout, weixinLayout, cashRecyclerView, moreRecyclerView, scrollView, alipayText,
          goAlipayText, goWeixinText, moneyText, rightDesText, sureText, tipsText, weixinText,
          titleView);
    }
    // The id is turned into a name only on this failure path, so a successful bind does no
    // resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes out in package:type/entry form, for example com.belnelin.ttqw:id/banner_cash
    // when the first lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
