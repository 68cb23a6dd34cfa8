/*
 * Binds R.layout.activity_shan_yan_center, whose root bind casts to NestedScrollView, to four
 * typed view fields. inflate builds the tree. bind finds ll_open, tv_error_msg, tv_kefu and
 * tv_tips in that order and throws a NullPointerException with the resource name of the first one
 * missing.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.belnelin.ttqw.R;

public final class ActivityShanYanCenterBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the received view to NestedScrollView, so a tree with
   * another root type throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NoDoubleClickLinearLayout llOpen;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final NoDoubleClickTextView tvKefu;

  @NonNull
  public final TextView tvTips;

  private ActivityShanYanCenterBinding(@NonNull NestedScrollView rootView,
      @NonNull NoDoubleClickLinearLayout llOpen, @NonNull TextView tvErrorMsg,
      @NonNull NoDoubleClickTextView tvKefu, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.llOpen = llOpen;
    this.tvErrorMsg = tvErrorMsg;
    this.tvKefu = tvKefu;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShanYanCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it. LayoutInflater
   * itself is never asked to attach, so it returns the layout root.
   */
  @NonNull
  public static ActivityShanYanCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shan_yan_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All four lookups must succeed before the constructor runs. If several ids are absent, the
   * first in the order below is reported, for example tv_kefu before tv_tips.
   */
  @NonNull
  public static ActivityShanYanCenterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_open;
      NoDoubleClickLinearLayout llOpen = rootView.findViewById(id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = rootView.findViewById(id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      NoDoubleClickTextView tvKefu = rootView.findViewById(id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivityShanYanCenterBinding((NestedScrollView) rootView, llOpen, tvErrorMsg,
          tvKefu, tvTips);
    }
    // id still holds the failed lookup's value, because break skips every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
