/*
 * Wraps an inflated LinearLayout row and keeps direct references to its four required child views,
 * so callers can set text or listeners without repeating lookups. The static bind method finds
 * each child by id, and the private constructor then stores them in final fields. The root view is
 * held twice, as the value of getRoot() and as rootContainer.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

public final class ItemTaskUploadItemGongzhongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final DinTextView tvTaskStep;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final LinearLayout rootContainer;

  private ItemTaskUploadItemGongzhongBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout layout, @NonNull TextView tvCopy, @NonNull DinTextView tvTaskStep,
      @NonNull TextView tvTips, @NonNull LinearLayout rootContainer) {
    this.rootLayout = rootLayout;
    this.layout = layout;
    this.tvCopy = tvCopy;
    this.tvTaskStep = tvTaskStep;
    this.tvTips = tvTips;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTaskUploadItemGongzhongBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Because id
    // is reassigned before each search, at the break it still holds the failing id. For example,
    // if layout is found but tv_copy is not, the exception names tv_copy and the later ids are
    // never checked.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = (LinearLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = (TextView) rootView.findViewById(id);
      if (tvCopy == null) {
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

      LinearLayout rootContainer = (LinearLayout) rootView;

      return new ItemTaskUploadItemGongzhongBinding((LinearLayout) rootView, layout, tvCopy,
          tvTaskStep, tvTips, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
