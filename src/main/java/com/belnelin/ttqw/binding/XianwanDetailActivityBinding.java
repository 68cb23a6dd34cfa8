/*
 * Binds the xianwan_detail_activity layout to a RelativeLayout root plus thirty-eight required
 * views held in public final fields, so screen code reaches each view without its own lookups.
 * Callers can let inflate create the view tree and hand it to bind, or pass an existing tree to
 * bind directly. bind resolves the ids one at a time in a fixed order and casts each view to its
 * declared type. It returns a binding only when all thirty-eight were found; otherwise it throws a
 * NullPointerException naming the first missing id. Each field is set once in the private
 * constructor.
 */
package com.belnelin.ttqw.binding;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;
import com.belnelin.ttqw.widget.MyProgressView;
import com.belnelin.ttqw.widget.ScrollNestScrollView;

public final class XianwanDetailActivityBinding implements ViewBinding {
  /**
   * The view getRoot returns; bind sets it by casting rootView, so it is the exact view the caller
   * inflated or passed in.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final FrameLayout flContain;

  @NonNull
  public final SimpleDraweeView imgAd;

  @NonNull
  public final ImageView imgAdConfig;

  @NonNull
  public final ImageView imgBg;

  /**
   * Typed as the androidx SwipeRefreshLayout, so the view at lay_refresh must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final SwipeRefreshLayout layRefresh;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCopyInfo;

  @NonNull
  public final LinearLayout llGameTips;

  @NonNull
  public final LinearLayout llGonglue;

  @NonNull
  public final LinearLayout llGonglueBan;

  @NonNull
  public final LinearLayout llShuaxin;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final MyProgressView progressView;

  @NonNull
  public final RelativeLayout reOne;

  @NonNull
  public final RelativeLayout reThree;

  @NonNull
  public final RelativeLayout reTwo;

  /**
   * The only text field typed as DinTextView rather than plain TextView; the view at tv_ad_prize
   * must be a DinTextView or subclass.
   */
  @NonNull
  public final DinTextView tvAdPrize;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvAndroid;

  @NonNull
  public final TextView tvDay1;

  @NonNull
  public final TextView tvDay2;

  @NonNull
  public final TextView tvGameDes;

  @NonNull
  public final TextView tvGameMsg;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvRegisterMsg;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTaskChongzhi;

  @NonNull
  public final TextView tvTaskFuli;

  @NonNull
  public final TextView tvTaskReward;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVipNum;

  /**
   * This field and titleView come from the ids v_scroll and v_title, names that differ from the
   * fields, which matters when looking them up in the layout file.
   */
  @NonNull
  public final ScrollNestScrollView scrollView;

  @NonNull
  public final TitleView titleView;

  /**
   * The three view* fields are plain View, so bind casts none of them and accepts any view class
   * at view_one, view_two and view_three.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewTwo;

  /**
   * Private, reached only from bind once every lookup has succeeded; the re* and view* parameters
   * run One, Three, Two, the same order as the fields and as the lookups in bind.
   */
  private XianwanDetailActivityBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout adView, @NonNull FrameLayout flContain,
      @NonNull SimpleDraweeView imgAd, @NonNull ImageView imgAdConfig, @NonNull ImageView imgBg,
      @NonNull SwipeRefreshLayout layRefresh, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCopyInfo, @NonNull LinearLayout llGameTips,
      @NonNull LinearLayout llGonglue, @NonNull LinearLayout llGonglueBan,
      @NonNull LinearLayout llShuaxin, @NonNull LinearLayout llTab, @NonNull LinearLayout llTop,
      @NonNull MyProgressView progressView, @NonNull RelativeLayout reOne,
      @NonNull RelativeLayout reThree, @NonNull RelativeLayout reTwo,
      @NonNull DinTextView tvAdPrize, @NonNull TextView tvAdTitle, @NonNull TextView tvAndroid,
      @NonNull TextView tvDay1, @NonNull TextView tvDay2, @NonNull TextView tvGameDes,
      @NonNull TextView tvGameMsg, @NonNull TextView tvMore, @NonNull TextView tvRegisterMsg,
      @NonNull TextView tvSize, @NonNull TextView tvTaskChongzhi, @NonNull TextView tvTaskFuli,
      @NonNull TextView tvTaskReward, @NonNull TextView tvUserId, @NonNull TextView tvVipNum,
      @NonNull ScrollNestScrollView scrollView, @NonNull TitleView titleView,
      @NonNull View viewOne, @NonNull View viewThree, @NonNull View viewTwo) {
    this.rootLayout = rootLayout;
    this.adView = adView;
    this.flContain = flContain;
    this.imgAd = imgAd;
    this.imgAdConfig = imgAdConfig;
    this.imgBg = imgBg;
    this.layRefresh = layRefresh;
    this.llBottom = llBottom;
    this.llCopyInfo = llCopyInfo;
    this.llGameTips = llGameTips;
    this.llGonglue = llGonglue;
    this.llGonglueBan = llGonglueBan;
    this.llShuaxin = llShuaxin;
    this.llTab = llTab;
    this.llTop = llTop;
    this.progressView = progressView;
    this.reOne = reOne;
    this.reThree = reThree;
    this.reTwo = reTwo;
    this.tvAdPrize = tvAdPrize;
    this.tvAdTitle = tvAdTitle;
    this.tvAndroid = tvAndroid;
    this.tvDay1 = tvDay1;
    this.tvDay2 = tvDay2;
    this.tvGameDes = tvGameDes;
    this.tvGameMsg = tvGameMsg;
    this.tvMore = tvMore;
    this.tvRegisterMsg = tvRegisterMsg;
    this.tvSize = tvSize;
    this.tvTaskChongzhi = tvTaskChongzhi;
    this.tvTaskFuli = tvTaskFuli;
    this.tvTaskReward = tvTaskReward;
    this.tvUserId = tvUserId;
    this.tvVipNum = tvVipNum;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.viewOne = viewOne;
    this.viewThree = viewThree;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static XianwanDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that place getRoot() themselves: with no parent, the tree is created detached
    // and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XianwanDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView below, so the
    // local always holds the inflated root rather than the parent that inflate returns when
    // attaching.
    View root = inflater.inflate(R.layout.xianwan_detail_activity, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XianwanDetailActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, leave the block with its id.
    int id;
    // The lookup order decides which id the error names when several are absent: the earliest
    // wins, so with both ll_top and tv_more missing, the message names ll_top and tv_more goes
    // unreported until ll_top is restored.
    missingId: {
      id = R.id.ad_view;
      // Each cast below assumes the layout declares that id with this class or a subclass; a
      // mismatch throws ClassCastException, not the missing-view NullPointerException.
      LinearLayout adView = (LinearLayout) rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.fl_contain;
      FrameLayout flContain = (FrameLayout) rootView.findViewById(id);
      if (flContain == null) {
        break missingId;
      }

      id = R.id.img_ad;
      SimpleDraweeView imgAd = (SimpleDraweeView) rootView.findViewById(id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.img_ad_config;
      ImageView imgAdConfig = (ImageView) rootView.findViewById(id);
      if (imgAdConfig == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = (ImageView) rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      // SwipeRefreshLayout lives in androidx, so a layout that declares a different refresh widget
      // at this id fails here.
      SwipeRefreshLayout layRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_copy_info;
      LinearLayout llCopyInfo = (LinearLayout) rootView.findViewById(id);
      if (llCopyInfo == null) {
        break missingId;
      }

      id = R.id.ll_game_tips;
      LinearLayout llGameTips = (LinearLayout) rootView.findViewById(id);
      if (llGameTips == null) {
        break missingId;
      }

      id = R.id.ll_gonglue;
      LinearLayout llGonglue = (LinearLayout) rootView.findViewById(id);
      if (llGonglue == null) {
        break missingId;
      }

      id = R.id.ll_gonglue_ban;
      LinearLayout llGonglueBan = (LinearLayout) rootView.findViewById(id);
      if (llGonglueBan == null) {
        break missingId;
      }

      id = R.id.ll_shuaxin;
      LinearLayout llShuaxin = (LinearLayout) rootView.findViewById(id);
      if (llShuaxin == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = (LinearLayout) rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.progressView;
      // The id is progressView in camel case, unlike the snake case ids around it; the view must
      // be a MyProgressView.
      MyProgressView progressView = (MyProgressView) rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.re_one;
      RelativeLayout reOne = (RelativeLayout) rootView.findViewById(id);
      if (reOne == null) {
        break missingId;
      }

      id = R.id.re_three;
      RelativeLayout reThree = (RelativeLayout) rootView.findViewById(id);
      if (reThree == null) {
        break missingId;
      }

      id = R.id.re_two;
      RelativeLayout reTwo = (RelativeLayout) rootView.findViewById(id);
      if (reTwo == null) {
        break missingId;
      }

      id = R.id.tv_ad_prize;
      // Cast to DinTextView, matching the field type; a plain TextView at tv_ad_prize would make
      // this line throw.
      DinTextView tvAdPrize = (DinTextView) rootView.findViewById(id);
      if (tvAdPrize == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView tvAdTitle = (TextView) rootView.findViewById(id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.tv_android;
      TextView tvAndroid = (TextView) rootView.findViewById(id);
      if (tvAndroid == null) {
        break missingId;
      }

      id = R.id.tv_day1;
      TextView tvDay1 = (TextView) rootView.findViewById(id);
      if (tvDay1 == null) {
        break missingId;
      }

      id = R.id.tv_day2;
      TextView tvDay2 = (TextView) rootView.findViewById(id);
      if (tvDay2 == null) {
        break missingId;
      }

      id = R.id.tv_game_des;
      TextView tvGameDes = (TextView) rootView.findViewById(id);
      if (tvGameDes == null) {
        break missingId;
      }

      id = R.id.tv_game_msg;
      TextView tvGameMsg = (TextView) rootView.findViewById(id);
      if (tvGameMsg == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_register_msg;
      TextView tvRegisterMsg = (TextView) rootView.findViewById(id);
      if (tvRegisterMsg == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = (TextView) rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_task_chongzhi;
      TextView tvTaskChongzhi = (TextView) rootView.findViewById(id);
      if (tvTaskChongzhi == null) {
        break missingId;
      }

      id = R.id.tv_task_fuli;
      TextView tvTaskFuli = (TextView) rootView.findViewById(id);
      if (tvTaskFuli == null) {
        break missingId;
      }

      id = R.id.tv_task_reward;
      TextView tvTaskReward = (TextView) rootView.findViewById(id);
      if (tvTaskReward == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = (TextView) rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_vip_num;
      TextView tvVipNum = (TextView) rootView.findViewById(id);
      if (tvVipNum == null) {
        break missingId;
      }

      // Looked up as v_scroll and v_title, not by names matching scrollView and titleView.
      id = R.id.v_scroll;
      ScrollNestScrollView scrollView = (ScrollNestScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView titleView = (TitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_one;
      // No cast is needed, since the field type is View.
      View viewOne = rootView.findViewById(id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_three;
      View viewThree = rootView.findViewById(id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = rootView.findViewById(id);
      if (viewTwo == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many share the type TextView or
      // LinearLayout, so a swap would compile and silently bind the wrong view, and the root cast
      // requires a RelativeLayout root.
      return new XianwanDetailActivityBinding((RelativeLayout) rootView, adView, flContain, imgAd,
          imgAdConfig, imgBg, layRefresh, llBottom, llCopyInfo, llGameTips, llGonglue,
          llGonglueBan, llShuaxin, llTab, llTop, progressView, reOne, reThree, reTwo, tvAdPrize,
          tvAdTitle, tvAndroid, tvDay1, tvDay2, tvGameDes, tvGameMsg, tvMore, tvRegisterMsg,
          tvSize, tvTaskChongzhi, tvTaskFuli, tvTaskReward, tvUserId, tvVipNum, scrollView,
          titleView, viewOne, viewThree, viewTwo);
    }
    // id holds the first lookup that failed. For example, if only tv_vip_num were absent, the
    // message would end in "com.belnelin.ttqw:id/tv_vip_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
