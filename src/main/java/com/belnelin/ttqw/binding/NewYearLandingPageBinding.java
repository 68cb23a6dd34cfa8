/*
 * Turns the activity_new_year_landing_page layout into one object that holds a typed reference to
 * each of its views, so callers reach a view through a field instead of repeated lookups. Either
 * inflate overload builds the view tree and passes its root to bind. bind can also be called
 * directly on a tree inflated elsewhere. bind finds every required view by id in a fixed order and
 * hands them all to the private constructor. If any id is absent the call fails with a
 * NullPointerException naming it, so no instance ever holds a null view. Fields never change after
 * construction, and nothing is shared between instances.
 */
package com.belnelin.ttqw.binding;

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
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickButton;
import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;

public final class NewYearLandingPageBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts whatever view it receives to RelativeLayout, so a
   * root of any other type fails with ClassCastException and this field is never set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id banner_user1. Like every field below, it may sit anywhere in the tree under
   * the root, not only among its direct children, because findViewById searches all descendants.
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

  /**
   * Held as NoDoubleClickLinearLayout, not plain LinearLayout. The view under ll_rule must be that
   * class or a subclass, or bind throws ClassCastException. llWithdrawHistory below has the same
   * rule.
   */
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

  /**
   * The hour, minute and second views are separate fields and each is required. Removing any one
   * from the layout breaks the whole binding, not just the countdown.
   */
  @NonNull
  public final TextView tvCountdownHour;

  @NonNull
  public final TextView tvCountdownMinute;

  @NonNull
  public final TextView tvCountdownSecond;

  @NonNull
  public final TextView tvDate;

  /**
   * The view under tv_money must be a DinTextView or a subclass. A plain TextView with that id
   * compiles but fails at runtime when bind assigns it.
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
   * Only stores references. It is private, so the only way to create an instance is bind, which
   * has already checked every argument for null. Arguments must stay in the same order as the call
   * in bind, because many neighbours share a type and a swap would still compile.
   */
  private NewYearLandingPageBinding(@NonNull RelativeLayout rootView,
      @NonNull VerticalBannerView bannerUser1, @NonNull VerticalBannerView bannerUser2,
      @NonNull NoDoubleClickButton btnTo, @NonNull ImageView ivCenter, @NonNull ImageView ivOne,
      @NonNull ImageView ivThree, @NonNull ImageView ivTop, @NonNull ImageView ivTwo,
      @NonNull LinearLayout llGet, @NonNull LinearLayout llNews1, @NonNull LinearLayout llNews2,
      @NonNull LinearLayout llNext, @NonNull LinearLayout llOver, @NonNull LinearLayout llRecommend,
      @NonNull NoDoubleClickLinearLayout llRule, @NonNull LinearLayout llRuleBottom,
      @NonNull NoDoubleClickLinearLayout llWithdrawHistory, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView rvHistory, @NonNull SwipeRefreshLayout srl,
      @NonNull TextView tvComment, @NonNull TextView tvCountdownHour,
      @NonNull TextView tvCountdownMinute, @NonNull TextView tvCountdownSecond,
      @NonNull TextView tvDate, @NonNull DinTextView tvMoney, @NonNull TextView tvNoData,
      @NonNull TextView tvOne, @NonNull TextView tvRule, @NonNull TextView tvThree,
      @NonNull TextView tvTip, @NonNull TextView tvTwo, @NonNull TextView tvType,
      @NonNull TitleView vTitle, @NonNull VerticalBannerView vbvRecommend) {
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that bind received, already typed as RelativeLayout so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static NewYearLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout_ attributes then have no parent to generate
    // layout params for, so they are not applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewYearLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attachment is left
    // false here and done by hand below, so the inflater returns the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_new_year_landing_page, parent, false);
    // Asking for attachment with a null parent throws NullPointerException at addView. Callers
    // must supply a parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment. If a view is missing, the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout and that contains every id looked up below,
   * whether inflated by this class or by other code.
   */
  @NonNull
  public static NewYearLandingPageBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw after it. Only a pass in
    // which every view is found reaches the return inside the block.
    missingId: {
      // Lookups run in a fixed order. If several views are missing, only the first one in this
      // order is named; for example, if both banner_user1 and tv_tip are absent, the message names
      // banner_user1.
      id = R.id.banner_user1;
      // findViewById is generic, so the cast to VerticalBannerView happens at this assignment. A
      // view that has this id but another class throws ClassCastException here instead of breaking
      // to the error below.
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

      // nsv and srl use the same name for both field and id, unlike most fields here, whose
      // camel-case names map to snake-case ids.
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

      // v_title is also looked up in other bindings. Each binding searches only inside its own
      // root, so the shared id does not clash across screens.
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

      // Reached only when every lookup above found a view. The root is cast only here, so a root
      // that is not a RelativeLayout but holds every id still fails at this point with
      // ClassCastException.
      return new NewYearLandingPageBinding((RelativeLayout) rootView, bannerUser1, bannerUser2,
          btnTo, ivCenter, ivOne, ivThree, ivTop, ivTwo, llGet, llNews1, llNews2, llNext, llOver,
          llRecommend, llRule, llRuleBottom, llWithdrawHistory, nsv, rvHistory, srl, tvComment,
          tvCountdownHour, tvCountdownMinute, tvCountdownSecond, tvDate, tvMoney, tvNoData, tvOne,
          tvRule, tvThree, tvTip, tvTwo, tvType, vTitle, vbvRecommend);
    }
    // getResourceName gives the full package:type/name form. For example, a missing tv_tip
    // produces a message ending in id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is constructed on this path, so a partly filled binding never reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
