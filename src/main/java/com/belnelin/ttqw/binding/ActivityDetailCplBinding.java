/*
 * Holds typed references to the views of the activity_detail_cpl layout, so callers use fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and hands its root
 * to bind. Bind looks up every required id in a fixed order, wraps two included sub-layouts in
 * their own binding classes and passes everything to the private constructor. A missing id stops
 * binding with an exception naming that id, so an instance exists only when every view was found.
 * The object keeps no state beyond these final references, each set once.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.widget.MyDragView;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.MyProgressView;
import com.belnelin.ttqw.widget.ScrollNestScrollView;

/**
 * Instances come only from bind, called directly or through the inflate overloads, and each plain
 * view field holds a reference that bind checked for null before construction.
 */
public final class ActivityDetailCplBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot; bind casts the given
   * root to RelativeLayout, so a tree with another root type fails even after every lookup
   * succeeds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView imgAdConfig;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final SimpleDraweeView imgChongbang;

  @NonNull
  public final ImageView imgTaskSuo;

  @NonNull
  public final SwipeRefreshLayout layRefresh;

  /**
   * Holds the binding for the included view with id layout_info, so that view's children are
   * reached through the LayoutInfoBinding fields rather than directly on this class.
   */
  @NonNull
  public final LayoutInfoBinding layoutInfo;

  /**
   * Holds the binding for the view with id layout_task_top, wrapped with ItemGameListBinding in
   * the same way as layoutInfo.
   */
  @NonNull
  public final ItemGameListBinding layoutTaskTop;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llGonglue;

  @NonNull
  public final LinearLayout llGonglueBan;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llNoPhone;

  @NonNull
  public final LinearLayout llShousuo;

  @NonNull
  public final LinearLayout llTaskInfo;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final MyProgressView progressView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final RecyclerView recyclerView4;

  @NonNull
  public final MyDragView reView;

  @NonNull
  public final RelativeLayout rlRewardCharge;

  @NonNull
  public final RelativeLayout rlRewardFuli;

  @NonNull
  public final RelativeLayout rlRewardRush;

  @NonNull
  public final RelativeLayout rlRewardTask;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvFuli;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRush;

  @NonNull
  public final TextView tvTaskPrice;

  @NonNull
  public final TextView tvTaskShousuo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ScrollNestScrollView vScroll;

  @NonNull
  public final TitleView vTitle;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, and it just stores the
   * references. The parameter order must match the call in bind, so adding a view means updating
   * the field list, this parameter list and that call together.
   */
  private ActivityDetailCplBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adView,
      @NonNull EditText etText, @NonNull ImageView imgAdConfig, @NonNull ImageView imgBg,
      @NonNull SimpleDraweeView imgChongbang, @NonNull ImageView imgTaskSuo,
      @NonNull SwipeRefreshLayout layRefresh, @NonNull LayoutInfoBinding layoutInfo,
      @NonNull ItemGameListBinding layoutTaskTop, @NonNull LinearLayout ll3,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llGonglue,
      @NonNull LinearLayout llGonglueBan, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llNoPhone, @NonNull LinearLayout llShousuo,
      @NonNull LinearLayout llTaskInfo, @NonNull LinearLayout llTop,
      @NonNull MyProgressView progressView, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3,
      @NonNull RecyclerView recyclerView4, @NonNull MyDragView reView,
      @NonNull RelativeLayout rlRewardCharge, @NonNull RelativeLayout rlRewardFuli,
      @NonNull RelativeLayout rlRewardRush, @NonNull RelativeLayout rlRewardTask,
      @NonNull TextView tvBind, @NonNull TextView tvCharge, @NonNull TextView tvFuli,
      @NonNull TextView tvInfo, @NonNull TextView tvModify, @NonNull TextView tvReward,
      @NonNull TextView tvRush, @NonNull TextView tvTaskPrice, @NonNull TextView tvTaskShousuo,
      @NonNull TextView tvTime, @NonNull ScrollNestScrollView vScroll, @NonNull TitleView vTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.etText = etText;
    this.imgAdConfig = imgAdConfig;
    this.imgBg = imgBg;
    this.imgChongbang = imgChongbang;
    this.imgTaskSuo = imgTaskSuo;
    this.layRefresh = layRefresh;
    this.layoutInfo = layoutInfo;
    this.layoutTaskTop = layoutTaskTop;
    this.ll3 = ll3;
    this.llBottom = llBottom;
    this.llGonglue = llGonglue;
    this.llGonglueBan = llGonglueBan;
    this.llInfo = llInfo;
    this.llNoPhone = llNoPhone;
    this.llShousuo = llShousuo;
    this.llTaskInfo = llTaskInfo;
    this.llTop = llTop;
    this.progressView = progressView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerView4 = recyclerView4;
    this.reView = reView;
    this.rlRewardCharge = rlRewardCharge;
    this.rlRewardFuli = rlRewardFuli;
    this.rlRewardRush = rlRewardRush;
    this.rlRewardTask = rlRewardTask;
    this.tvBind = tvBind;
    this.tvCharge = tvCharge;
    this.tvFuli = tvFuli;
    this.tvInfo = tvInfo;
    this.tvModify = tvModify;
    this.tvReward = tvReward;
    this.tvRush = tvRush;
    this.tvTaskPrice = tvTaskPrice;
    this.tvTaskShousuo = tvTaskShousuo;
    this.tvTime = tvTime;
    this.vScroll = vScroll;
    this.vTitle = vTitle;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, typed more narrowly than the View
   * declared by the ViewBinding interface.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must place it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityDetailCplBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Every call inflates a fresh view tree and returns a new binding for it; nothing is cached
   * between calls.
   */
  @NonNull
  public static ActivityDetailCplBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; passing parent
    // still lets it build layout params suited to that parent, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_detail_cpl, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a lookup throws, the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree that contains the required ids, not only one made by inflate.
   * findViewById searches the root and all its descendants, so the ids may sit at any depth, but
   * the root itself must be a RelativeLayout.
   */
  @NonNull
  public static ActivityDetailCplBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // Each lookup that returns null breaks out of this labelled block, skipping construction and
    // falling through to the throw. Only the first missing id in the order below is reported: with
    // both et_text and tv_time absent, the message names et_text.
    missingId: {
      id = R.id.ad_view;
      LinearLayout adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.img_ad_config;
      ImageView imgAdConfig = rootView.findViewById(id);
      if (imgAdConfig == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_chongbang;
      SimpleDraweeView imgChongbang = rootView.findViewById(id);
      if (imgChongbang == null) {
        break missingId;
      }

      id = R.id.img_task_suo;
      ImageView imgTaskSuo = rootView.findViewById(id);
      if (imgTaskSuo == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.layout_info;
      View layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, so an exception from
      // LayoutInfoBinding.bind surfaces before the remaining ids here are checked.
      LayoutInfoBinding binding_layoutInfo = LayoutInfoBinding.bind(layoutInfo);

      id = R.id.layout_task_top;
      View layoutTaskTop = rootView.findViewById(id);
      if (layoutTaskTop == null) {
        break missingId;
      }
      // As with layout_info, the layout_task_top subtree is bound with ItemGameListBinding before
      // the lookups continue.
      ItemGameListBinding binding_layoutTaskTop = ItemGameListBinding.bind(layoutTaskTop);

      id = R.id.ll3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_gonglue;
      LinearLayout llGonglue = rootView.findViewById(id);
      if (llGonglue == null) {
        break missingId;
      }

      id = R.id.ll_gonglue_ban;
      LinearLayout llGonglueBan = rootView.findViewById(id);
      if (llGonglueBan == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_no_phone;
      LinearLayout llNoPhone = rootView.findViewById(id);
      if (llNoPhone == null) {
        break missingId;
      }

      id = R.id.ll_shousuo;
      LinearLayout llShousuo = rootView.findViewById(id);
      if (llShousuo == null) {
        break missingId;
      }

      // This id is ll_task_Info with a capital I, and resource ids are case-sensitive, so a layout
      // declaring ll_task_info would not match.
      id = R.id.ll_task_Info;
      LinearLayout llTaskInfo = rootView.findViewById(id);
      if (llTaskInfo == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.progressView;
      MyProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // recyclerView1 to recyclerView4 come from ids re1 to re4 in that order. The field names
      // differ from the id names, so search by id when changing the layout.
      id = R.id.re1;
      RecyclerView recyclerView1 = rootView.findViewById(id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.re2;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.re3;
      RecyclerView recyclerView3 = rootView.findViewById(id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.re4;
      RecyclerView recyclerView4 = rootView.findViewById(id);
      if (recyclerView4 == null) {
        break missingId;
      }

      id = R.id.reView;
      MyDragView reView = rootView.findViewById(id);
      if (reView == null) {
        break missingId;
      }

      id = R.id.rl_reward_charge;
      RelativeLayout rlRewardCharge = rootView.findViewById(id);
      if (rlRewardCharge == null) {
        break missingId;
      }

      id = R.id.rl_reward_fuli;
      RelativeLayout rlRewardFuli = rootView.findViewById(id);
      if (rlRewardFuli == null) {
        break missingId;
      }

      id = R.id.rl_reward_rush;
      RelativeLayout rlRewardRush = rootView.findViewById(id);
      if (rlRewardRush == null) {
        break missingId;
      }

      id = R.id.rl_reward_task;
      RelativeLayout rlRewardTask = rootView.findViewById(id);
      if (rlRewardTask == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = rootView.findViewById(id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_fuli;
      TextView tvFuli = rootView.findViewById(id);
      if (tvFuli == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_rush;
      TextView tvRush = rootView.findViewById(id);
      if (tvRush == null) {
        break missingId;
      }

      id = R.id.tv_task_price;
      TextView tvTaskPrice = rootView.findViewById(id);
      if (tvTaskPrice == null) {
        break missingId;
      }

      id = R.id.tv_task_shousuo;
      TextView tvTaskShousuo = rootView.findViewById(id);
      if (tvTaskShousuo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_scroll;
      ScrollNestScrollView vScroll = rootView.findViewById(id);
      if (vScroll == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // This is reached only when every lookup above found a view. The cast requires the root
      // passed to bind to be a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityDetailCplBinding((RelativeLayout) rootView, adView, etText, imgAdConfig,
          imgBg, imgChongbang, imgTaskSuo, layRefresh, binding_layoutInfo, binding_layoutTaskTop,
          ll3, llBottom, llGonglue, llGonglueBan, llInfo, llNoPhone, llShousuo, llTaskInfo, llTop,
          progressView, recyclerView1, recyclerView2, recyclerView3, recyclerView4, reView,
          rlRewardCharge, rlRewardFuli, rlRewardRush, rlRewardTask, tvBind, tvCharge, tvFuli,
          tvInfo, tvModify, tvReward, tvRush, tvTaskPrice, tvTaskShousuo, tvTime, vScroll,
          vTitle);
    }
    // At this point id still holds the last id tried, which is the one that came back null.
    // getResourceName turns it into the full package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
