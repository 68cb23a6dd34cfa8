/*
 * Binds the dialog_new_cash_red_envelop_video layout to typed fields, so callers reach its six
 * child views without doing their own lookups. Both inflate overloads build the view tree and hand
 * its root to bind. bind resolves each child by id and calls the private constructor only after
 * every lookup succeeds, so a returned binding never has a null field. If any child is absent,
 * bind throws instead of returning a partial binding. The layout root must be a LinearLayout,
 * because bind casts it.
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

import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;
import com.belnelin.ttqw.R;

public final class DialogNewCashRedEnvelopVideoBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final NoDoubleClickImageView ivClose;

  @NonNull
  public final NoDoubleClickImageView ivOpen;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVideoTimes;

  private DialogNewCashRedEnvelopVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout csjBanner, @NonNull NoDoubleClickImageView ivClose,
      @NonNull NoDoubleClickImageView ivOpen, @NonNull LinearLayout llBg, @NonNull TextView tvTips,
      @NonNull TextView tvVideoTimes) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.ivClose = ivClose;
    this.ivOpen = ivOpen;
    this.llBg = llBg;
    this.tvTips = tvTips;
    this.tvVideoTimes = tvVideoTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewCashRedEnvelopVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container and is not
    // added anywhere, so the caller must place it, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewCashRedEnvelopVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false and then adds the root by hand. This way parent still
    // supplies layout params, but the inflater returns the layout root itself rather than the
    // parent, and bind needs that root. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_new_cash_red_envelop_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewCashRedEnvelopVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.csj_banner;
      FrameLayout csjBanner = rootView.findViewById(id);
      if (csjBanner == null) {
        break missingId;
      }

      id = R.id.iv_close;
      NoDoubleClickImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_open;
      NoDoubleClickImageView ivOpen = rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_video_times;
      TextView tvVideoTimes = rootView.findViewById(id);
      if (tvVideoTimes == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new DialogNewCashRedEnvelopVideoBinding((LinearLayout) rootView, csjBanner, ivClose,
          ivOpen, llBg, tvTips, tvVideoTimes);
    }
    // getResourceName turns the int id of the first missing child into its package-qualified name
    // for the message. For example, a missing tv_tips yields a name ending in id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
