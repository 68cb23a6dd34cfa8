/*
 * Gives typed access to the views of the dialog_task_step layout: inflate builds the view tree
 * from that layout and hands its root to bind, which looks up eleven child views by id and stores
 * them in public final fields. A caller uses inflate when no view exists yet, or bind when the
 * layout was already inflated elsewhere. Both paths end in the private constructor, so every field
 * is set once and is non-null afterward. getRoot returns the outer LinearLayout, which is the view
 * a dialog or parent should display.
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

import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.belnelin.ttqw.R;

public final class DialogTaskStepBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final NoDoubleClickLinearLayout llOk;

  @NonNull
  public final LinearLayout llStepFour;

  @NonNull
  public final LinearLayout llStepOne;

  @NonNull
  public final LinearLayout llStepThree;

  @NonNull
  public final LinearLayout llStepTwo;

  @NonNull
  public final TextView tvOkDes;

  @NonNull
  public final TextView tvStepFour;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepThree;

  @NonNull
  public final TextView tvStepTwo;

  /**
   * Private so that instances come only from bind, which has already checked that each view
   * exists.
   */
  private DialogTaskStepBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout csjBanner,
      @NonNull NoDoubleClickLinearLayout llOk, @NonNull LinearLayout llStepFour,
      @NonNull LinearLayout llStepOne, @NonNull LinearLayout llStepThree,
      @NonNull LinearLayout llStepTwo, @NonNull TextView tvOkDes, @NonNull TextView tvStepFour,
      @NonNull TextView tvStepOne, @NonNull TextView tvStepThree, @NonNull TextView tvStepTwo) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.llOk = llOk;
    this.llStepFour = llStepFour;
    this.llStepOne = llStepOne;
    this.llStepThree = llStepThree;
    this.llStepTwo = llStepTwo;
    this.tvOkDes = tvOkDes;
    this.tvStepFour = tvStepFour;
    this.tvStepOne = tvStepOne;
    this.tvStepThree = tvStepThree;
    this.tvStepTwo = tvStepTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and the caller must add
    // getRoot() to its own view or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so inflate returns the layout's own root,
    // sized with the parent's layout params, rather than the parent; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_task_step, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskStepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.csj_banner;
      FrameLayout csjBanner = (FrameLayout) rootView.findViewById(id);
      if (csjBanner == null) {
        break missingId;
      }

      id = R.id.ll_ok;
      NoDoubleClickLinearLayout llOk = (NoDoubleClickLinearLayout) rootView.findViewById(id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.ll_step_four;
      LinearLayout llStepFour = (LinearLayout) rootView.findViewById(id);
      if (llStepFour == null) {
        break missingId;
      }

      id = R.id.ll_step_one;
      LinearLayout llStepOne = (LinearLayout) rootView.findViewById(id);
      if (llStepOne == null) {
        break missingId;
      }

      id = R.id.ll_step_three;
      LinearLayout llStepThree = (LinearLayout) rootView.findViewById(id);
      if (llStepThree == null) {
        break missingId;
      }

      id = R.id.ll_step_two;
      LinearLayout llStepTwo = (LinearLayout) rootView.findViewById(id);
      if (llStepTwo == null) {
        break missingId;
      }

      id = R.id.tv_ok_des;
      TextView tvOkDes = (TextView) rootView.findViewById(id);
      if (tvOkDes == null) {
        break missingId;
      }

      id = R.id.tv_step_four;
      TextView tvStepFour = (TextView) rootView.findViewById(id);
      if (tvStepFour == null) {
        break missingId;
      }

      id = R.id.tv_step_one;
      TextView tvStepOne = (TextView) rootView.findViewById(id);
      if (tvStepOne == null) {
        break missingId;
      }

      id = R.id.tv_step_three;
      TextView tvStepThree = (TextView) rootView.findViewById(id);
      if (tvStepThree == null) {
        break missingId;
      }

      id = R.id.tv_step_two;
      TextView tvStepTwo = (TextView) rootView.findViewById(id);
      if (tvStepTwo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogTaskStepBinding((LinearLayout) rootView, csjBanner, llOk, llStepFour,
          llStepOne, llStepThree, llStepTwo, tvOkDes, tvStepFour, tvStepOne, tvStepThree,
          tvStepTwo);
    }
    // Turns the numeric id left in id into its resource name for the message. For example, if
    // ll_ok is absent the block exits right after that lookup, id still holds R.id.ll_ok, and
    // later views such as ll_step_four are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
