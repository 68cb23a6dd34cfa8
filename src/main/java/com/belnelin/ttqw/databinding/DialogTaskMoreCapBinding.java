/*
 * Wraps R.layout.dialog_task_more_cap, whose root is a LinearLayout, in a binding that holds
 * fifteen looked-up references, two of them nested bindings for included subtrees. inflate creates
 * the tree and hands its top view to bind. bind checks each id in turn and passes the results to
 * the private constructor, or it throws naming the first id it could not find. The root is held
 * both privately for getRoot and publicly as rootAlias.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.belnelin.ttqw.R;

public final class DialogTaskMoreCapBinding implements ViewBinding {
  /**
   * A LinearLayout, so getRoot and the casts in bind expect a LinearLayout at the top of the tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final IncludeTaskRewardCardLeftBinding includeTaskRewardCard;

  @NonNull
  public final CpaTuijianDataBottomBinding includeTuijianData;

  @NonNull
  public final NoDoubleClickLinearLayout llCardDes;

  @NonNull
  public final LinearLayout llCardTop;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView taskRv;

  @NonNull
  public final TextView tvCardDes;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final NoDoubleClickTextView tvStatus;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUrl;

  /**
   * Same object as rootView, produced by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final View viewCardLayout;

  /**
   * Only bind calls this, after all fifteen lookups have returned non-null.
   */
  private DialogTaskMoreCapBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout csjBanner, @NonNull ImageView imgClose, @NonNull ImageView imgSuccess,
      @NonNull IncludeTaskRewardCardLeftBinding includeTaskRewardCard,
      @NonNull CpaTuijianDataBottomBinding includeTuijianData,
      @NonNull NoDoubleClickLinearLayout llCardDes, @NonNull LinearLayout llCardTop,
      @NonNull RelativeLayout rlContent, @NonNull RecyclerView taskRv, @NonNull TextView tvCardDes,
      @NonNull TextView tvPrize, @NonNull NoDoubleClickTextView tvStatus, @NonNull TextView tvTip,
      @NonNull TextView tvUrl, @NonNull LinearLayout rootAlias, @NonNull View viewCardLayout) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.imgClose = imgClose;
    this.imgSuccess = imgSuccess;
    this.includeTaskRewardCard = includeTaskRewardCard;
    this.includeTuijianData = includeTuijianData;
    this.llCardDes = llCardDes;
    this.llCardTop = llCardTop;
    this.rlContent = rlContent;
    this.taskRv = taskRv;
    this.tvCardDes = tvCardDes;
    this.tvPrize = tvPrize;
    this.tvStatus = tvStatus;
    this.tvTip = tvTip;
    this.tvUrl = tvUrl;
    this.rootAlias = rootAlias;
    this.viewCardLayout = viewCardLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskMoreCapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskMoreCapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation because LayoutInflater would then return parent rather than
    // the new view. parent is passed anyway so the root's layout attributes become params, and
    // addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.dialog_task_more_cap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is typed by its target variable: a view of the wrong class at an id throws
   * ClassCastException at that assignment instead of the missing-id NullPointerException. tv_url
   * is taken here as a plain TextView.
   */
  @NonNull
  public static DialogTaskMoreCapBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a missing view is reported by its resource name.
    int id;
    // Breaking out of this block on a null lookup skips the return and reaches the throw with id
    // set to the failing lookup.
    missingId: {
      id = R.id.csj_banner;
      FrameLayout csjBanner = rootView.findViewById(id);
      if (csjBanner == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView imgSuccess = rootView.findViewById(id);
      if (imgSuccess == null) {
        break missingId;
      }

      // The subtree root is fetched as a plain View, null-checked, and handed to
      // IncludeTaskRewardCardLeftBinding.bind to build the nested binding.
      id = R.id.include_task_reward_card;
      View includeTaskRewardCard = rootView.findViewById(id);
      if (includeTaskRewardCard == null) {
        break missingId;
      }
      IncludeTaskRewardCardLeftBinding binding_includeTaskRewardCard = IncludeTaskRewardCardLeftBinding.bind(includeTaskRewardCard);

      // The second nested binding, built the same way from the include_tuijian_data subtree.
      id = R.id.include_tuijian_data;
      View includeTuijianData = rootView.findViewById(id);
      if (includeTuijianData == null) {
        break missingId;
      }
      CpaTuijianDataBottomBinding binding_includeTuijianData = CpaTuijianDataBottomBinding.bind(includeTuijianData);

      id = R.id.ll_card_des;
      NoDoubleClickLinearLayout llCardDes = rootView.findViewById(id);
      if (llCardDes == null) {
        break missingId;
      }

      id = R.id.ll_card_top;
      LinearLayout llCardTop = rootView.findViewById(id);
      if (llCardTop == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.task_rv;
      RecyclerView taskRv = rootView.findViewById(id);
      if (taskRv == null) {
        break missingId;
      }

      id = R.id.tv_card_des;
      TextView tvCardDes = rootView.findViewById(id);
      if (tvCardDes == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_status;
      NoDoubleClickTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      // No lookup: casting the root leaves id unchanged and cannot break out of the block.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.view_card_layout;
      View viewCardLayout = rootView.findViewById(id);
      if (viewCardLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast here fails if the root is not a
      // LinearLayout.
      return new DialogTaskMoreCapBinding((LinearLayout) rootView, csjBanner, imgClose, imgSuccess,
          binding_includeTaskRewardCard, binding_includeTuijianData, llCardDes, llCardTop,
          rlContent, taskRv, tvCardDes, tvPrize, tvStatus, tvTip, tvUrl, rootAlias, viewCardLayout);
    }
    // Example: if rl_content is missing, the seven lookups before it succeed, id holds
    // R.id.rl_content, and that id's resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
