/*
 * Gives typed access to the views of the activity_cpl_game layout, so callers read fields instead
 * of repeating id lookups. A caller either inflates the layout through one of the inflate
 * overloads, which pass the new tree on to bind, or hands an already inflated tree straight to
 * bind. bind looks up each required child by id and stops at the first one it cannot find.
 * Otherwise it builds the instance through the private constructor, so every public field is set
 * once and is never null. The root must be a RelativeLayout, because bind casts it to one.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.taobao.library.VerticalBannerView;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;
import com.belnelin.ttqw.widget.LockableNestedScrollView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.belnelin.ttqw.widget.recyclerpager.CustomRecyclerView;

/**
 * Instances come only from bind, since the constructor is private, and each instance wraps one
 * inflated tree and the views inside it.
 */
public final class CplGameActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is filled in bind from the id with the matching snake_case name, for
   * example bannerTui from R.id.banner_tui. A layout change that removes one of these ids makes
   * bind throw instead of leaving the field null.
   */
  @NonNull
  public final VerticalBannerView bannerTui;

  @NonNull
  public final SimpleDraweeView img1;

  @NonNull
  public final SimpleDraweeView img2;

  @NonNull
  public final SimpleDraweeView img3;

  @NonNull
  public final SimpleDraweeView imgBg;

  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final ImageView imgTopBg1;

  @NonNull
  public final ImageView imgTopBg2;

  @NonNull
  public final ImageView imgWangzhe;

  /**
   * The ll, tvNum and tvPrize groups each run from 1 to 6 and are filled from ids with the same
   * suffix. They are separate fields with no array behind them, so code that works by index must
   * map the index to a field by hand.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final RelativeLayout reBottom;

  @NonNull
  public final RelativeLayout reNew3;

  @NonNull
  public final CustomRecyclerView rvToday;

  @NonNull
  public final CustomRecyclerView rvTorrow;

  @NonNull
  public final LockableNestedScrollView scroll;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvNum4;

  @NonNull
  public final TextView tvNum5;

  @NonNull
  public final TextView tvNum6;

  @NonNull
  public final DinTextView tvPrize1;

  @NonNull
  public final DinTextView tvPrize2;

  @NonNull
  public final DinTextView tvPrize3;

  @NonNull
  public final DinTextView tvPrize4;

  @NonNull
  public final DinTextView tvPrize5;

  @NonNull
  public final DinTextView tvPrize6;

  @NonNull
  public final TextView tvQi;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final NoDoubleClickTextView tvShang;

  @NonNull
  public final NoDoubleClickTextView tvThis;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopBang;

  @NonNull
  public final TitleView vTitle;

  /**
   * Typed as plain View, so a view of any class under view_more passes bind; code that needs a
   * narrower type has to cast it.
   */
  @NonNull
  public final View viewMore;

  @NonNull
  public final NoDoubleClickImageView viewRule;

  /**
   * Stores the views as given. bind has already null-checked every argument, and the private
   * access means no instance can skip that check.
   */
  private CplGameActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull VerticalBannerView bannerTui, @NonNull SimpleDraweeView img1,
      @NonNull SimpleDraweeView img2, @NonNull SimpleDraweeView img3,
      @NonNull SimpleDraweeView imgBg, @NonNull ImageView imgBottom,
      @NonNull ImageView imgTopBg1, @NonNull ImageView imgTopBg2,
      @NonNull ImageView imgWangzhe, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull LinearLayout ll5,
      @NonNull LinearLayout ll6, @NonNull RelativeLayout reBottom, @NonNull RelativeLayout reNew3,
      @NonNull CustomRecyclerView rvToday, @NonNull CustomRecyclerView rvTorrow,
      @NonNull LockableNestedScrollView scroll, @NonNull SwipeRefreshLayout swipe,
      @NonNull TextView tvNum1, @NonNull TextView tvNum2, @NonNull TextView tvNum3,
      @NonNull TextView tvNum4, @NonNull TextView tvNum5, @NonNull TextView tvNum6,
      @NonNull DinTextView tvPrize1, @NonNull DinTextView tvPrize2, @NonNull DinTextView tvPrize3,
      @NonNull DinTextView tvPrize4, @NonNull DinTextView tvPrize5, @NonNull DinTextView tvPrize6,
      @NonNull TextView tvQi, @NonNull TextView tvRule, @NonNull NoDoubleClickTextView tvShang,
      @NonNull NoDoubleClickTextView tvThis, @NonNull TextView tvTime,
      @NonNull TextView tvTopBang, @NonNull TitleView vTitle, @NonNull View viewMore,
      @NonNull NoDoubleClickImageView viewRule) {
    this.rootView = rootView;
    this.bannerTui = bannerTui;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgBg = imgBg;
    this.imgBottom = imgBottom;
    this.imgTopBg1 = imgTopBg1;
    this.imgTopBg2 = imgTopBg2;
    this.imgWangzhe = imgWangzhe;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.reBottom = reBottom;
    this.reNew3 = reNew3;
    this.rvToday = rvToday;
    this.rvTorrow = rvTorrow;
    this.scroll = scroll;
    this.swipe = swipe;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvNum5 = tvNum5;
    this.tvNum6 = tvNum6;
    this.tvPrize1 = tvPrize1;
    this.tvPrize2 = tvPrize2;
    this.tvPrize3 = tvPrize3;
    this.tvPrize4 = tvPrize4;
    this.tvPrize5 = tvPrize5;
    this.tvPrize6 = tvPrize6;
    this.tvQi = tvQi;
    this.tvRule = tvRule;
    this.tvShang = tvShang;
    this.tvThis = tvThis;
    this.tvTime = tvTime;
    this.tvTopBang = tvTopBang;
    this.vTitle = vTitle;
    this.viewMore = viewMore;
    this.viewRule = viewRule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CplGameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams for
    // any parent, and the tree stays unattached until the caller places it, for example with
    // setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CplGameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams of the parent's
    // type without attaching the tree, so attaching is a separate step taken only on request.
    View root = inflater.inflate(R.layout.activity_cpl_game, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown after the tree
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static CplGameActivityBinding bind(@NonNull View rootView) {
    // The id looked up last names the missing view in the error below.
    int id;
    // A break out of this labelled block is the only path to the throw at the end; a full pass
    // returns from inside the block.
    missingId: {
      id = R.id.banner_tui;
      // findViewById searches rootView and all its descendants and takes its cast from the local
      // variable's type, so a view of another class under this id fails here with
      // ClassCastException rather than at the null check.
      VerticalBannerView bannerTui = rootView.findViewById(id);
      if (bannerTui == null) {
        // Only the first missing view in lookup order is reported. If both img2 and tv_rule were
        // absent, the break at img2 would skip every later lookup, and the error would name img2.
        break missingId;
      }

      id = R.id.img1;
      SimpleDraweeView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      SimpleDraweeView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      SimpleDraweeView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_bg;
      SimpleDraweeView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_bottom;
      ImageView imgBottom = rootView.findViewById(id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.img_top_bg1;
      ImageView imgTopBg1 = rootView.findViewById(id);
      if (imgTopBg1 == null) {
        break missingId;
      }

      id = R.id.img_top_bg2;
      ImageView imgTopBg2 = rootView.findViewById(id);
      if (imgTopBg2 == null) {
        break missingId;
      }

      id = R.id.img_wangzhe;
      ImageView imgWangzhe = rootView.findViewById(id);
      if (imgWangzhe == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll5;
      LinearLayout ll5 = rootView.findViewById(id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll6;
      LinearLayout ll6 = rootView.findViewById(id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.re_bottom;
      RelativeLayout reBottom = rootView.findViewById(id);
      if (reBottom == null) {
        break missingId;
      }

      id = R.id.re_new3;
      RelativeLayout reNew3 = rootView.findViewById(id);
      if (reNew3 == null) {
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

      id = R.id.scroll;
      LockableNestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_num1;
      TextView tvNum1 = rootView.findViewById(id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = rootView.findViewById(id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num3;
      TextView tvNum3 = rootView.findViewById(id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tv_num4;
      TextView tvNum4 = rootView.findViewById(id);
      if (tvNum4 == null) {
        break missingId;
      }

      id = R.id.tv_num5;
      TextView tvNum5 = rootView.findViewById(id);
      if (tvNum5 == null) {
        break missingId;
      }

      id = R.id.tv_num6;
      TextView tvNum6 = rootView.findViewById(id);
      if (tvNum6 == null) {
        break missingId;
      }

      id = R.id.tv_prize1;
      DinTextView tvPrize1 = rootView.findViewById(id);
      if (tvPrize1 == null) {
        break missingId;
      }

      id = R.id.tv_prize2;
      DinTextView tvPrize2 = rootView.findViewById(id);
      if (tvPrize2 == null) {
        break missingId;
      }

      id = R.id.tv_prize3;
      DinTextView tvPrize3 = rootView.findViewById(id);
      if (tvPrize3 == null) {
        break missingId;
      }

      id = R.id.tv_prize4;
      DinTextView tvPrize4 = rootView.findViewById(id);
      if (tvPrize4 == null) {
        break missingId;
      }

      id = R.id.tv_prize5;
      DinTextView tvPrize5 = rootView.findViewById(id);
      if (tvPrize5 == null) {
        break missingId;
      }

      id = R.id.tv_prize6;
      DinTextView tvPrize6 = rootView.findViewById(id);
      if (tvPrize6 == null) {
        break missingId;
      }

      id = R.id.tv_qi;
      TextView tvQi = rootView.findViewById(id);
      if (tvQi == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_shang;
      NoDoubleClickTextView tvShang = rootView.findViewById(id);
      if (tvShang == null) {
        break missingId;
      }

      id = R.id.tv_this;
      NoDoubleClickTextView tvThis = rootView.findViewById(id);
      if (tvThis == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_top_bang;
      TextView tvTopBang = rootView.findViewById(id);
      if (tvTopBang == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.view_more;
      View viewMore = rootView.findViewById(id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.view_rule;
      NoDoubleClickImageView viewRule = rootView.findViewById(id);
      if (viewRule == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every child has been found, so a root of
      // another type fails here with ClassCastException, not with the missing-view message.
      return new CplGameActivityBinding((RelativeLayout) rootView, bannerTui, img1, img2, img3,
          imgBg, imgBottom, imgTopBg1, imgTopBg2, imgWangzhe, ll1, ll2, ll3, ll4, ll5, ll6,
          reBottom, reNew3, rvToday, rvTorrow, scroll, swipe, tvNum1, tvNum2, tvNum3, tvNum4,
          tvNum5, tvNum6, tvPrize1, tvPrize2, tvPrize3, tvPrize4, tvPrize5, tvPrize6, tvQi, tvRule,
          tvShang, tvThis, tvTime, tvTopBang, vTitle, viewMore, viewRule);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, which keeps the NonNull return type
    // true; a caller that wants to handle a wrong layout has to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
