/*
 * Maps the views of the fragment_tab_main layout onto typed, final fields so callers can reach
 * each one without repeated id lookups. Callers either hand an already inflated tree to bind or
 * call an inflate overload, which inflates the layout, optionally adds it to a parent, and then
 * passes it to bind. bind looks up every required id in a fixed order beneath the given root and
 * builds an instance only when all of them are found. The first absent id stops the lookup and is
 * reported by its resource name in a NullPointerException. Instances cannot change after
 * construction and hold nothing but references into one view tree.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.robinhood.ticker.TickerView;
import com.taobao.library.VerticalBannerView;
import com.jaltetix.comm_dealer.widget.MyDragView1;
import com.youth.banner.Banner;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.manager.autopoll.AutoPollRecyclerView;
import com.belnelin.ttqw.widget.DinTextView;
import com.belnelin.ttqw.widget.recyclerpager.CustomRecyclerView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Apart from the inflation done in inflate, it neither creates nor changes views, so the views
 * live as long as the tree that was inflated or passed to bind, and a holder kept after that tree
 * is discarded still points at the old views.
 */
public final class FragmentTabMainBinding implements ViewBinding {
  /**
   * The top-level view of the layout; bind casts the root it is given to RelativeLayout, so this
   * is the same object the caller supplied or inflate produced.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field from here on is set once from the view found under the matching R.id in
   * bind; the non-null annotation holds because bind throws before construction if any lookup
   * returns null.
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
  public final VerticalBannerView bannerViewDfw;

  @NonNull
  public final VerticalBannerView bannerViewInvite;

  @NonNull
  public final FrameLayout flBannerBottom;

  @NonNull
  public final ImageView imgAdBg;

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
  public final LinearLayout llAllLook;

  @NonNull
  public final LinearLayout llAnim;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llCardCenter;

  @NonNull
  public final LinearLayout llDoing;

  @NonNull
  public final LinearLayout llDoingContent;

  @NonNull
  public final LinearLayout llEveryday;

  @NonNull
  public final LinearLayout llJingxuan;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llRecommendContent;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTopTop;

  /**
   * mdvNewCashRedEnvelope and mdvNewLottery share the MyDragView1 type with adView, atNewyear and
   * atNewyearNotime, so the compiler cannot catch two of them being passed in the wrong
   * constructor position.
   */
  @NonNull
  public final MyDragView1 mdvNewCashRedEnvelope;

  @NonNull
  public final MyDragView1 mdvNewLottery;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout reBang;

  @NonNull
  public final RelativeLayout reDafuwen;

  @NonNull
  public final RelativeLayout reInvite;

  @NonNull
  public final CustomRecyclerView rvAllLook;

  /**
   * rvCash1 and rvCash2 are both AutoPollRecyclerView; only the order of arguments in bind decides
   * which lookup result lands in which field.
   */
  @NonNull
  public final AutoPollRecyclerView rvCash1;

  @NonNull
  public final AutoPollRecyclerView rvCash2;

  @NonNull
  public final CustomRecyclerView rvCenterConfig;

  @NonNull
  public final CustomRecyclerView rvConfig;

  @NonNull
  public final CustomRecyclerView rvIng;

  @NonNull
  public final CustomRecyclerView rvTask;

  @NonNull
  public final CustomRecyclerView rvToday;

  @NonNull
  public final CustomRecyclerView rvTorrow;

  @NonNull
  public final GifImageView taskAnim;

  @NonNull
  public final TickerView tvAnimNum;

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
   * Declared as plain View, so bind accepts any widget under view_bang, and callers must cast it
   * themselves to use subclass methods.
   */
  @NonNull
  public final View viewBang;

  /**
   * Private so that bind is the only way to get an instance, which keeps the all-non-null rule;
   * arguments are positional, so adding or removing a view means changing this signature, the
   * assignments and the call in bind together, in the same order.
   */
  private FragmentTabMainBinding(@NonNull RelativeLayout rootView, @NonNull MyDragView1 adView,
      @NonNull MyDragView1 atNewyear, @NonNull MyDragView1 atNewyearNotime,
      @NonNull Banner bannerActivity, @NonNull VerticalBannerView bannerViewDfw,
      @NonNull VerticalBannerView bannerViewInvite, @NonNull FrameLayout flBannerBottom,
      @NonNull ImageView imgAdBg, @NonNull ImageView imgDoing, @NonNull ImageView imgHua,
      @NonNull ImageView imgJingxuan, @NonNull ImageView imgTopClose,
      @NonNull ImageView ivNewCashRedEnvelope, @NonNull SwipeRefreshLayout layRefresh,
      @NonNull LinearLayout llAllLook, @NonNull LinearLayout llAnim, @NonNull LinearLayout llBg,
      @NonNull LinearLayout llCard, @NonNull LinearLayout llCardCenter,
      @NonNull LinearLayout llDoing, @NonNull LinearLayout llDoingContent,
      @NonNull LinearLayout llEveryday, @NonNull LinearLayout llJingxuan,
      @NonNull LinearLayout llMoney, @NonNull LinearLayout llRecommendContent,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llTopTop,
      @NonNull MyDragView1 mdvNewCashRedEnvelope, @NonNull MyDragView1 mdvNewLottery,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout reBang,
      @NonNull RelativeLayout reDafuwen, @NonNull RelativeLayout reInvite,
      @NonNull CustomRecyclerView rvAllLook, @NonNull AutoPollRecyclerView rvCash1,
      @NonNull AutoPollRecyclerView rvCash2, @NonNull CustomRecyclerView rvCenterConfig,
      @NonNull CustomRecyclerView rvConfig, @NonNull CustomRecyclerView rvIng,
      @NonNull CustomRecyclerView rvTask, @NonNull CustomRecyclerView rvToday,
      @NonNull CustomRecyclerView rvTorrow, @NonNull GifImageView taskAnim,
      @NonNull TickerView tvAnimNum, @NonNull DinTextView tvCard, @NonNull TextView tvDafuwenPrize,
      @NonNull TextView tvInviteNum, @NonNull DinTextView tvMoney, @NonNull TextView tvNewYearTime,
      @NonNull TextView tvTagDes, @NonNull TextView tvTodayTag, @NonNull TextView tvTodaybang,
      @NonNull TextView tvTopGun, @NonNull TextView tvTopStatus, @NonNull TextView tvTorrowbang,
      @NonNull View viewBang) {
    this.rootView = rootView;
    this.adView = adView;
    this.atNewyear = atNewyear;
    this.atNewyearNotime = atNewyearNotime;
    this.bannerActivity = bannerActivity;
    this.bannerViewDfw = bannerViewDfw;
    this.bannerViewInvite = bannerViewInvite;
    this.flBannerBottom = flBannerBottom;
    this.imgAdBg = imgAdBg;
    this.imgDoing = imgDoing;
    this.imgHua = imgHua;
    this.imgJingxuan = imgJingxuan;
    this.imgTopClose = imgTopClose;
    this.ivNewCashRedEnvelope = ivNewCashRedEnvelope;
    this.layRefresh = layRefresh;
    this.llAllLook = llAllLook;
    this.llAnim = llAnim;
    this.llBg = llBg;
    this.llCard = llCard;
    this.llCardCenter = llCardCenter;
    this.llDoing = llDoing;
    this.llDoingContent = llDoingContent;
    this.llEveryday = llEveryday;
    this.llJingxuan = llJingxuan;
    this.llMoney = llMoney;
    this.llRecommendContent = llRecommendContent;
    this.llTop = llTop;
    this.llTopTop = llTopTop;
    this.mdvNewCashRedEnvelope = mdvNewCashRedEnvelope;
    this.mdvNewLottery = mdvNewLottery;
    this.nestedScrollView = nestedScrollView;
    this.reBang = reBang;
    this.reDafuwen = reDafuwen;
    this.reInvite = reInvite;
    this.rvAllLook = rvAllLook;
    this.rvCash1 = rvCash1;
    this.rvCash2 = rvCash2;
    this.rvCenterConfig = rvCenterConfig;
    this.rvConfig = rvConfig;
    this.rvIng = rvIng;
    this.rvTask = rvTask;
    this.rvToday = rvToday;
    this.rvTorrow = rvTorrow;
    this.taskAnim = taskAnim;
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
   * Narrows ViewBinding's View return type to RelativeLayout, matching the cast done in bind, so
   * callers get the concrete root type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; with a null parent the inflater has nothing to build the root's
   * layout params from, so the layout_ attributes on the root element are not applied until the
   * view is added somewhere.
   */
  @NonNull
  public static FragmentTabMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, otherwise the addView
   * call throws a NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static FragmentTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater returns the parent instead of the
    // inflated root when it attaches, and bind needs the layout's own root; passing the parent
    // still lets the root's layout params be generated for that parent type, and the attach is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_tab_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, so if bind throws for a missing view, the inflated tree has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the ids, but the view itself must be a RelativeLayout;
   * the cast is done only after all lookups succeed, so a wrong root type shows up as a
   * ClassCastException rather than the missing-id message.
   */
  @NonNull
  public static FragmentTabMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labeled block serves as a forward jump: each failed lookup breaks to the code after the
    // block, and the only normal exit is the return at its end, so reaching the throw means id
    // holds the id whose lookup just failed.
    missingId: {
      id = R.id.ad_view;
      // findViewById searches rootView and its descendants and returns the first match; the result
      // is cast to the declared type, so an id bound to a different widget class throws
      // ClassCastException here instead of being reported as missing.
      MyDragView1 adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both at_newyear and tv_money are absent, the
      // message names at_newyear because it is checked first and the block exits there.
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

      id = R.id.banner_view_dfw;
      VerticalBannerView bannerViewDfw = rootView.findViewById(id);
      if (bannerViewDfw == null) {
        break missingId;
      }

      id = R.id.banner_view_invite;
      VerticalBannerView bannerViewInvite = rootView.findViewById(id);
      if (bannerViewInvite == null) {
        break missingId;
      }

      id = R.id.fl_banner_bottom;
      FrameLayout flBannerBottom = rootView.findViewById(id);
      if (flBannerBottom == null) {
        break missingId;
      }

      id = R.id.img_ad_bg;
      ImageView imgAdBg = rootView.findViewById(id);
      if (imgAdBg == null) {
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

      // Only existence somewhere under rootView is checked; nothing here requires lay_refresh or
      // any other view to sit at a particular place in the hierarchy.
      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.ll_all_look;
      LinearLayout llAllLook = rootView.findViewById(id);
      if (llAllLook == null) {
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

      id = R.id.ll_doing;
      LinearLayout llDoing = rootView.findViewById(id);
      if (llDoing == null) {
        break missingId;
      }

      id = R.id.ll_doing_content;
      LinearLayout llDoingContent = rootView.findViewById(id);
      if (llDoingContent == null) {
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

      id = R.id.ll_recommend_content;
      LinearLayout llRecommendContent = rootView.findViewById(id);
      if (llRecommendContent == null) {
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

      id = R.id.nested_scrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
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

      // rv_cash1 is looked up before rv_cash2 and each result goes into its own local, so the two
      // same-typed views end up swapped only if the constructor arguments or the layout ids are
      // swapped.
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

      id = R.id.rv_ing;
      CustomRecyclerView rvIng = rootView.findViewById(id);
      if (rvIng == null) {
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

      // task_anim must resolve to a GifImageView or one of its subclasses; any other widget under
      // that id fails the cast rather than the null check.
      id = R.id.task_anim;
      GifImageView taskAnim = rootView.findViewById(id);
      if (taskAnim == null) {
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

      // Because view_bang is typed as View, this lookup can fail only when the id is absent, never
      // through a type mismatch.
      id = R.id.view_bang;
      View viewBang = rootView.findViewById(id);
      if (viewBang == null) {
        break missingId;
      }

      // Every local here is known to be non-null because each null case broke out of the block
      // earlier; the argument order must match the constructor's parameter list exactly.
      return new FragmentTabMainBinding((RelativeLayout) rootView, adView, atNewyear,
          atNewyearNotime, bannerActivity, bannerViewDfw, bannerViewInvite, flBannerBottom,
          imgAdBg, imgDoing, imgHua, imgJingxuan, imgTopClose, ivNewCashRedEnvelope, layRefresh,
          llAllLook, llAnim, llBg, llCard, llCardCenter, llDoing, llDoingContent, llEveryday,
          llJingxuan, llMoney, llRecommendContent, llTop, llTopTop, mdvNewCashRedEnvelope,
          mdvNewLottery, nestedScrollView, reBang, reDafuwen, reInvite, rvAllLook, rvCash1,
          rvCash2, rvCenterConfig, rvConfig, rvIng, rvTask, rvToday, rvTorrow, taskAnim,
          tvAnimNum, tvCard, tvDafuwenPrize, tvInviteNum, tvMoney, tvNewYearTime, tvTagDes,
          tvTodayTag, tvTodaybang, tvTopGun, tvTopStatus, tvTorrowbang, viewBang);
    }
    // Reached only through a break; getResourceName turns the numeric id into a
    // "package:type/entry" string, for example one ending in id/ll_bg, and throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller catching a different exception type will not
    // intercept a layout that lacks a required view; the inflated tree is neither detached nor
    // released here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
