/*
 * Wraps dialog_csj_api_drama_detail_circle_reward, a layout with a FrameLayout root and three
 * required children: a NoDoubleClickImageView with id iv_close and TextViews with ids tv_get and
 * tv_money. inflate builds the tree and passes its root to bind. bind resolves the children in
 * that order and returns an instance whose final fields hold them, so later code uses the views
 * without further lookups. The first absent id ends bind with a NullPointerException.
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

/** The view binding class used with dialog_csj_api_drama_detail_circle_reward.xml layout file. */
public final class DialogCsjApiDramaDetailCircleRewardBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final NoDoubleClickImageView closeButton;

  public final TextView getButton;

  public final TextView moneyText;

  private DialogCsjApiDramaDetailCircleRewardBinding(FrameLayout rootView,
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
  public static DialogCsjApiDramaDetailCircleRewardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCsjApiDramaDetailCircleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to size the root from its layout parameters. Attaching is done
    // by hand afterwards, and only when attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_csj_api_drama_detail_circle_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCsjApiDramaDetailCircleRewardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss, so if both tv_get and tv_money are missing, only tv_get is
    // reported. Reordering the lookups changes which id the error names.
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

      // bind accepts any View. A root that is not a FrameLayout passes every lookup and then fails
      // here with a ClassCastException instead of the missing-view error.
      return new DialogCsjApiDramaDetailCircleRewardBinding((FrameLayout) rootView, closeButton,
          getButton, moneyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
