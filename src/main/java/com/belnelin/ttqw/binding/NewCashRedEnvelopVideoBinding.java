/*
 * Binds the dialog_new_cash_red_envelop_video layout under a LinearLayout root, exposing close and
 * open images, a background layout and three text views for task times, tips and video times. bind
 * checks six ids one by one, stores each found view, and builds the binding only after the sixth.
 * Any missing id ends the labeled block early and turns into an exception. inflate adds nothing
 * beyond creating the tree and optional attaching.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;

public final class NewCashRedEnvelopVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final NoDoubleClickImageView closeImage;

  @NonNull
  public final NoDoubleClickImageView openImage;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final TextView taskTimesText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView videoTimesText;

  private NewCashRedEnvelopVideoBinding(@NonNull LinearLayout rootLayout,
      @NonNull NoDoubleClickImageView closeImage, @NonNull NoDoubleClickImageView openImage,
      @NonNull LinearLayout backgroundLayout, @NonNull TextView taskTimesText,
      @NonNull TextView tipsText, @NonNull TextView videoTimesText) {
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.openImage = openImage;
    this.backgroundLayout = backgroundLayout;
    this.taskTimesText = taskTimesText;
    this.tipsText = tipsText;
    this.videoTimesText = videoTimesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NewCashRedEnvelopVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCashRedEnvelopVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent null and attachToParent false, as in the one-argument inflate, the root has no
    // parent and no parent-based layout params.
    View root = inflater.inflate(R.layout.dialog_new_cash_red_envelop_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCashRedEnvelopVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      NoDoubleClickImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_open;
      NoDoubleClickImageView openImage = rootView.findViewById(id);
      if (openImage == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      // The task dialog binds the same id, tv_task_times. Here it is one of three text views that
      // must all be present.
      id = R.id.tv_task_times;
      TextView taskTimesText = rootView.findViewById(id);
      if (taskTimesText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // Last of six checks, in the order iv_close, iv_open, ll_bg, tv_task_times, tv_tips,
      // tv_video_times.
      id = R.id.tv_video_times;
      TextView videoTimesText = rootView.findViewById(id);
      if (videoTimesText == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the checks, matching the field order in the
      // constructor.
      return new NewCashRedEnvelopVideoBinding((LinearLayout) rootView, closeImage, openImage,
          backgroundLayout, taskTimesText, tipsText, videoTimesText);
    }
    // If getResourceName cannot resolve id, it throws Resources.NotFoundException instead of this
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
