/*
 * Binds the ten views of R.layout.activity_pay_red_envelope into typed final fields. inflate
 * creates the tree with LayoutInflater and passes its root to bind. bind finds each view by id in
 * a fixed order, casts the root to RelativeLayout and calls the private constructor. The first id
 * whose lookup returns null ends the process with a NullPointerException naming it. The class only
 * holds references and adds no behaviour to the views.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityPayRedEnvelopeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view bind received, so it is the layout's top element when
   * the binding is created through inflate.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Never null once constructed. bind looks this view up under R.id.flBannerBottom, an id spelled
   * in camel case, unlike the underscore ids of the other views.
   */
  @NonNull
  public final FrameLayout flBannerBottom;

  @NonNull
  public final GifImageView imgTuia;

  /**
   * Typed FrameLayout, so the view with R.id.ll_bg must be a FrameLayout or subclass; otherwise
   * the generic findViewById assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llBg;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final NoDoubleClickLinearLayout llPayDetail;

  @NonNull
  public final RelativeLayout rlRv;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvHongbao;

  @NonNull
  public final DinTextView tvPrice;

  @NonNull
  public final TitleView vTitle;

  private ActivityPayRedEnvelopeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBannerBottom, @NonNull GifImageView imgTuia,
      @NonNull FrameLayout llBg, @NonNull LinearLayoutCompat llBottom,
      @NonNull NoDoubleClickLinearLayout llPayDetail, @NonNull RelativeLayout rlRv,
      @NonNull RecyclerView rvData, @NonNull TextView tvHongbao, @NonNull DinTextView tvPrice,
      @NonNull TitleView vTitle) {
    this.rootView = rootView;
    this.flBannerBottom = flBannerBottom;
    this.imgTuia = imgTuia;
    this.llBg = llBg;
    this.llBottom = llBottom;
    this.llPayDetail = llPayDetail;
    this.rlRv = rlRv;
    this.rvData = rvData;
    this.tvHongbao = tvHongbao;
    this.tvPrice = tvPrice;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   * Otherwise parent only supplies layout params for the inflated root.
   */
  @NonNull
  public static ActivityPayRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root instead of parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.activity_pay_red_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup runs findViewById on rootView, so a view is found at any depth below it. The order
   * below decides which id is reported when several are missing.
   */
  @NonNull
  public static ActivityPayRedEnvelopeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.flBannerBottom;
      FrameLayout flBannerBottom = rootView.findViewById(id);
      if (flBannerBottom == null) {
        break missingId;
      }

      id = R.id.img_tuia;
      GifImageView imgTuia = rootView.findViewById(id);
      if (imgTuia == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      FrameLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayoutCompat llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_pay_detail;
      NoDoubleClickLinearLayout llPayDetail = rootView.findViewById(id);
      if (llPayDetail == null) {
        break missingId;
      }

      id = R.id.rl_rv;
      RelativeLayout rlRv = rootView.findViewById(id);
      if (rlRv == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_hongbao;
      TextView tvHongbao = rootView.findViewById(id);
      if (tvHongbao == null) {
        break missingId;
      }

      id = R.id.tv_price;
      DinTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // Built only after all ten lookups succeeded; the RelativeLayout cast throws
      // ClassCastException if rootView is another type.
      return new ActivityPayRedEnvelopeBinding((RelativeLayout) rootView, flBannerBottom, imgTuia,
          llBg, llBottom, llPayDetail, rlRv, rvData, tvHongbao, tvPrice, vTitle);
    }
    // The message carries the full resource name, for example "com.belnelin.ttqw:id/rv_data".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
