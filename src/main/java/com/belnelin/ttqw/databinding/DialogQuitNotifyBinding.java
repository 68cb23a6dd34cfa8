/*
 * Maps the dialog_quit_notify layout onto typed fields: a ConstraintLayout root with two image
 * views and nine text views. Both inflate overloads end in bind, which looks up all eleven
 * children by id in declaration order and constructs the binding only after the last one, tv_wait,
 * is found. If any lookup returns null, the remaining lookups are skipped and a
 * NullPointerException carries that child's resource name.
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

import com.belnelin.ttqw.R;

/**
 * Every field is final and assigned once in the private constructor, so a binding stays tied to
 * the views it was built from.
 */
public final class DialogQuitNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvGetMore;

  @NonNull
  public final TextView tvPreGet;

  @NonNull
  public final TextView tvPreGetValue;

  @NonNull
  public final TextView tvPreUnit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayGet;

  @NonNull
  public final TextView tvTodayGetValue;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWait;

  /**
   * Parameter order matches the order in which bind passes the eleven views; swapping two
   * arguments of the same type would still compile but bind fields to the wrong text views.
   */
  private DialogQuitNotifyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivContent,
      @NonNull ImageView ivTop, @NonNull TextView tvGetMore, @NonNull TextView tvPreGet,
      @NonNull TextView tvPreGetValue, @NonNull TextView tvPreUnit, @NonNull TextView tvTitle,
      @NonNull TextView tvTodayGet, @NonNull TextView tvTodayGetValue, @NonNull TextView tvUnit,
      @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivTop = ivTop;
    this.tvGetMore = tvGetMore;
    this.tvPreGet = tvPreGet;
    this.tvPreGetValue = tvPreGetValue;
    this.tvPreUnit = tvPreUnit;
    this.tvTitle = tvTitle;
    this.tvTodayGet = tvTodayGet;
    this.tvTodayGetValue = tvTodayGetValue;
    this.tvUnit = tvUnit;
    this.tvWait = tvWait;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuitNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuitNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. When attachToParent is true the root is added to parent
    // afterwards, so the method still returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.dialog_quit_notify, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a caller passing attachToParent true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuitNotifyBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block to the error below.
    int id;
    missingId: {
      // Each id is stored before its lookup so the error path can read it. For example, with
      // iv_content and iv_top found but tv_get_more absent, id equals R.id.tv_get_more at the
      // jump.
      id = R.id.iv_content;
      ImageView ivContent = (ImageView) rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = (ImageView) rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_get_more;
      TextView tvGetMore = (TextView) rootView.findViewById(id);
      if (tvGetMore == null) {
        break missingId;
      }

      id = R.id.tv_pre_get;
      TextView tvPreGet = (TextView) rootView.findViewById(id);
      if (tvPreGet == null) {
        break missingId;
      }

      id = R.id.tv_pre_get_value;
      TextView tvPreGetValue = (TextView) rootView.findViewById(id);
      if (tvPreGetValue == null) {
        break missingId;
      }

      id = R.id.tv_pre_unit;
      TextView tvPreUnit = (TextView) rootView.findViewById(id);
      if (tvPreUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_get;
      TextView tvTodayGet = (TextView) rootView.findViewById(id);
      if (tvTodayGet == null) {
        break missingId;
      }

      id = R.id.tv_today_get_value;
      TextView tvTodayGetValue = (TextView) rootView.findViewById(id);
      if (tvTodayGetValue == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = (TextView) rootView.findViewById(id);
      if (tvWait == null) {
        break missingId;
      }

      return new DialogQuitNotifyBinding((ConstraintLayout) rootView, ivContent, ivTop, tvGetMore,
          tvPreGet, tvPreGetValue, tvPreUnit, tvTitle, tvTodayGet, tvTodayGetValue, tvUnit, tvWait);
    }
    // getResourceName yields the package-qualified name for id, so the message names the layout
    // entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
