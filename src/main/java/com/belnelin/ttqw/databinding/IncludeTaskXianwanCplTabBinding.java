/*
 * Binds a LinearLayout root holding three RelativeLayout tabs, their three TextView labels, a
 * further LinearLayout and one more TextView, so callers can use typed fields. bind looks each one
 * up under the root and builds the binding through the private constructor only when all eight are
 * found. Otherwise it throws a NullPointerException naming the first missing id. getRoot returns
 * the root given to bind.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class IncludeTaskXianwanCplTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RelativeLayout rlTabOne;

  @NonNull
  public final RelativeLayout rlTabThree;

  @NonNull
  public final RelativeLayout rlTabTwo;

  @NonNull
  public final TextView tvTabOne;

  @NonNull
  public final TextView tvTabThree;

  @NonNull
  public final TextView tvTabTwo;

  @NonNull
  public final TextView tvTopDes;

  private IncludeTaskXianwanCplTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTips, @NonNull RelativeLayout rlTabOne,
      @NonNull RelativeLayout rlTabThree, @NonNull RelativeLayout rlTabTwo,
      @NonNull TextView tvTabOne, @NonNull TextView tvTabThree, @NonNull TextView tvTabTwo,
      @NonNull TextView tvTopDes) {
    this.rootView = rootView;
    this.llTips = llTips;
    this.rlTabOne = rlTabOne;
    this.rlTabThree = rlTabThree;
    this.rlTabTwo = rlTabTwo;
    this.tvTabOne = tvTabOne;
    this.tvTabThree = tvTabThree;
    this.tvTabTwo = tvTabTwo;
    this.tvTopDes = tvTopDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTaskXianwanCplTabBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    // Breaking out of this block leaves id set to the failed lookup's id, which the code after the
    // block turns into a resource name for the exception message.
    missingId: {
      id = R.id.ll_tips;
      LinearLayout llTips = rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.rl_tab_one;
      RelativeLayout rlTabOne = rootView.findViewById(id);
      if (rlTabOne == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the field names, so tab three is checked before
      // tab two; if both are absent, the message names rl_tab_three.
      id = R.id.rl_tab_three;
      RelativeLayout rlTabThree = rootView.findViewById(id);
      if (rlTabThree == null) {
        break missingId;
      }

      id = R.id.rl_tab_two;
      RelativeLayout rlTabTwo = rootView.findViewById(id);
      if (rlTabTwo == null) {
        break missingId;
      }

      // The layout id has a double underscore, tv_tab__one, while the field is tvTabOne; renaming
      // the id in the layout must be matched here or this lookup fails.
      id = R.id.tv_tab__one;
      TextView tvTabOne = rootView.findViewById(id);
      if (tvTabOne == null) {
        break missingId;
      }

      id = R.id.tv_tab__three;
      TextView tvTabThree = rootView.findViewById(id);
      if (tvTabThree == null) {
        break missingId;
      }

      id = R.id.tv_tab_two;
      TextView tvTabTwo = rootView.findViewById(id);
      if (tvTabTwo == null) {
        break missingId;
      }

      id = R.id.tv_top_des;
      TextView tvTopDes = rootView.findViewById(id);
      if (tvTopDes == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new IncludeTaskXianwanCplTabBinding((LinearLayout) rootView, llTips, rlTabOne,
          rlTabThree, rlTabTwo, tvTabOne, tvTabThree, tvTabTwo, tvTopDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
