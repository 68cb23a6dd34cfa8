/*
 * Binds the dialog_new_cash_red_envelop_task layout, keeping close and open images, a background
 * LinearLayout and a task-times text view under a LinearLayout root. bind performs four lookups in
 * a set order and returns the binding only when all succeed. inflate simply produces the tree and
 * defers to bind, so both entry points report a missing view the same way.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;

public final class NewCashRedEnvelopTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final NoDoubleClickImageView closeImage;

  @NonNull
  public final NoDoubleClickImageView openImage;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final TextView taskTimesText;

  private NewCashRedEnvelopTaskBinding(@NonNull LinearLayout rootLayout,
      @NonNull NoDoubleClickImageView closeImage, @NonNull NoDoubleClickImageView openImage,
      @NonNull LinearLayout backgroundLayout, @NonNull TextView taskTimesText) {
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.openImage = openImage;
    this.backgroundLayout = backgroundLayout;
    this.taskTimesText = taskTimesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NewCashRedEnvelopTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCashRedEnvelopTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so addView below runs at most once even
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_new_cash_red_envelop_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCashRedEnvelopTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Both images bound here are NoDoubleClickImageView; a plain ImageView with these ids would
      // fail the assignment with ClassCastException.
      id = R.id.iv_close;
      NoDoubleClickImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_open;
      NoDoubleClickImageView openImage = rootView.findViewById(id);
      if (openImage == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      // tv_task_times is required. A layout without it fails here after the first three views were
      // already found and discarded.
      id = R.id.tv_task_times;
      TextView taskTimesText = rootView.findViewById(id);
      if (taskTimesText == null) {
        break missingId;
      }

      // Reached only when all four views exist. The local views go straight into final fields, so
      // the binding never changes afterward.
      return new NewCashRedEnvelopTaskBinding((LinearLayout) rootView, closeImage, openImage,
          backgroundLayout, taskTimesText);
    }
    // The message reads like "Missing required view with ID: com.belnelin.ttqw:id/tv_task_times",
    // naming the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
