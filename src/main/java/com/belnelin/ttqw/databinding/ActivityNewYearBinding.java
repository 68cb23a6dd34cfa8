/*
 * Binds the activity_new_year layout's two images, two RelativeLayouts and one text view under a
 * RelativeLayout root. inflate builds the tree detached, adds it to a parent only when asked, and
 * passes it to bind. bind finds the five ids in order and throws for the first one that is absent.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class ActivityNewYearBinding implements ViewBinding {
  /**
   * Set from the view given to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView goImage;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final RelativeLayout reLayout;

  @NonNull
  public final TextView timeText;

  private ActivityNewYearBinding(@NonNull RelativeLayout rootView, @NonNull ImageView goImage,
      @NonNull ImageView topImage, @NonNull RelativeLayout timeLayout,
      @NonNull RelativeLayout reLayout, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.goImage = goImage;
    this.topImage = topImage;
    this.timeLayout = timeLayout;
    this.reLayout = reLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own root comes back; the parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.activity_new_year, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewYearBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves this block with id still set, so the message names the first missing
    // view. For example, if img_top is absent, ll_time and later ids are never looked up.
    missingId: {
      id = R.id.img_go;
      ImageView goImage = rootView.findViewById(id);
      if (goImage == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.ll_time;
      // The generic findViewById checks the RelativeLayout type only at this assignment, so a view
      // of another class under ll_time throws ClassCastException rather than taking the missing-id
      // path.
      RelativeLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.re_layout;
      RelativeLayout reLayout = rootView.findViewById(id);
      if (reLayout == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Runs only when all five views are found; the root must be a RelativeLayout for this cast
      // to succeed.
      return new ActivityNewYearBinding((RelativeLayout) rootView, goImage, topImage, timeLayout,
          reLayout, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
