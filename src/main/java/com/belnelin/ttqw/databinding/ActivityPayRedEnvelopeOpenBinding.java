/*
 * Binds the nine views of R.layout.activity_pay_red_envelope_open to typed final fields. The
 * inflate overloads build the tree and pass its root to bind. bind finds each descendant by id in
 * order and constructs the binding with the root cast to RelativeLayout. A missing id aborts with
 * a NullPointerException carrying its resource name.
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
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;
import com.belnelin.ttqw.widget.recyclerpager.CustomRecyclerView;

public final class ActivityPayRedEnvelopeOpenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBannerBottom;

  @NonNull
  public final SimpleDraweeView imgUser;

  /**
   * Typed CustomRecyclerView, so R.id.rv_data in this layout must be that class.
   * ActivityPayRedEnvelopeBinding binds the same id as a plain RecyclerView, which works because
   * each bind searches only the tree it is given.
   */
  @NonNull
  public final CustomRecyclerView rvData;

  @NonNull
  public final NoDoubleClickTextView tvGo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenNum;

  @NonNull
  public final DinTextView tvPrice;

  @NonNull
  public final TitleView vTitle;

  /**
   * Typed as plain View, so any view class under R.id.view_top satisfies bind.
   */
  @NonNull
  public final View viewTop;

  private ActivityPayRedEnvelopeOpenBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBannerBottom, @NonNull SimpleDraweeView imgUser,
      @NonNull CustomRecyclerView rvData, @NonNull NoDoubleClickTextView tvGo,
      @NonNull TextView tvName, @NonNull TextView tvOpenNum, @NonNull DinTextView tvPrice,
      @NonNull TitleView vTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.flBannerBottom = flBannerBottom;
    this.imgUser = imgUser;
    this.rvData = rvData;
    this.tvGo = tvGo;
    this.tvName = tvName;
    this.tvOpenNum = tvOpenNum;
    this.tvPrice = tvPrice;
    this.vTitle = vTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayRedEnvelopeOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it;
   * otherwise it is used only to derive the root's layout params.
   */
  @NonNull
  public static ActivityPayRedEnvelopeOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that inflate returns the layout root, not parent, and bind receives
    // the right view.
    View root = inflater.inflate(R.layout.activity_pay_red_envelope_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs nine findViewById lookups under rootView. A null result from any of them leaves the
   * labeled block with id still set to that lookup's id.
   */
  @NonNull
  public static ActivityPayRedEnvelopeOpenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.flBannerBottom;
      FrameLayout flBannerBottom = rootView.findViewById(id);
      if (flBannerBottom == null) {
        break missingId;
      }

      id = R.id.img_user;
      SimpleDraweeView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.rv_data;
      CustomRecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_go;
      NoDoubleClickTextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open_num;
      TextView tvOpenNum = rootView.findViewById(id);
      if (tvOpenNum == null) {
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

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      return new ActivityPayRedEnvelopeOpenBinding((RelativeLayout) rootView, flBannerBottom,
          imgUser, rvData, tvGo, tvName, tvOpenNum, tvPrice, vTitle, viewTop);
    }
    // Turns the failing id into its package:type/entry resource name so the message reads as a
    // layout id, for example ending in id/tv_go when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
