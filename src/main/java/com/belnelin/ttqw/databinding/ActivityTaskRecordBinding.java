/*
 * Binds the task record layout, a RelativeLayout root with fourteen required children. These are
 * three NoDoubleClickButtons, a FrameLayout, a SwipeRefreshLayout, a RecyclerView, three
 * DinTextViews, two TextViews, a RelativeLayout, a ListInitView and a WaterMarkView. inflate loads
 * the layout and hands its root to bind, which looks up every id in the order the fields are
 * declared and throws on the first one absent. A successful bind yields a holder whose public
 * final fields point at views inside the one hierarchy returned by getRoot.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickButton;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;
import com.belnelin.ttqw.widget.ListInitView;
import com.belnelin.ttqw.widget.WaterMarkView;

public final class ActivityTaskRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names do not follow the ids: copperButton, goldButton and silverButton come from
   * btn_copper, btn_gold and btn_silver, and waterMarkView comes from wmv.
   */
  @NonNull
  public final NoDoubleClickButton copperButton;

  @NonNull
  public final NoDoubleClickButton goldButton;

  @NonNull
  public final NoDoubleClickButton silverButton;

  @NonNull
  public final FrameLayout flBannerBottom;

  @NonNull
  public final SwipeRefreshLayout layRefresh;

  /**
   * Declared as the base RecyclerView, so any RecyclerView subclass placed at rv_data binds here.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final DinTextView tvGold;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DinTextView tvTong;

  @NonNull
  public final DinTextView tvYin;

  /**
   * A RelativeLayout child found by v_back, distinct from the root even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout vBack;

  @NonNull
  public final ListInitView vInit;

  @NonNull
  public final WaterMarkView waterMarkView;

  private ActivityTaskRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull NoDoubleClickButton copperButton, @NonNull NoDoubleClickButton goldButton,
      @NonNull NoDoubleClickButton silverButton, @NonNull FrameLayout flBannerBottom,
      @NonNull SwipeRefreshLayout layRefresh, @NonNull RecyclerView rvData,
      @NonNull DinTextView tvGold, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull DinTextView tvTong, @NonNull DinTextView tvYin, @NonNull RelativeLayout vBack,
      @NonNull ListInitView vInit, @NonNull WaterMarkView waterMarkView) {
    this.rootView = rootView;
    this.copperButton = copperButton;
    this.goldButton = goldButton;
    this.silverButton = silverButton;
    this.flBannerBottom = flBannerBottom;
    this.layRefresh = layRefresh;
    this.rvData = rvData;
    this.tvGold = tvGold;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTong = tvTong;
    this.tvYin = tvYin;
    this.vBack = vBack;
    this.vInit = vInit;
    this.waterMarkView = waterMarkView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent LayoutParams;
    // callers then add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done separately below. This way bind
    // always receives the inflated root rather than the parent, which is what
    // LayoutInflater.inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_task_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each of the fourteen lookups overwrites id before searching, so the value left in id after a
    // break is always the one that failed.
    missingId: {
      id = R.id.btn_copper;
      NoDoubleClickButton copperButton = rootView.findViewById(id);
      if (copperButton == null) {
        break missingId;
      }

      id = R.id.btn_gold;
      NoDoubleClickButton goldButton = rootView.findViewById(id);
      if (goldButton == null) {
        break missingId;
      }

      id = R.id.btn_silver;
      NoDoubleClickButton silverButton = rootView.findViewById(id);
      if (silverButton == null) {
        break missingId;
      }

      id = R.id.fl_banner_bottom;
      FrameLayout flBannerBottom = rootView.findViewById(id);
      if (flBannerBottom == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      // DinTextView is used for tv_gold, tv_tong and tv_yin, while tv_sub_title and tv_title are
      // plain TextViews; a type mismatch in the layout throws ClassCastException rather than the
      // missing-view error.
      id = R.id.tv_gold;
      DinTextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tong;
      DinTextView tvTong = rootView.findViewById(id);
      if (tvTong == null) {
        break missingId;
      }

      id = R.id.tv_yin;
      DinTextView tvYin = rootView.findViewById(id);
      if (tvYin == null) {
        break missingId;
      }

      id = R.id.v_back;
      RelativeLayout vBack = rootView.findViewById(id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.v_init;
      ListInitView vInit = rootView.findViewById(id);
      if (vInit == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all fourteen children were found.
      id = R.id.wmv;
      WaterMarkView waterMarkView = rootView.findViewById(id);
      if (waterMarkView == null) {
        break missingId;
      }

      return new ActivityTaskRecordBinding((RelativeLayout) rootView, copperButton, goldButton,
          silverButton, flBannerBottom, layRefresh, rvData, tvGold, tvSubTitle, tvTitle, tvTong,
          tvYin, vBack, vInit, waterMarkView);
    }
    // Every id here comes from R, so getResourceName yields a full name such as package:id/wmv for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
