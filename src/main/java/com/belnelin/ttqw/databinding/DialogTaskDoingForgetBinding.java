/*
 * Binds the dialog_task_doing_forget layout, giving typed access to a FrameLayout csjBanner, a
 * CustomRecyclerView rvData and two TextViews, tvCencal and tvOk. inflate builds the view tree and
 * hands it to bind. bind resolves the four ids in order and calls the private constructor only
 * after all are found. A missing view aborts with a NullPointerException naming its resource.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.recyclerpager.CustomRecyclerView;

public final class DialogTaskDoingForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  /**
   * Typed as CustomRecyclerView; the implicit cast in the lookup requires the view at rv_data to
   * be that class.
   */
  @NonNull
  public final CustomRecyclerView rvData;

  @NonNull
  public final TextView tvCencal;

  @NonNull
  public final TextView tvOk;

  /**
   * Private: only bind constructs instances, after checking each argument for null.
   */
  private DialogTaskDoingForgetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout csjBanner, @NonNull CustomRecyclerView rvData,
      @NonNull TextView tvCencal, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.rvData = rvData;
    this.tvCencal = tvCencal;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskDoingForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskDoingForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so the inflater returns the layout root for bind.
    // The explicit addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_task_doing_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskDoingForgetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.csj_banner;
      FrameLayout csjBanner = rootView.findViewById(id);
      if (csjBanner == null) {
        break missingId;
      }

      id = R.id.rv_data;
      CustomRecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_cencal;
      TextView tvCencal = rootView.findViewById(id);
      if (tvCencal == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogTaskDoingForgetBinding((LinearLayout) rootView, csjBanner, rvData, tvCencal,
          tvOk);
    }
    // Example: with tv_cencal absent, id equals R.id.tv_cencal when the block exits, tv_ok is
    // never queried, and that entry's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
