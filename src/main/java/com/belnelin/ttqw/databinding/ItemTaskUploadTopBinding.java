/*
 * Binds a LinearLayout to twelve required children in four parallel groups, all, high, mian and
 * update. Each group has a RelativeLayout, a TextView and a plain View. bind finds them by id, and
 * the private constructor stores them in final fields. Unlike the row bindings, the root is kept
 * only as rootLayout, with no rootContainer field.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class ItemTaskUploadTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout reAll;

  @NonNull
  public final RelativeLayout reHigh;

  @NonNull
  public final RelativeLayout reMian;

  @NonNull
  public final RelativeLayout reUpdate;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvMian;

  @NonNull
  public final TextView tvUpdate;

  /**
   * The view* fields are typed as plain View, so bind needs no cast for them and accepts any view
   * class under those ids.
   */
  @NonNull
  public final View viewAll;

  @NonNull
  public final View viewHigh;

  @NonNull
  public final View viewMian;

  @NonNull
  public final View viewUpdate;

  private ItemTaskUploadTopBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout reAll, @NonNull RelativeLayout reHigh, @NonNull RelativeLayout reMian,
      @NonNull RelativeLayout reUpdate, @NonNull TextView tvAll, @NonNull TextView tvHigh,
      @NonNull TextView tvMian, @NonNull TextView tvUpdate, @NonNull View viewAll,
      @NonNull View viewHigh, @NonNull View viewMian, @NonNull View viewUpdate) {
    this.rootLayout = rootLayout;
    this.reAll = reAll;
    this.reHigh = reHigh;
    this.reMian = reMian;
    this.reUpdate = reUpdate;
    this.tvAll = tvAll;
    this.tvHigh = tvHigh;
    this.tvMian = tvMian;
    this.tvUpdate = tvUpdate;
    this.viewAll = viewAll;
    this.viewHigh = viewHigh;
    this.viewMian = viewMian;
    this.viewUpdate = viewUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Returns a binding only when all twelve ids resolve; otherwise it throws NullPointerException
   * naming the first absent one.
   */
  @NonNull
  public static ItemTaskUploadTopBinding bind(@NonNull View rootView) {
    int id;
    // Checks run through the RelativeLayouts, then the TextViews, then the plain Views, each
    // setting id first. A missing view_mian, for example, is reported only after all eight re_ and
    // tv_ lookups and view_all and view_high have succeeded.
    missingId: {
      id = R.id.re_all;
      RelativeLayout reAll = (RelativeLayout) rootView.findViewById(id);
      if (reAll == null) {
        break missingId;
      }

      id = R.id.re_high;
      RelativeLayout reHigh = (RelativeLayout) rootView.findViewById(id);
      if (reHigh == null) {
        break missingId;
      }

      id = R.id.re_mian;
      RelativeLayout reMian = (RelativeLayout) rootView.findViewById(id);
      if (reMian == null) {
        break missingId;
      }

      id = R.id.re_update;
      RelativeLayout reUpdate = (RelativeLayout) rootView.findViewById(id);
      if (reUpdate == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = (TextView) rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = (TextView) rootView.findViewById(id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_mian;
      TextView tvMian = (TextView) rootView.findViewById(id);
      if (tvMian == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = (TextView) rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.view_all;
      View viewAll = rootView.findViewById(id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.view_high;
      View viewHigh = rootView.findViewById(id);
      if (viewHigh == null) {
        break missingId;
      }

      id = R.id.view_mian;
      View viewMian = rootView.findViewById(id);
      if (viewMian == null) {
        break missingId;
      }

      id = R.id.view_update;
      View viewUpdate = rootView.findViewById(id);
      if (viewUpdate == null) {
        break missingId;
      }

      // The root is cast inline, so if it is not a LinearLayout this throws ClassCastException
      // even after all children were found.
      return new ItemTaskUploadTopBinding((LinearLayout) rootView, reAll, reHigh, reMian, reUpdate,
          tvAll, tvHigh, tvMian, tvUpdate, viewAll, viewHigh, viewMian, viewUpdate);
    }
    // Turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
