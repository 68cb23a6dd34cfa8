/*
 * Binds the views of the activity_log_off layout to typed final fields under a LinearLayout root:
 * a checkbox, a tip image, eight text views and a TitleView. Either inflate overload builds the
 * layout detached, adds it to the parent only on request, and then hands the root to bind. bind
 * looks up each required id in a fixed order and builds the binding only when every lookup
 * succeeds; otherwise it throws with the first absent id, so a returned binding never holds a null
 * view.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;

public final class ActivityLogOffBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkAgree;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvLogoff;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOneTipContent;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvThreeTipContent;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvTwoTipContent;

  @NonNull
  public final TitleView titleView;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned non-null.
   */
  private ActivityLogOffBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkAgree,
      @NonNull ImageView ivTip, @NonNull TextView tvLogoff, @NonNull TextView tvOne,
      @NonNull TextView tvOneTipContent, @NonNull TextView tvThree,
      @NonNull TextView tvThreeTipContent, @NonNull TextView tvTip, @NonNull TextView tvTwo,
      @NonNull TextView tvTwoTipContent, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.checkAgree = checkAgree;
    this.ivTip = ivTip;
    this.tvLogoff = tvLogoff;
    this.tvOne = tvOne;
    this.tvOneTipContent = tvOneTipContent;
    this.tvThree = tvThree;
    this.tvThreeTipContent = tvThreeTipContent;
    this.tvTip = tvTip;
    this.tvTwo = tvTwo;
    this.tvTwoTipContent = tvTwoTipContent;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false, so it returns the layout root rather than
    // the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_log_off, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogOffBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup came back null.
    int id;
    // Any null lookup breaks to the error path, so only the earliest absent id is reported. For
    // example, if both iv_tip and tv_tip are removed, the message names iv_tip.
    missingId: {
      id = R.id.check_agree;
      CheckBox checkAgree = rootView.findViewById(id);
      if (checkAgree == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tv_logoff;
      TextView tvLogoff = rootView.findViewById(id);
      if (tvLogoff == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_one_tip_content;
      TextView tvOneTipContent = rootView.findViewById(id);
      if (tvOneTipContent == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_three_tip_content;
      TextView tvThreeTipContent = rootView.findViewById(id);
      if (tvThreeTipContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tv_two_tip_content;
      TextView tvTwoTipContent = rootView.findViewById(id);
      if (tvTwoTipContent == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a root of another type fails here with
      // ClassCastException, not with the missing-view error.
      return new ActivityLogOffBinding((LinearLayout) rootView, checkAgree, ivTip, tvLogoff, tvOne,
          tvOneTipContent, tvThree, tvThreeTipContent, tvTip, tvTwo, tvTwoTipContent, titleView);
    }
    // Turns the failed numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
