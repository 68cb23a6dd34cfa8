/*
 * Builds a typed holder for the view tree of R.layout.dialog_task_more_cap_answer. inflate creates
 * the tree and bind checks and collects twenty views, two of which are wrapped in nested bindings
 * built from their subtrees. The root ConstraintLayout is stored twice: as the private rootView
 * behind getRoot and as the public rootAlias. bind is the only route to the private constructor,
 * and it either returns a binding with every reference set or throws, naming the first id it could
 * not find.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.belnelin.ttqw.R;

public final class DialogTaskMoreCapAnswerBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed as rootAlias.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final ConstraintLayout ctlContent;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references in the layout.
   */
  @NonNull
  public final Group groupSuccess;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSuccess;

  /**
   * A nested binding rather than a view: the included subtree's own views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final IncludeTaskRewardCardLeftBinding includeTaskRewardCard;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Also a nested binding, CpaTuijianDataBottomBinding, not a LinearLayout, whatever its name
   * suggests.
   */
  @NonNull
  public final CpaTuijianDataBottomBinding llBottomData;

  @NonNull
  public final LinearLayout llCardDes;

  @NonNull
  public final LinearLayout llCardTop;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RecyclerView taskRv;

  @NonNull
  public final TextView tvAnswerTitle;

  @NonNull
  public final TextView tvCardDes;

  @NonNull
  public final NoDoubleClickTextView tvStatus;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final NoDoubleClickTextView tvUrl;

  /**
   * The same object as rootView, not a separate view. It is assigned by cast rather than looked
   * up, so it can never trigger the missing-id error.
   */
  @NonNull
  public final ConstraintLayout rootAlias;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewLine;

  /**
   * Private; bind is the only caller, so each argument here has already passed its null check.
   */
  private DialogTaskMoreCapAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout csjBanner, @NonNull ConstraintLayout ctlContent,
      @NonNull Group groupSuccess, @NonNull ImageView imgClose, @NonNull ImageView imgSuccess,
      @NonNull IncludeTaskRewardCardLeftBinding includeTaskRewardCard, @NonNull ImageView ivArrow,
      @NonNull CpaTuijianDataBottomBinding llBottomData, @NonNull LinearLayout llCardDes,
      @NonNull LinearLayout llCardTop, @NonNull LinearLayout llRecommend,
      @NonNull LinearLayout llTag, @NonNull RecyclerView taskRv, @NonNull TextView tvAnswerTitle,
      @NonNull TextView tvCardDes, @NonNull NoDoubleClickTextView tvStatus, @NonNull TextView tvTip,
      @NonNull NoDoubleClickTextView tvUrl, @NonNull ConstraintLayout rootAlias,
      @NonNull View viewDivider, @NonNull View viewLine) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.ctlContent = ctlContent;
    this.groupSuccess = groupSuccess;
    this.imgClose = imgClose;
    this.imgSuccess = imgSuccess;
    this.includeTaskRewardCard = includeTaskRewardCard;
    this.ivArrow = ivArrow;
    this.llBottomData = llBottomData;
    this.llCardDes = llCardDes;
    this.llCardTop = llCardTop;
    this.llRecommend = llRecommend;
    this.llTag = llTag;
    this.taskRv = taskRv;
    this.tvAnswerTitle = tvAnswerTitle;
    this.tvCardDes = tvCardDes;
    this.tvStatus = tvStatus;
    this.tvTip = tvTip;
    this.tvUrl = tvUrl;
    this.rootAlias = rootAlias;
    this.viewDivider = viewDivider;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskMoreCapAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskMoreCapAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here because inflate would otherwise return parent instead of the new view.
    // The root is added afterwards so that bind gets the layout's top view while parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_task_more_cap_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view whose class does not match its field, for example a plain View under task_rv, fails
   * with ClassCastException at the assignment, not with the missing-id error below.
   */
  @NonNull
  public static DialogTaskMoreCapAnswerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a missing view is reported by its resource name.
    int id;
    // Any null result breaks out of this labeled block past the return, leaving id at the failed
    // lookup for the throw below.
    missingId: {
      id = R.id.csj_banner;
      FrameLayout csjBanner = rootView.findViewById(id);
      if (csjBanner == null) {
        break missingId;
      }

      id = R.id.ctl_content;
      ConstraintLayout ctlContent = rootView.findViewById(id);
      if (ctlContent == null) {
        break missingId;
      }

      id = R.id.group_success;
      Group groupSuccess = rootView.findViewById(id);
      if (groupSuccess == null) {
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

      // Fetched as a plain View and passed to IncludeTaskRewardCardLeftBinding.bind, which builds
      // the nested binding from that subtree. The null check here covers only the subtree's root
      // view.
      id = R.id.include_task_reward_card;
      View includeTaskRewardCard = rootView.findViewById(id);
      if (includeTaskRewardCard == null) {
        break missingId;
      }
      IncludeTaskRewardCardLeftBinding binding_includeTaskRewardCard = IncludeTaskRewardCardLeftBinding.bind(includeTaskRewardCard);

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // Same pattern as the reward card: only the subtree root is checked here before
      // CpaTuijianDataBottomBinding.bind receives it.
      id = R.id.ll_bottom_data;
      View llBottomData = rootView.findViewById(id);
      if (llBottomData == null) {
        break missingId;
      }
      CpaTuijianDataBottomBinding binding_llBottomData = CpaTuijianDataBottomBinding.bind(llBottomData);

      id = R.id.ll_card_des;
      LinearLayout llCardDes = rootView.findViewById(id);
      if (llCardDes == null) {
        break missingId;
      }

      id = R.id.ll_card_top;
      LinearLayout llCardTop = rootView.findViewById(id);
      if (llCardTop == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = rootView.findViewById(id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.task_rv;
      RecyclerView taskRv = rootView.findViewById(id);
      if (taskRv == null) {
        break missingId;
      }

      id = R.id.tv_answer_title;
      TextView tvAnswerTitle = rootView.findViewById(id);
      if (tvAnswerTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_des;
      TextView tvCardDes = rootView.findViewById(id);
      if (tvCardDes == null) {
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
      NoDoubleClickTextView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      // No lookup: the root is cast directly, so id keeps its previous value and this step cannot
      // leave the block.
      ConstraintLayout rootAlias = (ConstraintLayout) rootView;

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's declared order. Swapping two of the same type, such as
      // the two NoDoubleClickTextView values tvStatus and tvUrl, would still compile but wire the
      // wrong views.
      return new DialogTaskMoreCapAnswerBinding((ConstraintLayout) rootView, csjBanner, ctlContent,
          groupSuccess, imgClose, imgSuccess, binding_includeTaskRewardCard, ivArrow,
          binding_llBottomData, llCardDes, llCardTop, llRecommend, llTag, taskRv, tvAnswerTitle,
          tvCardDes, tvStatus, tvTip, tvUrl, rootAlias, viewDivider, viewLine);
    }
    // Example: if tv_tip is missing, the sixteen earlier lookups succeed, id equals R.id.tv_tip at
    // the break, and the NullPointerException message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
