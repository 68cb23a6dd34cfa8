/*
 * Binds a row with a LinearLayoutCompat root, a rounded picture, a ProgressBar and three text
 * views: index, title and total. inflate creates the row and calls bind. bind checks iv_pic, pb,
 * tv_index, tv_title and tv_total in that order, casting the root to serve as container after the
 * first two. Any absent id stops the binding with an exception naming it.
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

public final class ItemCsjApiDramaHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RoundedImageView picture;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayoutCompat container;

  /**
   * index and total are separate views, so the caller sets each one; this class does not combine
   * them.
   */
  @NonNull
  public final TextView index;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  private ItemCsjApiDramaHistoryListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView picture, @NonNull ProgressBar progress,
      @NonNull LinearLayoutCompat container, @NonNull TextView index, @NonNull TextView title,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.picture = picture;
    this.progress = progress;
    this.container = container;
    this.index = index;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCsjApiDramaHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_csj_api_drama_history_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCsjApiDramaHistoryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Five lookups, stopping at the first null. With iv_pic present and pb absent, the message
    // names pb, and the three text views are never checked.
    missingId: {
      id = R.id.iv_pic;
      RoundedImageView picture = (RoundedImageView) rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, before tv_index,
      // tv_title and tv_total are looked up.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.tv_index;
      TextView index = (TextView) rootView.findViewById(id);
      if (index == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView total = (TextView) rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      return new ItemCsjApiDramaHistoryListBinding((LinearLayoutCompat) rootView, picture, progress,
          container, index, title, total);
    }
    // id holds the last id assigned before the break, so it matches the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
