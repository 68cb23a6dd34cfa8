/*
 * Wraps the views of the R.layout.activity_new_year_landing_page layout so callers reach each one
 * through a typed final field instead of repeated findViewById calls. The static inflate methods
 * build the view tree and hand its root to bind. bind looks up 35 descendants by id in a fixed
 * order and passes them, with the root cast to RelativeLayout, to the private constructor. An
 * instance exists only when every required view was found: the first absent id stops the lookup
 * and is reported in a NullPointerException. The binding keeps references only and adds no state
 * or listeners of its own.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.taobao.library.VerticalBannerView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickButton;
import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

/**
 * The constructor is private and only bind calls it, so bind, directly or through the inflate
 * overloads, is the only way to obtain an instance.
 */
public final class ActivityNewYearLandingPageBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it receives to
   * RelativeLayout, so a tree with a different root type fails with ClassCastException before this
   * field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field from here on holds the descendant bind found for the matching R.id. All are
   * final and assigned once in the constructor, and none can be null, because bind throws before
   * construction if any lookup returns null.
   */
  @NonNull
  public final VerticalBannerView bannerUser1;

  @NonNull
  public final VerticalBannerView bannerUser2;

  @NonNull
  public final NoDoubleClickButton btnTo;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final LinearLayout llGet;

  @NonNull
  public final LinearLayout llNews1;

  @NonNull
  public final LinearLayout llNews2;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llOver;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final NoDoubleClickLinearLayout llRule;

  @NonNull
  public final LinearLayout llRuleBottom;

  @NonNull
  public final NoDoubleClickLinearLayout llWithdrawHistory;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCountdownHour;

  @NonNull
  public final TextView tvCountdownMinute;

  @NonNull
  public final TextView tvCountdownSecond;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed DinTextView, so the view with R.id.tv_money must be that class or a subclass; any other
   * class makes the generic findViewById assignment in bind throw ClassCastException.
   */
  @NonNull
  public final DinTextView tvMoney;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TitleView vTitle;

  @NonNull
  public final VerticalBannerView vbvRecommend;

  /**
   * Stores each reference as given, without checks; bind calls it only after all 35 lookups have
   * succeeded.
   */
  private ActivityNewYearLandingPageBinding(@NonNull RelativeLayout rootView,
      @NonNull VerticalBannerView bannerUser1, @NonNull VerticalBannerView bannerUser2,
      @NonNull NoDoubleClickButton btnTo, @NonNull ImageView ivCenter, @NonNull ImageView ivOne,
      @NonNull ImageView ivThree, @NonNull ImageView ivTop, @NonNull ImageView ivTwo,
      @NonNull LinearLayout llGet, @NonNull LinearLayout llNews1, @NonNull LinearLayout llNews2,
      @NonNull LinearLayout llNext, @NonNull LinearLayout llOver, @NonNull LinearLayout llRecommend,
      @NonNull NoDoubleClickLinearLayout llRule, @NonNull LinearLayout llRuleBottom,
      @NonNull NoDoubleClickLinearLayout llWithdrawHistory, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView rvHistory, @NonNull SwipeRefreshLayout srl, @NonNull TextView tvComment,
      @NonNull TextView tvCountdownHour, @NonNull TextView tvCountdownMinute,
      @NonNull TextView tvCountdownSecond, @NonNull TextView tvDate, @NonNull DinTextView tvMoney,
      @NonNull TextView tvNoData, @NonNull TextView tvOne, @NonNull TextView tvRule,
      @NonNull TextView tvThree, @NonNull TextView tvTip, @NonNull TextView tvTwo,
      @NonNull TextView tvType, @NonNull TitleView vTitle,
      @NonNull VerticalBannerView vbvRecommend) {
    this.rootView = rootView;
    this.bannerUser1 = bannerUser1;
    this.bannerUser2 = bannerUser2;
    this.btnTo = btnTo;
    this.ivCenter = ivCenter;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTop = ivTop;
    this.ivTwo = ivTwo;
    this.llGet = llGet;
    this.llNews1 = llNews1;
    this.llNews2 = llNews2;
    this.llNext = llNext;
    this.llOver = llOver;
    this.llRecommend = llRecommend;
    this.llRule = llRule;
    this.llRuleBottom = llRuleBottom;
    this.llWithdrawHistory = llWithdrawHistory;
    this.nsv = nsv;
    this.rvHistory = rvHistory;
    this.srl = srl;
    this.tvComment = tvComment;
    this.tvCountdownHour = tvCountdownHour;
    this.tvCountdownMinute = tvCountdownMinute;
    this.tvCountdownSecond = tvCountdownSecond;
    this.tvDate = tvDate;
    this.tvMoney = tvMoney;
    this.tvNoData = tvNoData;
    this.tvOne = tvOne;
    this.tvRule = tvRule;
    this.tvThree = tvThree;
    this.tvTip = tvTip;
    this.tvTwo = tvTwo;
    this.tvType = tvType;
    this.vTitle = vTitle;
    this.vbvRecommend = vbvRecommend;
  }

  /**
   * Returns the same RelativeLayout that bind received; the covariant return type spares callers a
   * cast from View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not resolved against any
   * container and the root stays detached; same as inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityNewYearLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it. Otherwise parent is used only to produce fitting layout params for the root.
   */
  @NonNull
  public static ActivityNewYearLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated layout root rather than parent, so
    // bind always receives the layout's own root, even when attaching is requested.
    View root = inflater.inflate(R.layout.activity_new_year_landing_page, parent, false);
    // Attaching by hand after inflation keeps the layout params generated from parent and adds the
    // root as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById call also searches rootView's descendants at any depth. rootView can be a
   * tree inflated elsewhere, as long as it is a RelativeLayout holding all these ids.
   */
  @NonNull
  public static ActivityNewYearLandingPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The labeled block lets each failed lookup skip the constructor call with a single break
    // while id still names the missing view. The order of the lookups below decides which id is
    // reported when several are absent: with both tv_date and tv_money missing, the message names
    // tv_date.
    missingId: {
      // The lookups only read the tree; nothing is changed on the views, so a failed bind leaves
      // them as they were.
      id = R.id.banner_user1;
      VerticalBannerView bannerUser1 = rootView.findViewById(id);
      if (bannerUser1 == null) {
        break missingId;
      }

      id = R.id.banner_user2;
      VerticalBannerView bannerUser2 = rootView.findViewById(id);
      if (bannerUser2 == null) {
        break missingId;
      }

      id = R.id.btn_to;
      NoDoubleClickButton btnTo = rootView.findViewById(id);
      if (btnTo == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = rootView.findViewById(id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = rootView.findViewById(id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = rootView.findViewById(id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = rootView.findViewById(id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.ll_get;
      LinearLayout llGet = rootView.findViewById(id);
      if (llGet == null) {
        break missingId;
      }

      id = R.id.ll_news1;
      LinearLayout llNews1 = rootView.findViewById(id);
      if (llNews1 == null) {
        break missingId;
      }

      id = R.id.ll_news2;
      LinearLayout llNews2 = rootView.findViewById(id);
      if (llNews2 == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = rootView.findViewById(id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.ll_over;
      LinearLayout llOver = rootView.findViewById(id);
      if (llOver == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = rootView.findViewById(id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_rule;
      NoDoubleClickLinearLayout llRule = rootView.findViewById(id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.ll_rule_bottom;
      LinearLayout llRuleBottom = rootView.findViewById(id);
      if (llRuleBottom == null) {
        break missingId;
      }

      id = R.id.ll_withdraw_history;
      NoDoubleClickLinearLayout llWithdrawHistory = rootView.findViewById(id);
      if (llWithdrawHistory == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_countdown_hour;
      TextView tvCountdownHour = rootView.findViewById(id);
      if (tvCountdownHour == null) {
        break missingId;
      }

      id = R.id.tv_countdown_minute;
      TextView tvCountdownMinute = rootView.findViewById(id);
      if (tvCountdownMinute == null) {
        break missingId;
      }

      id = R.id.tv_countdown_second;
      TextView tvCountdownSecond = rootView.findViewById(id);
      if (tvCountdownSecond == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_money;
      DinTextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.vbv_recommend;
      VerticalBannerView vbvRecommend = rootView.findViewById(id);
      if (vbvRecommend == null) {
        break missingId;
      }

      // Reached only when none of the 35 lookups returned null; the cast to RelativeLayout is the
      // one unchecked assumption about rootView itself.
      return new ActivityNewYearLandingPageBinding((RelativeLayout) rootView, bannerUser1,
          bannerUser2, btnTo, ivCenter, ivOne, ivThree, ivTop, ivTwo, llGet, llNews1, llNews2,
          llNext, llOver, llRecommend, llRule, llRuleBottom, llWithdrawHistory, nsv, rvHistory, srl,
          tvComment, tvCountdownHour, tvCountdownMinute, tvCountdownSecond, tvDate, tvMoney,
          tvNoData, tvOne, tvRule, tvThree, tvTip, tvTwo, tvType, vTitle, vbvRecommend);
    }
    // The full resource name gives a readable message, for example "com.belnelin.ttqw:id/tv_money",
    // instead of a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value set just before the failed lookup, because break leaves the block
    // before any later assignment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
