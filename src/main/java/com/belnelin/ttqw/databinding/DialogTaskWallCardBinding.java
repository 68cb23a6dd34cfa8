/*
 * Maps the dialog_task_wall_card layout onto ten typed fields. inflate builds the view tree from
 * that layout without attaching it, optionally adds it to a parent, and then calls bind. bind
 * looks up each child by id in a fixed order and constructs the binding only when all of them are
 * present. The fields are final and set once in the private constructor, so a caller can read them
 * directly after either entry point.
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

public final class DialogTaskWallCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final LinearLayout layout1;

  /**
   * Typed as plain View, so bind stores it without a cast and accepts any widget class carrying
   * this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final NoDoubleClickTextView tvOk;

  @NonNull
  public final DinTextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTagTips;

  @NonNull
  public final TextView tvTitle;

  private DialogTaskWallCardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout csjBanner, @NonNull LinearLayout layout1, @NonNull View line,
      @NonNull TextView tvDes, @NonNull TextView tvName, @NonNull NoDoubleClickTextView tvOk,
      @NonNull DinTextView tvPrice, @NonNull TextView tvStatus, @NonNull TextView tvTagTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.layout1 = layout1;
    this.line = line;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvOk = tvOk;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTagTips = tvTagTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskWallCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, which leaves placement of getRoot() to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskWallCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that the value returned is the layout's own
    // root, which bind needs as the start of its search.
    View root = inflater.inflate(R.layout.dialog_task_wall_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskWallCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.csj_banner;
      FrameLayout csjBanner = (FrameLayout) rootView.findViewById(id);
      if (csjBanner == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = (LinearLayout) rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = (TextView) rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      NoDoubleClickTextView tvOk = (NoDoubleClickTextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // Each cast assumes the widget type declared in the layout; a view with this id but another
      // class throws ClassCastException rather than the missing-view error.
      DinTextView tvPrice = (DinTextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tag_tips;
      TextView tvTagTips = (TextView) rootView.findViewById(id);
      if (tvTagTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every constructor argument is non-null.
      return new DialogTaskWallCardBinding((LinearLayout) rootView, csjBanner, layout1, line, tvDes,
          tvName, tvOk, tvPrice, tvStatus, tvTagTips, tvTitle);
    }
    // id still holds the id of the lookup that broke out. For example, a layout lacking tv_status
    // reports tv_status, and tv_tag_tips and tv_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
