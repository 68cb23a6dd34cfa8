/*
 * Binds the views of the activity_csjlittle_video layout: a FrameLayout root holding a container
 * FrameLayout, a NoDoubleClickImageView and a LinearLayout. Both inflate overloads build the view
 * tree and hand it to bind, which looks up each child by ID and fails on the first one that is
 * absent.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;
import com.belnelin.ttqw.R;

public final class ActivityCsjlittleVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final NoDoubleClickImageView ivClose;

  @NonNull
  public final LinearLayout llBack;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCsjlittleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is left
    // to the explicit addView below, so attachToRoot true needs a non-null root.
    View rootView = inflater.inflate(R.layout.activity_csjlittle_video, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  @UiThread
  public static ActivityCsjlittleVideoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the ID that failed. For example, a
    // layout lacking iv_close ends with id = R.id.iv_close.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(R.id.fl_container);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      NoDoubleClickImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(R.id.ll_back);
      if (llBack == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityCsjlittleVideoBinding((FrameLayout) rootView, flContainer, ivClose,
          llBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
