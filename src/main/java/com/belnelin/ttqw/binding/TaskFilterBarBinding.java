/*
 * Binds the task_filter_bar layout: four filter entries named all, high, mian and update, each
 * made of a RelativeLayout, a TextView label and a View line. inflate only creates the view tree
 * and hands it to bind. bind fetches the twelve children by id in a fixed order and stops at the
 * first one missing, turning its id into a readable resource name for the exception. The fields
 * are final and set once, so any change to the layout's ids has to be mirrored in the lookups
 * here.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class TaskFilterBarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The line views are bound as plain Views, so a widget of any class with that id satisfies the
   * lookup.
   */
  @NonNull
  public final View lineAll;

  @NonNull
  public final View lineHigh;

  @NonNull
  public final View lineMian;

  @NonNull
  public final View lineUpdate;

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
   * Private: instances come only from bind, after every argument has been found.
   */
  private TaskFilterBarBinding(@NonNull LinearLayout rootView, @NonNull View lineAll,
      @NonNull View lineHigh, @NonNull View lineMian, @NonNull View lineUpdate,
      @NonNull RelativeLayout reAll, @NonNull RelativeLayout reHigh, @NonNull RelativeLayout reMian,
      @NonNull RelativeLayout reUpdate, @NonNull TextView tvAll, @NonNull TextView tvHigh,
      @NonNull TextView tvMian, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.lineAll = lineAll;
    this.lineHigh = lineHigh;
    this.lineMian = lineMian;
    this.lineUpdate = lineUpdate;
    this.reAll = reAll;
    this.reHigh = reHigh;
    this.reMian = reMian;
    this.reUpdate = reUpdate;
    this.tvAll = tvAll;
    this.tvHigh = tvHigh;
    this.tvMian = tvMian;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskFilterBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens by hand below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.task_filter_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskFilterBarBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress when a break happens. If line_high is absent, line_all has
    // already passed and the message names line_high.
    int id;
    missingId: {
      id = R.id.line_all;
      View lineAll = rootView.findViewById(id);
      if (lineAll == null) {
        break missingId;
      }

      id = R.id.line_high;
      View lineHigh = rootView.findViewById(id);
      if (lineHigh == null) {
        break missingId;
      }

      id = R.id.line_mian;
      View lineMian = rootView.findViewById(id);
      if (lineMian == null) {
        break missingId;
      }

      id = R.id.line_update;
      View lineUpdate = rootView.findViewById(id);
      if (lineUpdate == null) {
        break missingId;
      }

      id = R.id.re_all;
      // The RelativeLayout and TextView lookups rely on the generic findViewById. A view of
      // another class under these ids fails with ClassCastException at the assignment, not with
      // the missing-view exception.
      RelativeLayout reAll = rootView.findViewById(id);
      if (reAll == null) {
        break missingId;
      }

      id = R.id.re_high;
      RelativeLayout reHigh = rootView.findViewById(id);
      if (reHigh == null) {
        break missingId;
      }

      id = R.id.re_mian;
      RelativeLayout reMian = rootView.findViewById(id);
      if (reMian == null) {
        break missingId;
      }

      id = R.id.re_update;
      RelativeLayout reUpdate = rootView.findViewById(id);
      if (reUpdate == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = rootView.findViewById(id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_mian;
      TextView tvMian = rootView.findViewById(id);
      if (tvMian == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new TaskFilterBarBinding((LinearLayout) rootView, lineAll, lineHigh, lineMian,
          lineUpdate, reAll, reHigh, reMian, reUpdate, tvAll, tvHigh, tvMian, tvUpdate);
    }
    // getResourceName yields the package:type/entry form, so the message points to the layout id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
