/*
 * Binds a LinearLayout row that holds a text input to its four required children: an EditText, a
 * LinearLayout, a DinTextView and a TextView. bind finds them by id and passes them to the private
 * constructor. The root view fills both rootLayout, returned by getRoot(), and rootContainer, so
 * there are two handles on one object.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

public final class ItemTaskUploadItemTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final EditText etText;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final DinTextView tvTaskStep;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final LinearLayout rootContainer;

  private ItemTaskUploadItemTxtBinding(@NonNull LinearLayout rootLayout, @NonNull EditText etText,
      @NonNull LinearLayout layout, @NonNull DinTextView tvTaskStep, @NonNull TextView tvTips,
      @NonNull LinearLayout rootContainer) {
    this.rootLayout = rootLayout;
    this.etText = etText;
    this.layout = layout;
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
  public static ItemTaskUploadItemTxtBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks on null, so the code after the block knows
    // which view failed. For example, with et_text missing, nothing else is searched and the
    // message names et_text.
    missingId: {
      id = R.id.et_text;
      EditText etText = (EditText) rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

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

      LinearLayout rootContainer = (LinearLayout) rootView;

      return new ItemTaskUploadItemTxtBinding((LinearLayout) rootView, etText, layout, tvTaskStep,
          tvTips, rootContainer);
    }
    // Reached only by break, since the block ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
