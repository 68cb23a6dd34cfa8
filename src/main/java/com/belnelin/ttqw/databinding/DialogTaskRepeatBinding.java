/*
 * Gives typed access to the dialog_task_repeat layout, whose root is a LinearLayout. inflate
 * builds the tree and calls bind. bind finds four children by id, uses the root itself as
 * llContainer, and builds the binding only when nothing is missing. A missing id raises a
 * NullPointerException naming it.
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

public final class DialogTaskRepeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Not looked up by id. bind assigns the root here, so this always equals getRoot().
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOk;

  /**
   * Private, so instances come only from bind, after each looked-up view has passed its null
   * check.
   */
  private DialogTaskRepeatBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout csjBanner,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llContainer, @NonNull TextView tvMsg,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.flContent = flContent;
    this.llContainer = llContainer;
    this.tvMsg = tvMsg;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents attaching here, while a non-null parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_task_repeat, parent, false);
    // attachToParent true needs a non-null parent. The root is added before bind, so it stays
    // attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskRepeatBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.csj_banner;
      FrameLayout csjBanner = rootView.findViewById(id);
      if (csjBanner == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      // The root is cast between lookups and has no missing-id check. id still holds
      // R.id.fl_content here. A non-LinearLayout root throws ClassCastException before tv_msg is
      // ever looked up.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogTaskRepeatBinding((LinearLayout) rootView, csjBanner, flContent, llContainer,
          tvMsg, tvOk);
    }
    // Reached only by a break. For example, a missing tv_ok leaves id at R.id.tv_ok, and the
    // message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
