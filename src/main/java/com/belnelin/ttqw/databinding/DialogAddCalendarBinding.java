/*
 * Wraps the dialog_add_calendar layout, rooted in a LinearLayout, and exposes nine child views: a
 * banner frame, a NoDoubleClickImageView, two images, a RecyclerView and several text views. The
 * inflate overloads create the view tree and hand it to bind. Bind is the single place that
 * resolves and validates IDs, so any code creating this binding gets either all views or an
 * exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.belnelin.ttqw.R;

public final class DialogAddCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final NoDoubleClickImageView imgClose;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView taskRv;

  @NonNull
  public final TextView tvExtraReward;

  @NonNull
  public final NoDoubleClickTextView tvGo;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which makes sure every argument is non-null before
   * construction.
   */
  private DialogAddCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout csjBanner, @NonNull NoDoubleClickImageView imgClose,
      @NonNull ImageView imgSuccess, @NonNull ImageView ivTop, @NonNull RecyclerView taskRv,
      @NonNull TextView tvExtraReward, @NonNull NoDoubleClickTextView tvGo,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.imgClose = imgClose;
    this.imgSuccess = imgSuccess;
    this.ivTop = ivTop;
    this.taskRv = taskRv;
    this.tvExtraReward = tvExtraReward;
    this.tvGo = tvGo;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout width and height resolve against it even when not
    // attaching; if attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_add_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCalendarBinding bind(@NonNull View rootView) {

    // Shared across all nine lookups; after a failed one it still names the view that was not
    // found.
    int i;

    missingId:
    {
      i = R.id.csj_banner;
      FrameLayout csjBanner = rootView.findViewById(i);
      if (csjBanner == null) {
        break missingId;
      }

      i = R.id.img_close;
      NoDoubleClickImageView imgClose = rootView.findViewById(i);
      if (imgClose == null) {
        break missingId;
      }

      i = R.id.img_success;
      ImageView imgSuccess = rootView.findViewById(i);
      if (imgSuccess == null) {
        break missingId;
      }

      i = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(i);
      if (ivTop == null) {
        break missingId;
      }

      // Lookups stop at the first null, so with task_rv absent the four text lookups after it
      // never run.
      i = R.id.task_rv;
      RecyclerView taskRv = rootView.findViewById(i);
      if (taskRv == null) {
        break missingId;
      }

      i = R.id.tv_extra_reward;
      TextView tvExtraReward = rootView.findViewById(i);
      if (tvExtraReward == null) {
        break missingId;
      }

      i = R.id.tv_go;
      NoDoubleClickTextView tvGo = rootView.findViewById(i);
      if (tvGo == null) {
        break missingId;
      }

      i = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(i);
      if (tvTip == null) {
        break missingId;
      }

      i = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(i);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAddCalendarBinding((LinearLayout) rootView, csjBanner, imgClose, imgSuccess,
          ivTop, taskRv, tvExtraReward, tvGo, tvTip, tvTitle);
    }

    // Converts the numeric ID into its package:type/entry resource name so the exception text is
    // readable; reaching here means the layout lacked a required child.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
