/*
 * Binds the activity_article layout, a ConstraintLayout root with eleven required children: five
 * ImageViews, five TextViews and a TitleView. inflate creates the tree and bind resolves each
 * child by id in field order, stopping at the first missing one, before the private constructor
 * stores them in final fields.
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
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;

public final class ActivityArticleBinding implements ViewBinding {
  /**
   * The ConstraintLayout returned by getRoot; unlike the children it is not looked up, only cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgContent;

  @NonNull
  public final ImageView ivGetRewardTip;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvArticleProgress;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvOpenTip;

  @NonNull
  public final TextView tvRewardTip;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TitleView vTitle;

  /**
   * Called only from bind, with views already checked for null.
   */
  private ActivityArticleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgContent,
      @NonNull ImageView ivGetRewardTip, @NonNull ImageView ivLoading, @NonNull ImageView ivTip,
      @NonNull ImageView ivTitle, @NonNull TextView tvArticleProgress, @NonNull TextView tvGo,
      @NonNull TextView tvOpenTip, @NonNull TextView tvRewardTip, @NonNull TextView tvService,
      @NonNull TitleView vTitle) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.ivGetRewardTip = ivGetRewardTip;
    this.ivLoading = ivLoading;
    this.ivTip = ivTip;
    this.ivTitle = ivTitle;
    this.tvArticleProgress = tvArticleProgress;
    this.tvGo = tvGo;
    this.tvOpenTip = tvOpenTip;
    this.tvRewardTip = tvRewardTip;
    this.tvService = tvService;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the inflated root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so bind always sees the layout root itself;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of activity_article or an equivalent tree; ids are searched among rootView
   * and its descendants.
   */
  @NonNull
  public static ActivityArticleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each lookup first records its id, so if iv_tip is absent the break leaves id at
      // R.id.iv_tip and the error names it.
      id = R.id.bg_content;
      ImageView bgContent = rootView.findViewById(id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.iv_get_reward_tip;
      ImageView ivGetRewardTip = rootView.findViewById(id);
      if (ivGetRewardTip == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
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

      id = R.id.tv_article_progress;
      TextView tvArticleProgress = rootView.findViewById(id);
      if (tvArticleProgress == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_open_tip;
      TextView tvOpenTip = rootView.findViewById(id);
      if (tvOpenTip == null) {
        break missingId;
      }

      id = R.id.tv_reward_tip;
      TextView tvRewardTip = rootView.findViewById(id);
      if (tvRewardTip == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.v_title;
      // A view with this id but a class other than TitleView would fail the implicit cast on
      // assignment.
      TitleView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityArticleBinding((ConstraintLayout) rootView, bgContent, ivGetRewardTip,
          ivLoading, ivTip, ivTitle, tvArticleProgress, tvGo, tvOpenTip, tvRewardTip, tvService,
          vTitle);
    }
    // Only the first missing id is reported; later views are never searched once a break occurs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
