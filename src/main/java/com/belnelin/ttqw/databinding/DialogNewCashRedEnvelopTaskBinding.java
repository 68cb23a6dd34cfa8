/*
 * Binds the dialog_new_cash_red_envelop_task layout to a LinearLayout root and six children: a
 * banner container, close and open buttons, a background layout, and the text views tv_get and
 * tv_task_times. inflate and bind form one path: inflation produces the tree, bind finds every
 * child by ID, and the private constructor stores them in final fields. An absent child ends
 * binding with an exception that names its ID, so no partly filled binding is returned.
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

public final class DialogNewCashRedEnvelopTaskBinding implements ViewBinding {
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
  public final TextView tvGet;

  @NonNull
  public final TextView tvTaskTimes;

  /**
   * Private; instances exist only after bind has found all six children.
   */
  private DialogNewCashRedEnvelopTaskBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout csjBanner, @NonNull NoDoubleClickImageView ivClose,
      @NonNull NoDoubleClickImageView ivOpen, @NonNull LinearLayout llBg, @NonNull TextView tvGet,
      @NonNull TextView tvTaskTimes) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.ivClose = ivClose;
    this.ivOpen = ivOpen;
    this.llBg = llBg;
    this.tvGet = tvGet;
    this.tvTaskTimes = tvTaskTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewCashRedEnvelopTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewCashRedEnvelopTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout's own root. attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_new_cash_red_envelop_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewCashRedEnvelopTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the lookup. For example, if ll_bg is missing, id is
    // R.id.ll_bg at the break, and tv_get and tv_task_times are never searched.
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

      id = R.id.tv_get;
      TextView tvGet = rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_task_times;
      TextView tvTaskTimes = rootView.findViewById(id);
      if (tvTaskTimes == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new DialogNewCashRedEnvelopTaskBinding((LinearLayout) rootView, csjBanner, ivClose,
          ivOpen, llBg, tvGet, tvTaskTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
