/*
 * Inflates or binds the dialog_article_jumping layout, a ConstraintLayout root with a Button, a
 * banner frame, a nested ConstraintLayout, a line image and four text views. Every construction
 * path passes through bind, which checks all eight IDs in order and stores the results in final
 * fields, so the binding is never built with a null view; a missing child throws instead.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class DialogArticleJumpingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final ConstraintLayout ctlContent;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvAbandon;

  @NonNull
  public final TextView tvArticleProgress;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvTip;

  private DialogArticleJumpingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull FrameLayout csjBanner,
      @NonNull ConstraintLayout ctlContent, @NonNull ImageView ivLine,
      @NonNull TextView tvAbandon, @NonNull TextView tvArticleProgress,
      @NonNull TextView tvLeftTime, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.csjBanner = csjBanner;
    this.ctlContent = ctlContent;
    this.ivLine = ivLine;
    this.tvAbandon = tvAbandon;
    this.tvArticleProgress = tvArticleProgress;
    this.tvLeftTime = tvLeftTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArticleJumpingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArticleJumpingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens by addView below, so the return
    // value stays the inflated root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_article_jumping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArticleJumpingBinding bind(@NonNull View rootView) {

    // i is set just before each findViewById, so the break exits with the ID of the view that came
    // back null.
    int i;

    missingId:
    {
      i = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(i);
      if (btnConfirm == null) {
        break missingId;
      }

      i = R.id.csj_banner;
      FrameLayout csjBanner = rootView.findViewById(i);
      if (csjBanner == null) {
        break missingId;
      }

      // ctl_content is searched from the root like every other ID, and findViewById searches
      // descendants, so views inside it are found without going through it.
      i = R.id.ctl_content;
      ConstraintLayout ctlContent = rootView.findViewById(i);
      if (ctlContent == null) {
        break missingId;
      }

      i = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(i);
      if (ivLine == null) {
        break missingId;
      }

      i = R.id.tv_abandon;
      TextView tvAbandon = rootView.findViewById(i);
      if (tvAbandon == null) {
        break missingId;
      }

      i = R.id.tv_article_progress;
      TextView tvArticleProgress = rootView.findViewById(i);
      if (tvArticleProgress == null) {
        break missingId;
      }

      i = R.id.tv_left_time;
      TextView tvLeftTime = rootView.findViewById(i);
      if (tvLeftTime == null) {
        break missingId;
      }

      i = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(i);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout top element; otherwise ClassCastException is
      // thrown.
      return new DialogArticleJumpingBinding((ConstraintLayout) rootView, btnConfirm, csjBanner,
          ctlContent, ivLine, tvAbandon, tvArticleProgress, tvLeftTime, tvTip);
    }

    // Example: with tv_left_time absent, the six earlier lookups pass, i holds R.id.tv_left_time,
    // and tv_tip is never checked.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
