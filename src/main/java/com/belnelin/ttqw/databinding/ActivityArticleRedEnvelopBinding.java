/*
 * Binds the activity_article_red_envelop layout, whose root is a SwipeRefreshLayout that doubles
 * as the layRefresh field. inflate builds the tree and hands its root to bind, which resolves
 * eleven children by id in order, casts the root for layRefresh, and builds the binding only when
 * nothing is missing. rootView and layRefresh end up as the same instance.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.TitleView;
import com.youth.banner.Banner;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.recyclerpager.CustomRecyclerView;

public final class ActivityArticleRedEnvelopBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object stored in layRefresh.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Banner comes from the com.youth.banner library; bind only checks that a view with this id
   * exists.
   */
  @NonNull
  public final Banner bannerActivity;

  @NonNull
  public final CustomRecyclerView crvRedEnvelop;

  /**
   * A ConstraintLayout nested inside the refresh root, located by id.
   */
  @NonNull
  public final ConstraintLayout ctlContent;

  @NonNull
  public final ImageView ivGetRewardTip;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Not a separate view: bind assigns the root itself here.
   */
  @NonNull
  public final SwipeRefreshLayout layRefresh;

  @NonNull
  public final TextView tvArticleRule;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvRewardTip;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TitleView vTitle;

  /**
   * Only bind calls this; it performs no checks of its own.
   */
  private ActivityArticleRedEnvelopBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Banner bannerActivity, @NonNull CustomRecyclerView crvRedEnvelop,
      @NonNull ConstraintLayout ctlContent, @NonNull ImageView ivGetRewardTip,
      @NonNull ImageView ivTip, @NonNull ImageView ivTitle, @NonNull SwipeRefreshLayout layRefresh,
      @NonNull TextView tvArticleRule, @NonNull TextView tvContactService,
      @NonNull TextView tvRewardTip, @NonNull TextView tvStatus, @NonNull TitleView vTitle) {
    this.rootView = rootView;
    this.bannerActivity = bannerActivity;
    this.crvRedEnvelop = crvRedEnvelop;
    this.ctlContent = ctlContent;
    this.ivGetRewardTip = ivGetRewardTip;
    this.ivTip = ivTip;
    this.ivTitle = ivTitle;
    this.layRefresh = layRefresh;
    this.tvArticleRule = tvArticleRule;
    this.tvContactService = tvContactService;
    this.tvRewardTip = tvRewardTip;
    this.tvStatus = tvStatus;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleRedEnvelopBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleRedEnvelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root, which bind needs for its
    // root cast; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_article_red_envelop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleRedEnvelopBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is updated ahead of each lookup so a break reports exactly that view; for example, a
      // missing ctl_content leaves id at R.id.ctl_content.
      id = R.id.banner_activity;
      Banner bannerActivity = rootView.findViewById(id);
      if (bannerActivity == null) {
        break missingId;
      }

      id = R.id.crv_red_envelop;
      CustomRecyclerView crvRedEnvelop = rootView.findViewById(id);
      if (crvRedEnvelop == null) {
        break missingId;
      }

      id = R.id.ctl_content;
      ConstraintLayout ctlContent = rootView.findViewById(id);
      if (ctlContent == null) {
        break missingId;
      }

      id = R.id.iv_get_reward_tip;
      ImageView ivGetRewardTip = rootView.findViewById(id);
      if (ivGetRewardTip == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      // Cast instead of looked up, so this step cannot break; a root of another type throws
      // ClassCastException before the remaining lookups run.
      SwipeRefreshLayout layRefresh = (SwipeRefreshLayout) rootView;

      // Lookups resume after the root cast, in the same field order.
      id = R.id.tv_article_rule;
      TextView tvArticleRule = rootView.findViewById(id);
      if (tvArticleRule == null) {
        break missingId;
      }

      id = R.id.tv_contact_service;
      TextView tvContactService = rootView.findViewById(id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tv_reward_tip;
      TextView tvRewardTip = rootView.findViewById(id);
      if (tvRewardTip == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, giving two references to
      // one object.
      return new ActivityArticleRedEnvelopBinding((SwipeRefreshLayout) rootView, bannerActivity,
          crvRedEnvelop, ctlContent, ivGetRewardTip, ivTip, ivTitle, layRefresh, tvArticleRule,
          tvContactService, tvRewardTip, tvStatus, vTitle);
    }
    // Converts the failed id into a full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
