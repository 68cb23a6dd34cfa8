/*
 * Wraps dialog_csj_api_drama_detail_unlock_success, whose FrameLayout root must hold a
 * NoDoubleClickImageView with id iv_close and TextViews with ids tv_get and tv_money. Either
 * inflate overload builds the tree and passes the root to bind, which resolves the three children
 * once and keeps them in final fields. Callers then set the money label and react to the two
 * controls without further lookups. A missing child makes bind throw a NullPointerException naming
 * it.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;
import com.belnelin.ttqw.R;

/**
 * The view binding class used with dialog_csj_api_drama_detail_unlock_success.xml
 * layout file.
 */
public final class DialogCsjApiDramaDetailUnlockSuccessBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final NoDoubleClickImageView closeButton;

  public final TextView getButton;

  public final TextView moneyText;

  private DialogCsjApiDramaDetailUnlockSuccessBinding(FrameLayout rootView,
      NoDoubleClickImageView closeButton, TextView getButton, TextView moneyText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.getButton = getButton;
    this.moneyText = moneyText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCsjApiDramaDetailUnlockSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCsjApiDramaDetailUnlockSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied so the root gets layout parameters matching that container. Attaching is
    // left to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_csj_api_drama_detail_unlock_success, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCsjApiDramaDetailUnlockSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run iv_close, tv_get, tv_money, and the first null ends the block. For example,
    // a layout lacking only tv_money leaves id at R.id.tv_money for the message.
    missingId: {
      id = R.id.iv_close;
      NoDoubleClickImageView closeButton = (NoDoubleClickImageView) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView getButton = (TextView) rootView.findViewById(id);
      if (getButton == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = (TextView) rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with a ClassCastException, even though every
      // child lookup succeeded.
      return new DialogCsjApiDramaDetailUnlockSuccessBinding((FrameLayout) rootView, closeButton,
          getButton, moneyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
