/*
 * Connects the dialog_xiangwan_cpl_count layout to typed fields. inflate builds the tree
 * unattached, adds it to a parent only on request, and calls bind, which resolves the banner
 * frame, tv_count, tv_ok and tv_time by id. bind throws on the first view that is absent and
 * otherwise fills the final fields once; rootView1 is the root itself, cast rather than looked up.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

public final class DialogXiangwanCplCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final DinTextView tvCount;

  @NonNull
  public final NoDoubleClickTextView tvOk;

  @NonNull
  public final TextView tvTime;

  /**
   * Same object as the one getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView1;

  private DialogXiangwanCplCountBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout csjBanner, @NonNull DinTextView tvCount,
      @NonNull NoDoubleClickTextView tvOk, @NonNull TextView tvTime,
      @NonNull LinearLayout rootView1) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.tvCount = tvCount;
    this.tvOk = tvOk;
    this.tvTime = tvTime;
    this.rootView1 = rootView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXiangwanCplCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, so the caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXiangwanCplCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; if attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_xiangwan_cpl_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXiangwanCplCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.csj_banner;
      FrameLayout csjBanner = (FrameLayout) rootView.findViewById(id);
      if (csjBanner == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // tv_count is cast to DinTextView, so a plain TextView with this id throws
      // ClassCastException instead of the missing-view error.
      DinTextView tvCount = (DinTextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      NoDoubleClickTextView tvOk = (NoDoubleClickTextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      LinearLayout rootView1 = (LinearLayout) rootView;

      // Reached only after all four lookups succeed, so no argument here is null.
      return new DialogXiangwanCplCountBinding((LinearLayout) rootView, csjBanner, tvCount, tvOk,
          tvTime, rootView1);
    }
    // id holds the failed lookup, for example R.id.tv_time when only that view is absent, and
    // getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
