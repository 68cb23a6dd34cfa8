/*
 * Binds a LinearLayout row to four required children: a LinearLayout, a DinTextView and two
 * TextViews, one of them tvUrl. bind searches for them under the given root and, if all exist,
 * builds the binding through the private constructor. The root itself is stored as both rootLayout
 * and rootContainer.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

public final class ItemTaskUploadItemUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final DinTextView tvTaskStep;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final LinearLayout rootContainer;

  private ItemTaskUploadItemUrlBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout layout, @NonNull DinTextView tvTaskStep, @NonNull TextView tvTips,
      @NonNull TextView tvUrl, @NonNull LinearLayout rootContainer) {
    this.rootLayout = rootLayout;
    this.layout = layout;
    this.tvTaskStep = tvTaskStep;
    this.tvTips = tvTips;
    this.tvUrl = tvUrl;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTaskUploadItemUrlBinding bind(@NonNull View rootView) {
    int id;
    // Searches run layout, tv_task_step, tv_tips, tv_url. The first null jumps past the return
    // with id still naming that view, so if only tv_url is absent, three lookups succeed and the
    // exception names tv_url.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = (LinearLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_task_step;
      DinTextView tvTaskStep = (DinTextView) rootView.findViewById(id);
      if (tvTaskStep == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = (TextView) rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      // The root is only cast, not searched, so a root of another type fails here with
      // ClassCastException.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new ItemTaskUploadItemUrlBinding((LinearLayout) rootView, layout, tvTaskStep, tvTips,
          tvUrl, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
