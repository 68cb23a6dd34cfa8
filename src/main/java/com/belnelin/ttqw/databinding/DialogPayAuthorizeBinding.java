/*
 * Gives typed access to the dialog_pay_authorize layout: a LinearLayout root with a FrameLayout
 * and two NoDoubleClickTextView children. The one-argument inflate delegates with no parent, and
 * the three-argument form inflates and optionally attaches. Both end in bind, which resolves
 * flBannerBottom, tv_cancel and tv_ok by id before calling the private constructor.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.belnelin.ttqw.R;

public final class DialogPayAuthorizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.flBannerBottom, the only camel-case id this binding reads, so the name must
   * match the layout exactly.
   */
  @NonNull
  public final FrameLayout flBannerBottom;

  @NonNull
  public final NoDoubleClickTextView tvCancel;

  @NonNull
  public final NoDoubleClickTextView tvOk;

  private DialogPayAuthorizeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBannerBottom, @NonNull NoDoubleClickTextView tvCancel,
      @NonNull NoDoubleClickTextView tvOk) {
    this.rootView = rootView;
    this.flBannerBottom = flBannerBottom;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the layout's own top view because attach is false here; attaching afterwards with
    // addView keeps the return value from becoming parent.
    View root = inflater.inflate(R.layout.dialog_pay_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayAuthorizeBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block to the error below.
    int id;
    missingId: {
      id = R.id.flBannerBottom;
      FrameLayout flBannerBottom = (FrameLayout) rootView.findViewById(id);
      if (flBannerBottom == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      NoDoubleClickTextView tvCancel = (NoDoubleClickTextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      NoDoubleClickTextView tvOk = (NoDoubleClickTextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogPayAuthorizeBinding((LinearLayout) rootView, flBannerBottom, tvCancel,
          tvOk);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null, so the
    // message names the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
