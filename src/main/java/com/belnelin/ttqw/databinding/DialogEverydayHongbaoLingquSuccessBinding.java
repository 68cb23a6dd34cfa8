/*
 * Wraps dialog_everyday_hongbao_lingqu_success, whose RelativeLayout root must hold eight views.
 * These are a FrameLayout with id csj_banner, a LinearLayout with id ll_content, a DinTextView
 * with id tv_prize, and TextViews with ids tv_day, tv_lingqu, tv_notify, tv_status and
 * tv_zong_prize. inflate builds the tree and bind resolves the children in that order, storing
 * them in final fields so callers fill the labels directly. Any missing child ends bind with a
 * NullPointerException naming the first one not found, and no partial instance is produced.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

/** The view binding class used with dialog_everyday_hongbao_lingqu_success.xml layout file. */
public final class DialogEverydayHongbaoLingquSuccessBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout bannerContainer;

  public final LinearLayout contentLayout;

  public final TextView dayText;

  public final TextView lingquText;

  public final TextView notifyText;

  public final DinTextView prizeText;

  public final TextView statusText;

  public final TextView zongPrizeText;

  /**
   * The constructor is private, so instances come only from bind, directly or through inflate.
   * bind has already checked every argument for null.
   */
  private DialogEverydayHongbaoLingquSuccessBinding(RelativeLayout rootView,
      FrameLayout bannerContainer, LinearLayout contentLayout, TextView dayText,
      TextView lingquText, TextView notifyText, DinTextView prizeText, TextView statusText,
      TextView zongPrizeText) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.contentLayout = contentLayout;
    this.dayText = dayText;
    this.lingquText = lingquText;
    this.notifyText = notifyText;
    this.prizeText = prizeText;
    this.statusText = statusText;
    this.zongPrizeText = zongPrizeText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEverydayHongbaoLingquSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEverydayHongbaoLingquSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout parameters to the root without adding it. The addView below adds it
    // only when asked and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.dialog_everyday_hongbao_lingqu_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEverydayHongbaoLingquSuccessBinding bind(@NonNull View rootView) {
    int id;
    // With eight lookups, the order decides which id an error reports. If tv_notify and tv_status
    // are both missing, the break at tv_notify leaves id at R.id.tv_notify, and tv_status is never
    // searched.
    missingId: {
      id = R.id.csj_banner;
      FrameLayout bannerContainer = (FrameLayout) rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView dayText = (TextView) rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tv_lingqu;
      TextView lingquText = (TextView) rootView.findViewById(id);
      if (lingquText == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView notifyText = (TextView) rootView.findViewById(id);
      if (notifyText == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      // Requires the view with id tv_prize to be a DinTextView; a plain TextView there throws a
      // ClassCastException at this cast.
      DinTextView prizeText = (DinTextView) rootView.findViewById(id);
      if (prizeText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = (TextView) rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_zong_prize;
      TextView zongPrizeText = (TextView) rootView.findViewById(id);
      if (zongPrizeText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast. The eight arguments are passed in the
      // same order as the constructor parameters.
      return new DialogEverydayHongbaoLingquSuccessBinding((RelativeLayout) rootView, bannerContainer,
          contentLayout, dayText, lingquText, notifyText, prizeText, statusText, zongPrizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
