/*
 * Binds the activity_task_record layout: it holds three buttons, three amount views in
 * DinTextView, titles, a background image, a refresh layout, a list, a back area and a
 * ListInitView, all under a LinearLayout root. The inflate overloads build the tree and delegate
 * to bind. bind finds each of the thirteen views by id in a fixed order and passes them to the
 * private constructor. A missing id stops the process with a NullPointerException naming it, so
 * every field of a constructed instance is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;
import com.belnelin.ttqw.widget.ListInitView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickButton;

public final class TaskRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCopper, btnGold and btnSilver are all NoDoubleClickButton, found under btn_copper, btn_gold
   * and btn_silver. Each view in the layout must be that class or a subclass.
   */
  @NonNull
  public final NoDoubleClickButton btnCopper;

  @NonNull
  public final NoDoubleClickButton btnGold;

  @NonNull
  public final NoDoubleClickButton btnSilver;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final SwipeRefreshLayout layRefresh;

  @NonNull
  public final RecyclerView rvData;

  /**
   * tvGold, tvTong and tvYin are DinTextView, not plain TextView. A plain TextView under tv_gold,
   * tv_tong or tv_yin fails with ClassCastException during bind.
   */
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
   * A RelativeLayout found under v_back inside the tree. It is separate from the LinearLayout root
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout vBack;

  /**
   * Found under v_init. It must be a ListInitView or a subclass for bind to succeed.
   */
  @NonNull
  public final ListInitView vInit;

  /**
   * The three buttons and the three DinTextView fields each share a type with their neighbours, so
   * the argument order here must match the call in bind or views end up swapped without a compile
   * error.
   */
  private TaskRecordBinding(@NonNull LinearLayout rootView, @NonNull NoDoubleClickButton btnCopper,
      @NonNull NoDoubleClickButton btnGold, @NonNull NoDoubleClickButton btnSilver,
      @NonNull ImageView imgBg, @NonNull SwipeRefreshLayout layRefresh,
      @NonNull RecyclerView rvData, @NonNull DinTextView tvGold, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull DinTextView tvTong, @NonNull DinTextView tvYin,
      @NonNull RelativeLayout vBack, @NonNull ListInitView vInit) {
    this.rootView = rootView;
    this.btnCopper = btnCopper;
    this.btnGold = btnGold;
    this.btnSilver = btnSilver;
    this.imgBg = imgBg;
    this.layRefresh = layRefresh;
    this.rvData = rvData;
    this.tvGold = tvGold;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTong = tvTong;
    this.tvYin = tvYin;
    this.vBack = vBack;
    this.vInit = vInit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only gives the root fitting layout params. The returned view is still the
    // layout root, because attachment is done by hand.
    View root = inflater.inflate(R.layout.activity_task_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup leaves the root already attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static TaskRecordBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups follow field order. With both btn_copper and v_init missing, the message names
      // btn_copper.
      id = R.id.btn_copper;
      NoDoubleClickButton btnCopper = rootView.findViewById(id);
      if (btnCopper == null) {
        break missingId;
      }

      id = R.id.btn_gold;
      NoDoubleClickButton btnGold = rootView.findViewById(id);
      if (btnGold == null) {
        break missingId;
      }

      id = R.id.btn_silver;
      NoDoubleClickButton btnSilver = rootView.findViewById(id);
      if (btnSilver == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      // The view under rv_data is held as a plain RecyclerView here. Any RecyclerView subclass
      // with this id satisfies the assignment.
      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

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

      // v_init is the last lookup. A failure here means the twelve views before it were all found.
      id = R.id.v_init;
      ListInitView vInit = rootView.findViewById(id);
      if (vInit == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all thirteen lookups succeed. A
      // RelativeLayout root with every id present still fails here.
      return new TaskRecordBinding((LinearLayout) rootView, btnCopper, btnGold, btnSilver, imgBg,
          layRefresh, rvData, tvGold, tvSubTitle, tvTitle, tvTong, tvYin, vBack, vInit);
    }
    // getResourceName expands the failing id to its full name. For example, a missing tv_yin gives
    // a message ending in id/tv_yin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
