/*
 * Gives typed, non-null references to every id-bearing view that the fragment_tab_my layout must
 * contain, with a RelativeLayout as the root. Callers either inflate the layout through one of the
 * two inflate methods or pass an existing view tree to bind, and both paths end in bind. bind
 * looks up each child by id in a fixed order and, if every lookup succeeds, passes the results to
 * the private constructor, which only stores them. A failed lookup makes bind throw a
 * NullPointerException that names the missing id, so no instance is created.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.MyDragView1;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;
import com.belnelin.ttqw.widget.ScrollNestScrollView;
import com.belnelin.ttqw.widget.ViewPagerStop;

/**
 * Instances cannot change after construction: every field is final and is set exactly once by the
 * constructor, so a binding keeps pointing at the views it was built from.
 */
public final class FragmentTabMyBinding implements ViewBinding {
  /**
   * The inflated layout's root, and the same view that bind searched; it is private and exposed
   * only through getRoot and getRootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyDragView1 adView;

  @NonNull
  public final ConstraintLayout ctlAccount;

  @NonNull
  public final ConstraintLayout ctlBottom;

  @NonNull
  public final ConstraintLayout ctlVip;

  @NonNull
  public final FrameLayout flBannerBottom;

  @NonNull
  public final ImageView imgDaren;

  @NonNull
  public final ImageView imgMyAnim;

  @NonNull
  public final ImageView ivCash;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final SwipeRefreshLayout layRefresh;

  /**
   * Layer is a ConstraintLayout helper that applies transforms such as translation, rotation and
   * scale to the set of views it references, treating them as a group.
   */
  @NonNull
  public final Layer layerBalance;

  @NonNull
  public final Layer layerLeiji;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llBannerTips;

  @NonNull
  public final LinearLayout llCardTicket;

  @NonNull
  public final LinearLayout llDati;

  @NonNull
  public final LinearLayout llId;

  @NonNull
  public final LinearLayout llIslogin;

  @NonNull
  public final LinearLayout llKefu;

  @NonNull
  public final LinearLayout llOnecash;

  @NonNull
  public final LinearLayout llPhone;

  /**
   * Declared as RelativeLayout, unlike the other ll-prefixed fields, which are LinearLayout; this
   * field, the matching local in bind and the layout's tag must agree or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llViewpage;

  @NonNull
  public final LinearLayout llYaoqing;

  @NonNull
  public final ScrollNestScrollView nsvMy;

  @NonNull
  public final RelativeLayout rlMaster;

  @NonNull
  public final TextView tvAccountDetail;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceUnit;

  @NonNull
  public final TextView tvCashJilu;

  @NonNull
  public final TextView tvGoVip;

  @NonNull
  public final TextView tvHongbao;

  /**
   * Held only as a plain View, matching the type bind looks it up with, so callers can use View
   * methods such as setVisibility directly but need a cast for anything more specific.
   */
  @NonNull
  public final View tvHongbaoNew;

  @NonNull
  public final TextView tvId;

  /**
   * DinTextView is a project widget; bind requires the view with this id to be that class, and the
   * same holds for tvMaster and tvPrice.
   */
  @NonNull
  public final DinTextView tvLeijiMoney;

  @NonNull
  public final TextView tvLeijiUnit;

  @NonNull
  public final TextView tvLoginNow;

  @NonNull
  public final DinTextView tvMaster;

  @NonNull
  public final TextView tvMyAccount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final DinTextView tvPrice;

  @NonNull
  public final TextView tvTaskJilu;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVipTip;

  @NonNull
  public final View vMsgRed;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewPagerStop viewpager;

  /**
   * Private, so bind is the only way to create a binding; it stores each argument as given and
   * checks nothing itself, relying on bind having rejected every null first.
   */
  private FragmentTabMyBinding(@NonNull RelativeLayout rootView, @NonNull MyDragView1 adView,
      @NonNull ConstraintLayout ctlAccount, @NonNull ConstraintLayout ctlBottom,
      @NonNull ConstraintLayout ctlVip, @NonNull FrameLayout flBannerBottom,
      @NonNull ImageView imgDaren, @NonNull ImageView imgMyAnim, @NonNull ImageView ivCash,
      @NonNull ImageView ivFace, @NonNull ImageView ivMessage, @NonNull ImageView ivSetting,
      @NonNull ImageView ivTopBg, @NonNull ImageView ivVip, @NonNull ImageView ivVipBg,
      @NonNull SwipeRefreshLayout layRefresh, @NonNull Layer layerBalance,
      @NonNull Layer layerLeiji, @NonNull LinearLayout llAlipay, @NonNull LinearLayout llAnswer,
      @NonNull LinearLayout llBannerTips, @NonNull LinearLayout llCardTicket,
      @NonNull LinearLayout llDati, @NonNull LinearLayout llId, @NonNull LinearLayout llIslogin,
      @NonNull LinearLayout llKefu, @NonNull LinearLayout llOnecash, @NonNull LinearLayout llPhone,
      @NonNull RelativeLayout llViewpage, @NonNull LinearLayout llYaoqing,
      @NonNull ScrollNestScrollView nsvMy, @NonNull RelativeLayout rlMaster,
      @NonNull TextView tvAccountDetail, @NonNull TextView tvAlipay, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceUnit, @NonNull TextView tvCashJilu, @NonNull TextView tvGoVip,
      @NonNull TextView tvHongbao, @NonNull View tvHongbaoNew, @NonNull TextView tvId,
      @NonNull DinTextView tvLeijiMoney, @NonNull TextView tvLeijiUnit,
      @NonNull TextView tvLoginNow, @NonNull DinTextView tvMaster, @NonNull TextView tvMyAccount,
      @NonNull TextView tvNickname, @NonNull TextView tvPhone, @NonNull DinTextView tvPrice,
      @NonNull TextView tvTaskJilu, @NonNull TextView tvTotal, @NonNull TextView tvVipTip,
      @NonNull View vMsgRed, @NonNull View viewDivider, @NonNull ViewPagerStop viewpager) {
    this.rootView = rootView;
    this.adView = adView;
    this.ctlAccount = ctlAccount;
    this.ctlBottom = ctlBottom;
    this.ctlVip = ctlVip;
    this.flBannerBottom = flBannerBottom;
    this.imgDaren = imgDaren;
    this.imgMyAnim = imgMyAnim;
    this.ivCash = ivCash;
    this.ivFace = ivFace;
    this.ivMessage = ivMessage;
    this.ivSetting = ivSetting;
    this.ivTopBg = ivTopBg;
    this.ivVip = ivVip;
    this.ivVipBg = ivVipBg;
    this.layRefresh = layRefresh;
    this.layerBalance = layerBalance;
    this.layerLeiji = layerLeiji;
    this.llAlipay = llAlipay;
    this.llAnswer = llAnswer;
    this.llBannerTips = llBannerTips;
    this.llCardTicket = llCardTicket;
    this.llDati = llDati;
    this.llId = llId;
    this.llIslogin = llIslogin;
    this.llKefu = llKefu;
    this.llOnecash = llOnecash;
    this.llPhone = llPhone;
    this.llViewpage = llViewpage;
    this.llYaoqing = llYaoqing;
    this.nsvMy = nsvMy;
    this.rlMaster = rlMaster;
    this.tvAccountDetail = tvAccountDetail;
    this.tvAlipay = tvAlipay;
    this.tvBalance = tvBalance;
    this.tvBalanceUnit = tvBalanceUnit;
    this.tvCashJilu = tvCashJilu;
    this.tvGoVip = tvGoVip;
    this.tvHongbao = tvHongbao;
    this.tvHongbaoNew = tvHongbaoNew;
    this.tvId = tvId;
    this.tvLeijiMoney = tvLeijiMoney;
    this.tvLeijiUnit = tvLeijiUnit;
    this.tvLoginNow = tvLoginNow;
    this.tvMaster = tvMaster;
    this.tvMyAccount = tvMyAccount;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvTaskJilu = tvTaskJilu;
    this.tvTotal = tvTotal;
    this.tvVipTip = tvVipTip;
    this.vMsgRed = vMsgRed;
    this.viewDivider = viewDivider;
    this.viewpager = viewpager;
  }

  /**
   * Meets the ViewBinding contract with a View-typed result and returns the same object as
   * getRootLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Typed accessor for callers that need RelativeLayout methods on the root without a cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has nothing to resolve the root's layout_
   * attributes against and drops them; the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentTabMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it
   * directly; when it is false, parent may be null and only supplies layout parameters.
   */
  @NonNull
  public static FragmentTabMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own RelativeLayout
    // rather than parent, which bind needs as its search root and cast target; a non-null parent
    // still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_tab_my, parent, false);
    // Attaching here, after inflation, gives the same tree as attachToRoot true while keeping the
    // layout root as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if bind throws for a missing child, the
    // root stays attached to parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Works on any view tree inflated elsewhere; rootView must itself be a RelativeLayout, otherwise
   * the cast before the constructor call throws ClassCastException, and it does so only after all
   * lookups have succeeded.
   */
  @NonNull
  public static FragmentTabMyBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the error path
    // below, with id still holding the id just tried; the code can leave the block without
    // returning only through such a break.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if both ad_view and
      // viewpager are missing, only ad_view is reported; findViewById also matches rootView itself
      // and searches all its descendants.
      id = R.id.ad_view;
      // The generic findViewById result is cast to the declared type on assignment, so a view that
      // has this id but a different class fails here with ClassCastException instead of taking the
      // missing-view path.
      MyDragView1 adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ctl_account;
      ConstraintLayout ctlAccount = rootView.findViewById(id);
      if (ctlAccount == null) {
        break missingId;
      }

      id = R.id.ctl_bottom;
      ConstraintLayout ctlBottom = rootView.findViewById(id);
      if (ctlBottom == null) {
        break missingId;
      }

      id = R.id.ctl_vip;
      ConstraintLayout ctlVip = rootView.findViewById(id);
      if (ctlVip == null) {
        break missingId;
      }

      id = R.id.fl_banner_bottom;
      FrameLayout flBannerBottom = rootView.findViewById(id);
      if (flBannerBottom == null) {
        break missingId;
      }

      id = R.id.img_daren;
      ImageView imgDaren = rootView.findViewById(id);
      if (imgDaren == null) {
        break missingId;
      }

      id = R.id.img_my_anim;
      ImageView imgMyAnim = rootView.findViewById(id);
      if (imgMyAnim == null) {
        break missingId;
      }

      id = R.id.iv_cash;
      ImageView ivCash = rootView.findViewById(id);
      if (ivCash == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      ImageView ivVipBg = rootView.findViewById(id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.layer_balance;
      Layer layerBalance = rootView.findViewById(id);
      if (layerBalance == null) {
        break missingId;
      }

      id = R.id.layer_leiji;
      Layer layerLeiji = rootView.findViewById(id);
      if (layerLeiji == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_answer;
      LinearLayout llAnswer = rootView.findViewById(id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.ll_banner_tips;
      LinearLayout llBannerTips = rootView.findViewById(id);
      if (llBannerTips == null) {
        break missingId;
      }

      id = R.id.ll_card_ticket;
      LinearLayout llCardTicket = rootView.findViewById(id);
      if (llCardTicket == null) {
        break missingId;
      }

      id = R.id.ll_dati;
      LinearLayout llDati = rootView.findViewById(id);
      if (llDati == null) {
        break missingId;
      }

      id = R.id.ll_id;
      LinearLayout llId = rootView.findViewById(id);
      if (llId == null) {
        break missingId;
      }

      id = R.id.ll_islogin;
      LinearLayout llIslogin = rootView.findViewById(id);
      if (llIslogin == null) {
        break missingId;
      }

      id = R.id.ll_kefu;
      LinearLayout llKefu = rootView.findViewById(id);
      if (llKefu == null) {
        break missingId;
      }

      id = R.id.ll_onecash;
      LinearLayout llOnecash = rootView.findViewById(id);
      if (llOnecash == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_viewpage;
      RelativeLayout llViewpage = rootView.findViewById(id);
      if (llViewpage == null) {
        break missingId;
      }

      id = R.id.ll_yaoqing;
      LinearLayout llYaoqing = rootView.findViewById(id);
      if (llYaoqing == null) {
        break missingId;
      }

      id = R.id.nsv_my;
      ScrollNestScrollView nsvMy = rootView.findViewById(id);
      if (nsvMy == null) {
        break missingId;
      }

      id = R.id.rl_master;
      RelativeLayout rlMaster = rootView.findViewById(id);
      if (rlMaster == null) {
        break missingId;
      }

      id = R.id.tv_account_detail;
      TextView tvAccountDetail = rootView.findViewById(id);
      if (tvAccountDetail == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = rootView.findViewById(id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_unit;
      TextView tvBalanceUnit = rootView.findViewById(id);
      if (tvBalanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_cash_jilu;
      TextView tvCashJilu = rootView.findViewById(id);
      if (tvCashJilu == null) {
        break missingId;
      }

      id = R.id.tv_go_vip;
      TextView tvGoVip = rootView.findViewById(id);
      if (tvGoVip == null) {
        break missingId;
      }

      id = R.id.tv_hongbao;
      TextView tvHongbao = rootView.findViewById(id);
      if (tvHongbao == null) {
        break missingId;
      }

      id = R.id.tv_hongbao_new;
      // Looked up as a plain View, so a view of any class with this id passes; v_msg_red and
      // view_divider below are accepted the same way.
      View tvHongbaoNew = rootView.findViewById(id);
      if (tvHongbaoNew == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_leiji_money;
      DinTextView tvLeijiMoney = rootView.findViewById(id);
      if (tvLeijiMoney == null) {
        break missingId;
      }

      id = R.id.tv_leiji_unit;
      TextView tvLeijiUnit = rootView.findViewById(id);
      if (tvLeijiUnit == null) {
        break missingId;
      }

      id = R.id.tv_login_now;
      TextView tvLoginNow = rootView.findViewById(id);
      if (tvLoginNow == null) {
        break missingId;
      }

      id = R.id.tv_master;
      DinTextView tvMaster = rootView.findViewById(id);
      if (tvMaster == null) {
        break missingId;
      }

      id = R.id.tv_my_account;
      TextView tvMyAccount = rootView.findViewById(id);
      if (tvMyAccount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_price;
      DinTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_task_jilu;
      TextView tvTaskJilu = rootView.findViewById(id);
      if (tvTaskJilu == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      TextView tvVipTip = rootView.findViewById(id);
      if (tvVipTip == null) {
        break missingId;
      }

      id = R.id.v_msg_red;
      View vMsgRed = rootView.findViewById(id);
      if (vMsgRed == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // This is the last required lookup, so reaching the return below means every argument passed
      // to the constructor is non-null.
      id = R.id.viewpager;
      ViewPagerStop viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly; many neighbours share
      // a type, so swapping two would still compile but bind the wrong views.
      return new FragmentTabMyBinding((RelativeLayout) rootView, adView, ctlAccount, ctlBottom,
          ctlVip, flBannerBottom, imgDaren, imgMyAnim, ivCash, ivFace, ivMessage, ivSetting, ivTopBg,
          ivVip, ivVipBg, layRefresh, layerBalance, layerLeiji, llAlipay, llAnswer, llBannerTips,
          llCardTicket, llDati, llId, llIslogin, llKefu, llOnecash, llPhone, llViewpage, llYaoqing,
          nsvMy, rlMaster, tvAccountDetail, tvAlipay, tvBalance, tvBalanceUnit, tvCashJilu, tvGoVip,
          tvHongbao, tvHongbaoNew, tvId, tvLeijiMoney, tvLeijiUnit, tvLoginNow, tvMaster,
          tvMyAccount, tvNickname, tvPhone, tvPrice, tvTaskJilu, tvTotal, tvVipTip, vMsgRed,
          viewDivider, viewpager);
    }
    // Turns the numeric id into its full resource name, for example "com.belnelin.ttqw:id/tv_price",
    // so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means the caller, including either inflate method, gets no binding at all; no
    // partly filled instance ever exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
