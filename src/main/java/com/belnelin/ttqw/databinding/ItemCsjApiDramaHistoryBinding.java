/*
 * Holds typed references to a row with a LinearLayoutCompat root, a rounded picture, a ProgressBar
 * and two text views for a number and a title. inflate builds the row and calls bind. bind looks
 * up iv_pic, pb, tv_num and tv_title, with the root serving as container, and builds the instance
 * only if all four children are present.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belnelin.ttqw.R;

public final class ItemCsjApiDramaHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RoundedImageView picture;

  /**
   * Found by id pb; its range and value are left to the caller, since this class only holds the
   * reference.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView title;

  private ItemCsjApiDramaHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView picture, @NonNull ProgressBar progress,
      @NonNull LinearLayoutCompat container, @NonNull TextView num, @NonNull TextView title) {
    this.rootView = rootView;
    this.picture = picture;
    this.progress = progress;
    this.container = container;
    this.num = num;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCsjApiDramaHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_csj_api_drama_history, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCsjApiDramaHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_pic;
      RoundedImageView picture = (RoundedImageView) rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.pb;
      // The cast accepts any ProgressBar subclass declared for pb; another view type throws
      // ClassCastException.
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Placed after two lookups and before two more, so a wrong root type is reported only if
      // iv_pic and pb were found.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.tv_num;
      TextView num = (TextView) rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemCsjApiDramaHistoryBinding((LinearLayoutCompat) rootView, picture, progress,
          container, num, title);
    }
    // The message names whichever of iv_pic, pb, tv_num or tv_title failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
