/*
 * Gives typed access to the main_fragment layout: a LinearLayout root and 42 required descendants,
 * including a SwipeRefreshLayout, a ViewPagerStop pager, TextViews, ImageViews, many LinearLayout
 * rows whose names start with ll, and five views typed only as View. The inflate overloads create
 * the tree and pass its root to bind. bind looks up each id in alphabetical order of the id names
 * and either builds the binding or throws for the first one missing. Every field is final and is
 * set once by the private constructor, so binding a different tree needs a new call to bind.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.ViewPagerStop;

public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allIncomeText;

  @NonNull
  public final TextView balanceText;

  /**
   * bannerLayout and bannerPager are separate lookups; the pager is not reached through this
   * layout, so each must carry its own id in the layout file.
   */
  @NonNull
  public final LinearLayout bannerLayout;

  /**
   * Declared with the project's own ViewPagerStop type, so the view with id banner_pager must be
   * that class or a subclass; otherwise the typed assignment in bind throws ClassCastException
   * rather than the missing-view NullPointerException.
   */
  @NonNull
  public final ViewPagerStop bannerPager;

  @NonNull
  public final LinearLayout cplHeaderLayout;

  @NonNull
  public final LinearLayout cplLayout;

  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final ImageView faceImage;

  @NonNull
  public final ImageView headerBackground;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Typed as plain View, like inviteExpertView, topEntryView, unreadDot and view28Line. bind
   * therefore accepts any widget class for these ids, and callers get only View methods unless
   * they cast.
   */
  @NonNull
  public final View hongbaoBadge;

  @NonNull
  public final View inviteExpertView;

  @NonNull
  public final TextView inviterIdText;

  @NonNull
  public final LinearLayout ll28;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llCardTicket;

  @NonNull
  public final LinearLayout llCashJilu;

  @NonNull
  public final LinearLayout llDati;

  @NonNull
  public final LinearLayout llHongbao;

  @NonNull
  public final LinearLayout llKefu;

  @NonNull
  public final LinearLayout llLottery;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llNologin;

  @NonNull
  public final LinearLayout llOnecash;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llShouru;

  @NonNull
  public final LinearLayout llTaskJilu;

  @NonNull
  public final LinearLayout llYiyuan;

  @NonNull
  public final LinearLayout llYue;

  @NonNull
  public final LinearLayout loggedInLayout;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final LinearLayout normalLayout;

  @NonNull
  public final TextView phoneText;

  /**
   * A descendant of the root, not the root itself, so getRoot never returns it; code that needs
   * the refresh widget must use this field.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final View topEntryView;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final View unreadDot;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final View view28Line;

  /**
   * Parameters follow the same order as the field declarations and the lookups in bind. When
   * adding a view, keep all three in step: many neighbouring parameters share the LinearLayout or
   * TextView type, so a misordered call would swap references without any compile error.
   */
  private MainFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView allIncomeText,
      @NonNull TextView balanceText, @NonNull LinearLayout bannerLayout,
      @NonNull ViewPagerStop bannerPager, @NonNull LinearLayout cplHeaderLayout,
      @NonNull LinearLayout cplLayout, @NonNull LinearLayout dotsLayout,
      @NonNull ImageView faceImage, @NonNull ImageView headerBackground,
      @NonNull LinearLayout headerLayout, @NonNull View hongbaoBadge,
      @NonNull View inviteExpertView, @NonNull TextView inviterIdText, @NonNull LinearLayout ll28,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llAlipay,
      @NonNull LinearLayout llCardTicket, @NonNull LinearLayout llCashJilu,
      @NonNull LinearLayout llDati, @NonNull LinearLayout llHongbao, @NonNull LinearLayout llKefu,
      @NonNull LinearLayout llLottery, @NonNull LinearLayout llMsg, @NonNull LinearLayout llNologin,
      @NonNull LinearLayout llOnecash, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llShouru,
      @NonNull LinearLayout llTaskJilu, @NonNull LinearLayout llYiyuan, @NonNull LinearLayout llYue,
      @NonNull LinearLayout loggedInLayout, @NonNull TextView nicknameText,
      @NonNull LinearLayout normalLayout, @NonNull TextView phoneText,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull LinearLayout topBar,
      @NonNull View topEntryView, @NonNull TextView tvCash, @NonNull View unreadDot,
      @NonNull TextView userIdText, @NonNull View view28Line) {
    this.rootView = rootView;
    this.allIncomeText = allIncomeText;
    this.balanceText = balanceText;
    this.bannerLayout = bannerLayout;
    this.bannerPager = bannerPager;
    this.cplHeaderLayout = cplHeaderLayout;
    this.cplLayout = cplLayout;
    this.dotsLayout = dotsLayout;
    this.faceImage = faceImage;
    this.headerBackground = headerBackground;
    this.headerLayout = headerLayout;
    this.hongbaoBadge = hongbaoBadge;
    this.inviteExpertView = inviteExpertView;
    this.inviterIdText = inviterIdText;
    this.ll28 = ll28;
    this.llAccount = llAccount;
    this.llAlipay = llAlipay;
    this.llCardTicket = llCardTicket;
    this.llCashJilu = llCashJilu;
    this.llDati = llDati;
    this.llHongbao = llHongbao;
    this.llKefu = llKefu;
    this.llLottery = llLottery;
    this.llMsg = llMsg;
    this.llNologin = llNologin;
    this.llOnecash = llOnecash;
    this.llPhone = llPhone;
    this.llSetting = llSetting;
    this.llShouru = llShouru;
    this.llTaskJilu = llTaskJilu;
    this.llYiyuan = llYiyuan;
    this.llYue = llYue;
    this.loggedInLayout = loggedInLayout;
    this.nicknameText = nicknameText;
    this.normalLayout = normalLayout;
    this.phoneText = phoneText;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.topEntryView = topEntryView;
    this.tvCash = tvCash;
    this.unreadDot = unreadDot;
    this.userIdText = userIdText;
    this.view28Line = view28Line;
  }

  /**
   * Returns the outer LinearLayout that was passed to bind, which is the object a fragment would
   * hand back as its view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree with no parent, so layout params from the root's layout_ attributes are not
   * generated until a container adds the view.
   */
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that root is the layout's own LinearLayout. If it
    // attached, inflate would return parent, and the cast in bind would apply to the container.
    // With attachToParent true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 42 ids in alphabetical order of their names and stops at the first null. For
   * example, if ll_kefu is missing, the 20 earlier lookups succeed, id is left as R.id.ll_kefu,
   * and the exception names that resource; any later missing ids are not reported in the same
   * call. A wrong widget type for an id throws ClassCastException at its assignment instead.
   */
  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so on the failure path it names the id whose lookup returned
    // null.
    int id;
    missingId: {
      id = R.id.all_income_text;
      TextView allIncomeText = rootView.findViewById(id);
      if (allIncomeText == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      LinearLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.banner_pager;
      ViewPagerStop bannerPager = rootView.findViewById(id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.cpl_header_layout;
      LinearLayout cplHeaderLayout = rootView.findViewById(id);
      if (cplHeaderLayout == null) {
        break missingId;
      }

      id = R.id.cpl_layout;
      LinearLayout cplLayout = rootView.findViewById(id);
      if (cplLayout == null) {
        break missingId;
      }

      id = R.id.dots_layout;
      LinearLayout dotsLayout = rootView.findViewById(id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.face_image;
      ImageView faceImage = rootView.findViewById(id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.header_background;
      ImageView headerBackground = rootView.findViewById(id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      // Because the local is typed View, only the presence of hongbao_badge is checked, not its
      // widget class; the same holds for invite_expert_view, top_entry_view, unread_dot and
      // view28_line below.
      id = R.id.hongbao_badge;
      View hongbaoBadge = rootView.findViewById(id);
      if (hongbaoBadge == null) {
        break missingId;
      }

      id = R.id.invite_expert_view;
      View inviteExpertView = rootView.findViewById(id);
      if (inviteExpertView == null) {
        break missingId;
      }

      id = R.id.inviter_id_text;
      TextView inviterIdText = rootView.findViewById(id);
      if (inviterIdText == null) {
        break missingId;
      }

      id = R.id.ll28;
      LinearLayout ll28 = rootView.findViewById(id);
      if (ll28 == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_card_ticket;
      LinearLayout llCardTicket = rootView.findViewById(id);
      if (llCardTicket == null) {
        break missingId;
      }

      id = R.id.ll_cash_jilu;
      LinearLayout llCashJilu = rootView.findViewById(id);
      if (llCashJilu == null) {
        break missingId;
      }

      id = R.id.ll_dati;
      LinearLayout llDati = rootView.findViewById(id);
      if (llDati == null) {
        break missingId;
      }

      id = R.id.ll_hongbao;
      LinearLayout llHongbao = rootView.findViewById(id);
      if (llHongbao == null) {
        break missingId;
      }

      id = R.id.ll_kefu;
      LinearLayout llKefu = rootView.findViewById(id);
      if (llKefu == null) {
        break missingId;
      }

      id = R.id.ll_lottery;
      LinearLayout llLottery = rootView.findViewById(id);
      if (llLottery == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      // findViewById also returns views whose visibility is GONE or INVISIBLE, so layouts such as
      // ll_nologin and logged_in_layout must both exist in the tree even if one of them starts
      // hidden; hiding a view never makes bind fail.
      id = R.id.ll_nologin;
      LinearLayout llNologin = rootView.findViewById(id);
      if (llNologin == null) {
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

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_shouru;
      LinearLayout llShouru = rootView.findViewById(id);
      if (llShouru == null) {
        break missingId;
      }

      id = R.id.ll_task_jilu;
      LinearLayout llTaskJilu = rootView.findViewById(id);
      if (llTaskJilu == null) {
        break missingId;
      }

      id = R.id.ll_yiyuan;
      LinearLayout llYiyuan = rootView.findViewById(id);
      if (llYiyuan == null) {
        break missingId;
      }

      id = R.id.ll_yue;
      LinearLayout llYue = rootView.findViewById(id);
      if (llYue == null) {
        break missingId;
      }

      id = R.id.logged_in_layout;
      LinearLayout loggedInLayout = rootView.findViewById(id);
      if (loggedInLayout == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.normal_layout;
      LinearLayout normalLayout = rootView.findViewById(id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      // The SwipeRefreshLayout is found like any other descendant; it can sit anywhere below the
      // root, because findViewById searches the whole subtree.
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_entry_view;
      View topEntryView = rootView.findViewById(id);
      if (topEntryView == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = rootView.findViewById(id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.unread_dot;
      View unreadDot = rootView.findViewById(id);
      if (unreadDot == null) {
        break missingId;
      }

      id = R.id.user_id_text;
      TextView userIdText = rootView.findViewById(id);
      if (userIdText == null) {
        break missingId;
      }

      id = R.id.view28_line;
      View view28Line = rootView.findViewById(id);
      if (view28Line == null) {
        break missingId;
      }

      // Reached only after all 42 lookups returned non-null; the cast still requires rootView
      // itself to be a LinearLayout.
      return new MainFragmentBinding((LinearLayout) rootView, allIncomeText, balanceText,
          bannerLayout, bannerPager, cplHeaderLayout, cplLayout, dotsLayout, faceImage,
          headerBackground, headerLayout, hongbaoBadge, inviteExpertView, inviterIdText, ll28,
          llAccount, llAlipay, llCardTicket, llCashJilu, llDati, llHongbao, llKefu, llLottery,
          llMsg, llNologin, llOnecash, llPhone, llSetting, llShouru, llTaskJilu, llYiyuan, llYue,
          loggedInLayout, nicknameText, normalLayout, phoneText, refreshLayout, topBar,
          topEntryView, tvCash, unreadDot, userIdText, view28Line);
    }
    // getResourceName converts the saved numeric id into a package:id/name string, so the message
    // shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
