/*
 * Wraps the views of the fragment_tab_main layout in typed, ready-made references, so callers
 * never look them up by id again. Callers get an instance from one of the two inflate methods,
 * which inflate the layout and pass its root to bind, or by calling bind on a view already
 * inflated from that layout. bind looks up each child by id in a fixed order and stops at the
 * first one it cannot find. When all are found it passes them to the private constructor, which
 * stores them in final fields. The fields point at the live View objects in the inflated tree, so
 * changes made through them show on screen.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.robinhood.ticker.TickerView;
import com.jaltetix.comm_dealer.widget.MyDragView1;
import com.youth.banner.Banner;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.manager.autopoll.AutoPollRecyclerView;
import com.belnelin.ttqw.widget.DinTextView;
import com.belnelin.ttqw.widget.recyclerpager.CustomRecyclerView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Meets the ViewBinding contract by returning the stored top-level view from getRoot. Instances
 * cannot change: every field is final and assigned once, and because the constructor is private,
 * bind is the only way to get one.
 */
public final class FragmentTabMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is RelativeLayout because bind casts the
   * view it receives to that class, so the layout's top element must be a RelativeLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is non-null once the binding exists, because bind refuses to build one when
   * any lookup returns null. Each declared type must match the class in the layout, or a subclass
   * of it, because bind casts each found view to that type.
   */
  @NonNull
  public final MyDragView1 adView;

  @NonNull
  public final MyDragView1 atNewyear;

  @NonNull
  public final MyDragView1 atNewyearNotime;

  @NonNull
  public final Banner bannerActivity;

  @NonNull
  public final ImageView imgDoing;

  @NonNull
  public final ImageView imgHua;

  @NonNull
  public final ImageView imgJingxuan;

  @NonNull
  public final ImageView imgTopClose;

  @NonNull
  public final ImageView ivNewCashRedEnvelope;

  @NonNull
  public final SwipeRefreshLayout layRefresh;

  @NonNull
  public final LinearLayout llAnim;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llCardCenter;

  @NonNull
  public final LinearLayout llDaka;

  @NonNull
  public final LinearLayout llDoing;

  @NonNull
  public final LinearLayout llEveryday;

  @NonNull
  public final LinearLayout llJingxuan;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTopTop;

  @NonNull
  public final MyDragView1 mdvNewCashRedEnvelope;

  @NonNull
  public final MyDragView1 mdvNewLottery;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout reAdBg;

  @NonNull
  public final RelativeLayout reBang;

  @NonNull
  public final RelativeLayout reDafuwen;

  @NonNull
  public final RelativeLayout reInvite;

  /**
   * CustomRecyclerView and AutoPollRecyclerView come from this module's widget packages. If the
   * layout declares a plain RecyclerView under one of these ids, bind fails with
   * ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final CustomRecyclerView rvAllLook;

  @NonNull
  public final AutoPollRecyclerView rvCash1;

  @NonNull
  public final AutoPollRecyclerView rvCash2;

  @NonNull
  public final CustomRecyclerView rvCenterConfig;

  @NonNull
  public final CustomRecyclerView rvConfig;

  @NonNull
  public final CustomRecyclerView rvDafuwen;

  @NonNull
  public final CustomRecyclerView rvIng;

  @NonNull
  public final CustomRecyclerView rvInvite;

  @NonNull
  public final CustomRecyclerView rvTask;

  @NonNull
  public final CustomRecyclerView rvToday;

  @NonNull
  public final CustomRecyclerView rvTorrow;

  @NonNull
  public final GifImageView taskAnim;

  @NonNull
  public final TextView tvAdTime;

  @NonNull
  public final TickerView tvAnimNum;

  /**
   * Declared as DinTextView rather than TextView, so the layout must use that class or a subclass
   * for tv_card; an ordinary TextView there fails the cast in bind.
   */
  @NonNull
  public final DinTextView tvCard;

  @NonNull
  public final TextView tvDafuwenPrize;

  @NonNull
  public final TextView tvInviteNum;

  @NonNull
  public final DinTextView tvMoney;

  @NonNull
  public final TextView tvNewYearTime;

  @NonNull
  public final TextView tvTagDes;

  @NonNull
  public final TextView tvTodayTag;

  @NonNull
  public final TextView tvTodaybang;

  @NonNull
  public final TextView tvTopGun;

  @NonNull
  public final TextView tvTopStatus;

  @NonNull
  public final TextView tvTorrowbang;

  /**
   * Typed as plain View, so any view class under view_bang satisfies the lookup; only the presence
   * of the id matters.
   */
  @NonNull
  public final View viewBang;

  /**
   * Only stores its arguments and checks none of them, relying on bind to have verified every
   * view. Many parameters share a type, so the argument order must match the call in bind exactly;
   * a swap would still compile but would bind the wrong view to a field.
   */
  private FragmentTabMainBinding(@NonNull RelativeLayout rootView, @NonNull MyDragView1 adView,
      @NonNull MyDragView1 atNewyear, @NonNull MyDragView1 atNewyearNotime,
      @NonNull Banner bannerActivity, @NonNull ImageView imgDoing, @NonNull ImageView imgHua,
      @NonNull ImageView imgJingxuan, @NonNull ImageView imgTopClose,
      @NonNull ImageView ivNewCashRedEnvelope, @NonNull SwipeRefreshLayout layRefresh,
      @NonNull LinearLayout llAnim, @NonNull LinearLayout llBg, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llCardCenter, @NonNull LinearLayout llDaka, @NonNull LinearLayout llDoing,
      @NonNull LinearLayout llEveryday, @NonNull LinearLayout llJingxuan,
      @NonNull LinearLayout llMoney, @NonNull LinearLayout llTop, @NonNull LinearLayout llTopTop,
      @NonNull MyDragView1 mdvNewCashRedEnvelope, @NonNull MyDragView1 mdvNewLottery,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout reAdBg,
      @NonNull RelativeLayout reBang, @NonNull RelativeLayout reDafuwen,
      @NonNull RelativeLayout reInvite, @NonNull CustomRecyclerView rvAllLook,
      @NonNull AutoPollRecyclerView rvCash1, @NonNull AutoPollRecyclerView rvCash2,
      @NonNull CustomRecyclerView rvCenterConfig, @NonNull CustomRecyclerView rvConfig,
      @NonNull CustomRecyclerView rvDafuwen, @NonNull CustomRecyclerView rvIng,
      @NonNull CustomRecyclerView rvInvite, @NonNull CustomRecyclerView rvTask,
      @NonNull CustomRecyclerView rvToday, @NonNull CustomRecyclerView rvTorrow,
      @NonNull GifImageView taskAnim, @NonNull TextView tvAdTime, @NonNull TickerView tvAnimNum,
      @NonNull DinTextView tvCard, @NonNull TextView tvDafuwenPrize, @NonNull TextView tvInviteNum,
      @NonNull DinTextView tvMoney, @NonNull TextView tvNewYearTime, @NonNull TextView tvTagDes,
      @NonNull TextView tvTodayTag, @NonNull TextView tvTodaybang, @NonNull TextView tvTopGun,
      @NonNull TextView tvTopStatus, @NonNull TextView tvTorrowbang, @NonNull View viewBang) {
    this.rootView = rootView;
    this.adView = adView;
    this.atNewyear = atNewyear;
    this.atNewyearNotime = atNewyearNotime;
    this.bannerActivity = bannerActivity;
    this.imgDoing = imgDoing;
    this.imgHua = imgHua;
    this.imgJingxuan = imgJingxuan;
    this.imgTopClose = imgTopClose;
    this.ivNewCashRedEnvelope = ivNewCashRedEnvelope;
    this.layRefresh = layRefresh;
    this.llAnim = llAnim;
    this.llBg = llBg;
    this.llCard = llCard;
    this.llCardCenter = llCardCenter;
    this.llDaka = llDaka;
    this.llDoing = llDoing;
    this.llEveryday = llEveryday;
    this.llJingxuan = llJingxuan;
    this.llMoney = llMoney;
    this.llTop = llTop;
    this.llTopTop = llTopTop;
    this.mdvNewCashRedEnvelope = mdvNewCashRedEnvelope;
    this.mdvNewLottery = mdvNewLottery;
    this.nestedScrollView = nestedScrollView;
    this.reAdBg = reAdBg;
    this.reBang = reBang;
    this.reDafuwen = reDafuwen;
    this.reInvite = reInvite;
    this.rvAllLook = rvAllLook;
    this.rvCash1 = rvCash1;
    this.rvCash2 = rvCash2;
    this.rvCenterConfig = rvCenterConfig;
    this.rvConfig = rvConfig;
    this.rvDafuwen = rvDafuwen;
    this.rvIng = rvIng;
    this.rvInvite = rvInvite;
    this.rvTask = rvTask;
    this.rvToday = rvToday;
    this.rvTorrow = rvTorrow;
    this.taskAnim = taskAnim;
    this.tvAdTime = tvAdTime;
    this.tvAnimNum = tvAnimNum;
    this.tvCard = tvCard;
    this.tvDafuwenPrize = tvDafuwenPrize;
    this.tvInviteNum = tvInviteNum;
    this.tvMoney = tvMoney;
    this.tvNewYearTime = tvNewYearTime;
    this.tvTagDes = tvTagDes;
    this.tvTodayTag = tvTodayTag;
    this.tvTodaybang = tvTodaybang;
    this.tvTopGun = tvTopGun;
    this.tvTopStatus = tvTopStatus;
    this.tvTorrowbang = tvTorrowbang;
    this.viewBang = viewBang;
  }

  /**
   * Returns the exact view that was passed to bind, narrowed to RelativeLayout instead of the View
   * the interface declares; no copy or new view is made.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no LayoutParams for the root from its layout
    // attributes, so the caller must add the root to a container before those attributes take
    // effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build LayoutParams that suit that parent's class. The attach is done by
    // hand below so that the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_tab_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The root is added before bind checks its children, so if a child is
    // missing, parent already holds the new view when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // Adding the root to parent first does not change what bind finds, because findViewById
    // searches only the root and its descendants.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains every listed id, whether it came from inflate or was
   * inflated elsewhere. findViewById searches the view and its descendants, so if an id appears
   * more than once, the first match found is the one bound.
   */
  @NonNull
  public static FragmentTabMainBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block is a single exit for failures. Each break skips past the return to the
    // error code below it. Because id is reassigned before every lookup, it still holds the id
    // that failed when the break happens.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one absent id is
      // reported even if several are missing. Example: if ad_view and at_newyear exist but
      // at_newyear_notime does not, the third lookup returns null, id is left as
      // R.id.at_newyear_notime, and that name appears in the exception message.
      id = R.id.ad_view;
      // The generic findViewById casts its result to the local variable's type. A view with this
      // id but an unrelated class therefore throws ClassCastException here instead of returning
      // null.
      MyDragView1 adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.at_newyear;
      MyDragView1 atNewyear = rootView.findViewById(id);
      if (atNewyear == null) {
        break missingId;
      }

      id = R.id.at_newyear_notime;
      MyDragView1 atNewyearNotime = rootView.findViewById(id);
      if (atNewyearNotime == null) {
        break missingId;
      }

      id = R.id.banner_activity;
      Banner bannerActivity = rootView.findViewById(id);
      if (bannerActivity == null) {
        break missingId;
      }

      id = R.id.img_doing;
      ImageView imgDoing = rootView.findViewById(id);
      if (imgDoing == null) {
        break missingId;
      }

      id = R.id.img_hua;
      ImageView imgHua = rootView.findViewById(id);
      if (imgHua == null) {
        break missingId;
      }

      id = R.id.img_jingxuan;
      ImageView imgJingxuan = rootView.findViewById(id);
      if (imgJingxuan == null) {
        break missingId;
      }

      id = R.id.img_top_close;
      ImageView imgTopClose = rootView.findViewById(id);
      if (imgTopClose == null) {
        break missingId;
      }

      id = R.id.iv_new_cash_red_envelope;
      ImageView ivNewCashRedEnvelope = rootView.findViewById(id);
      if (ivNewCashRedEnvelope == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.ll_anim;
      LinearLayout llAnim = rootView.findViewById(id);
      if (llAnim == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_card_center;
      LinearLayout llCardCenter = rootView.findViewById(id);
      if (llCardCenter == null) {
        break missingId;
      }

      id = R.id.ll_daka;
      LinearLayout llDaka = rootView.findViewById(id);
      if (llDaka == null) {
        break missingId;
      }

      id = R.id.ll_doing;
      LinearLayout llDoing = rootView.findViewById(id);
      if (llDoing == null) {
        break missingId;
      }

      id = R.id.ll_everyday;
      LinearLayout llEveryday = rootView.findViewById(id);
      if (llEveryday == null) {
        break missingId;
      }

      id = R.id.ll_jingxuan;
      LinearLayout llJingxuan = rootView.findViewById(id);
      if (llJingxuan == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_top_top;
      LinearLayout llTopTop = rootView.findViewById(id);
      if (llTopTop == null) {
        break missingId;
      }

      id = R.id.mdv_new_cash_red_envelope;
      MyDragView1 mdvNewCashRedEnvelope = rootView.findViewById(id);
      if (mdvNewCashRedEnvelope == null) {
        break missingId;
      }

      id = R.id.mdv_new_lottery;
      MyDragView1 mdvNewLottery = rootView.findViewById(id);
      if (mdvNewLottery == null) {
        break missingId;
      }

      // The id is referenced with its mixed-case name exactly as declared, and renaming it in the
      // layout would require the same change here.
      id = R.id.nested_scrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.re_ad_bg;
      RelativeLayout reAdBg = rootView.findViewById(id);
      if (reAdBg == null) {
        break missingId;
      }

      id = R.id.re_bang;
      RelativeLayout reBang = rootView.findViewById(id);
      if (reBang == null) {
        break missingId;
      }

      id = R.id.re_dafuwen;
      RelativeLayout reDafuwen = rootView.findViewById(id);
      if (reDafuwen == null) {
        break missingId;
      }

      id = R.id.re_invite;
      RelativeLayout reInvite = rootView.findViewById(id);
      if (reInvite == null) {
        break missingId;
      }

      id = R.id.rv_all_look;
      CustomRecyclerView rvAllLook = rootView.findViewById(id);
      if (rvAllLook == null) {
        break missingId;
      }

      id = R.id.rv_cash1;
      AutoPollRecyclerView rvCash1 = rootView.findViewById(id);
      if (rvCash1 == null) {
        break missingId;
      }

      id = R.id.rv_cash2;
      AutoPollRecyclerView rvCash2 = rootView.findViewById(id);
      if (rvCash2 == null) {
        break missingId;
      }

      id = R.id.rv_center_config;
      CustomRecyclerView rvCenterConfig = rootView.findViewById(id);
      if (rvCenterConfig == null) {
        break missingId;
      }

      id = R.id.rv_config;
      CustomRecyclerView rvConfig = rootView.findViewById(id);
      if (rvConfig == null) {
        break missingId;
      }

      id = R.id.rv_dafuwen;
      CustomRecyclerView rvDafuwen = rootView.findViewById(id);
      if (rvDafuwen == null) {
        break missingId;
      }

      id = R.id.rv_ing;
      CustomRecyclerView rvIng = rootView.findViewById(id);
      if (rvIng == null) {
        break missingId;
      }

      id = R.id.rv_invite;
      CustomRecyclerView rvInvite = rootView.findViewById(id);
      if (rvInvite == null) {
        break missingId;
      }

      id = R.id.rv_task;
      CustomRecyclerView rvTask = rootView.findViewById(id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.rv_today;
      CustomRecyclerView rvToday = rootView.findViewById(id);
      if (rvToday == null) {
        break missingId;
      }

      id = R.id.rv_torrow;
      CustomRecyclerView rvTorrow = rootView.findViewById(id);
      if (rvTorrow == null) {
        break missingId;
      }

      // Lookups continue even after most views are found, so a single absent id near the end of
      // the list, such as task_anim, still aborts the whole binding.
      id = R.id.task_anim;
      GifImageView taskAnim = rootView.findViewById(id);
      if (taskAnim == null) {
        break missingId;
      }

      id = R.id.tv_ad_time;
      TextView tvAdTime = rootView.findViewById(id);
      if (tvAdTime == null) {
        break missingId;
      }

      id = R.id.tv_anim_num;
      TickerView tvAnimNum = rootView.findViewById(id);
      if (tvAnimNum == null) {
        break missingId;
      }

      id = R.id.tv_card;
      DinTextView tvCard = rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_dafuwen_prize;
      TextView tvDafuwenPrize = rootView.findViewById(id);
      if (tvDafuwenPrize == null) {
        break missingId;
      }

      id = R.id.tv_invite_num;
      TextView tvInviteNum = rootView.findViewById(id);
      if (tvInviteNum == null) {
        break missingId;
      }

      id = R.id.tv_money;
      DinTextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_new_year_time;
      TextView tvNewYearTime = rootView.findViewById(id);
      if (tvNewYearTime == null) {
        break missingId;
      }

      id = R.id.tv_tag_des;
      TextView tvTagDes = rootView.findViewById(id);
      if (tvTagDes == null) {
        break missingId;
      }

      id = R.id.tv_today_tag;
      TextView tvTodayTag = rootView.findViewById(id);
      if (tvTodayTag == null) {
        break missingId;
      }

      id = R.id.tv_todaybang;
      TextView tvTodaybang = rootView.findViewById(id);
      if (tvTodaybang == null) {
        break missingId;
      }

      id = R.id.tv_top_gun;
      TextView tvTopGun = rootView.findViewById(id);
      if (tvTopGun == null) {
        break missingId;
      }

      id = R.id.tv_top_status;
      TextView tvTopStatus = rootView.findViewById(id);
      if (tvTopStatus == null) {
        break missingId;
      }

      id = R.id.tv_torrowbang;
      TextView tvTorrowbang = rootView.findViewById(id);
      if (tvTorrowbang == null) {
        break missingId;
      }

      id = R.id.view_bang;
      // The local is a plain View, so this lookup can fail only when the id is absent, never
      // because of the view's class.
      View viewBang = rootView.findViewById(id);
      if (viewBang == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to RelativeLayout happens
      // here, after all children are found, so a root of another class fails with
      // ClassCastException rather than with the missing-view message.
      return new FragmentTabMainBinding((RelativeLayout) rootView, adView, atNewyear,
          atNewyearNotime, bannerActivity, imgDoing, imgHua, imgJingxuan, imgTopClose,
          ivNewCashRedEnvelope, layRefresh, llAnim, llBg, llCard, llCardCenter, llDaka, llDoing,
          llEveryday, llJingxuan, llMoney, llTop, llTopTop, mdvNewCashRedEnvelope, mdvNewLottery,
          nestedScrollView, reAdBg, reBang, reDafuwen, reInvite, rvAllLook, rvCash1, rvCash2,
          rvCenterConfig, rvConfig, rvDafuwen, rvIng, rvInvite, rvTask, rvToday, rvTorrow, taskAnim,
          tvAdTime, tvAnimNum, tvCard, tvDafuwenPrize, tvInviteNum, tvMoney, tvNewYearTime,
          tvTagDes, tvTodayTag, tvTodaybang, tvTopGun, tvTopStatus, tvTorrowbang, viewBang);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full name, in the
    // form package:id/entry, so the message names the layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, not returned, so callers of bind and inflate get either a fully
    // populated binding or an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
