/*
 * Wraps the view tree of R.layout.dialog_task_home_tongguo in an object holding its root
 * ConstraintLayout and typed references to thirteen descendant views. Both inflate overloads end
 * in bind, which is the only caller of the private constructor, so every instance has passed a
 * lookup of all thirteen ids. bind either returns a fully filled binding or throws, so no
 * half-filled binding exists. The fields are final, so one binding stays tied to one inflated
 * tree.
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
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.belnelin.ttqw.R;

public final class DialogTaskHomeTongguoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the very view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final ConstraintLayout ctlContent;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final LinearLayout llCardDes;

  @NonNull
  public final LinearLayout llCardTop;

  @NonNull
  public final TextView tvCardDes;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvExtraReward;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoDoubleClickTextView tvUrl;

  @NonNull
  public final View viewDivider;

  /**
   * Private so that only bind builds an instance, and only after each argument was found non-null.
   */
  private DialogTaskHomeTongguoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout csjBanner, @NonNull ConstraintLayout ctlContent,
      @NonNull ImageView imgClose, @NonNull ImageView imgSuccess, @NonNull LinearLayout llCardDes,
      @NonNull LinearLayout llCardTop, @NonNull TextView tvCardDes, @NonNull TextView tvDes,
      @NonNull TextView tvExtraReward, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull NoDoubleClickTextView tvUrl, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.ctlContent = ctlContent;
    this.imgClose = imgClose;
    this.imgSuccess = imgSuccess;
    this.llCardDes = llCardDes;
    this.llCardTop = llCardTop;
    this.tvCardDes = tvCardDes;
    this.tvDes = tvDes;
    this.tvExtraReward = tvExtraReward;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskHomeTongguoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container, and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskHomeTongguoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater.inflate returns the parent, not the new
    // view, when it attaches. Passing parent still turns the root's layout attributes into params.
    // The view is then added by hand, so bind receives the layout's own top view.
    View root = inflater.inflate(R.layout.dialog_task_home_tongguo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants; lookups run in a fixed order and stop
   * at the first null.
   */
  @NonNull
  public static DialogTaskHomeTongguoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a missing view is reported by its resource name.
    int id;
    // A null lookup breaks out of this block, skips the return and lands on the throw, with id
    // still naming the view that failed.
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

      id = R.id.tv_card_des;
      TextView tvCardDes = rootView.findViewById(id);
      if (tvCardDes == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_extra_reward;
      TextView tvExtraReward = rootView.findViewById(id);
      if (tvExtraReward == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_url;
      NoDoubleClickTextView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogTaskHomeTongguoBinding((ConstraintLayout) rootView, csjBanner, ctlContent,
          imgClose, imgSuccess, llCardDes, llCardTop, tvCardDes, tvDes, tvExtraReward, tvStatus,
          tvTitle, tvUrl, viewDivider);
    }
    // Example: if img_close is absent, csj_banner and ctl_content are found, id is left at
    // R.id.img_close, and the message ends in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
