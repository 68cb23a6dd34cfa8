/*
 * Wraps the inflated activity_csjlittle_video layout and keeps typed references to its FrameLayout
 * root and to three required views, each found once by id. Callers can inflate the layout through
 * either inflate method, and both end in bind. Callers can also pass an already inflated view
 * straight to bind. If a required view is missing, bind throws a NullPointerException that names
 * its id, so no instance is ever built.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;

public final class ActivityCsjlittleVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final NoDoubleClickImageView ivClose;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Private, so every instance comes from bind after all three views were found, which is what
   * keeps each field non-null.
   */
  private ActivityCsjlittleVideoBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout flContainer, @NonNull NoDoubleClickImageView ivClose,
      @NonNull LinearLayout llBack) {
    this.rootLayout = rootLayout;
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.llBack = llBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCsjlittleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCsjlittleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching is done by
    // hand below, because inflate with attach true would return the parent rather than the layout
    // root.
    View root = inflater.inflate(R.layout.activity_csjlittle_video, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCsjlittleVideoBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, leave the block with its id.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      NoDoubleClickImageView ivClose = (NoDoubleClickImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = (LinearLayout) rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      return new ActivityCsjlittleVideoBinding((FrameLayout) rootView, flContainer, ivClose,
          llBack);
    }
    // Message names the first missing id, e.g. "com.belnelin.ttqw:id/iv_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
