/*
 * Binds the dialog_new_year_no_num layout to four typed children: the same top image, ll_ok and
 * tv_msg as the no-grabbed dialog, plus an extra llCenter container. inflate creates the tree and
 * passes its root to bind. bind looks the four ids up in order and constructs the binding only
 * when every one is found. On the first miss it throws with that id's resource name, so a returned
 * binding has no null fields.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.belnelin.ttqw.R;

public final class DialogNewYearNoNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTop;

  /**
   * A plain LinearLayout. It is the one child this binding has beyond the no-grabbed dialog's
   * binding.
   */
  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final NoDoubleClickLinearLayout llOk;

  @NonNull
  public final NoDoubleClickTextView tvMsg;

  private DialogNewYearNoNumBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTop,
      @NonNull LinearLayout llCenter, @NonNull NoDoubleClickLinearLayout llOk,
      @NonNull NoDoubleClickTextView tvMsg) {
    this.rootView = rootView;
    this.imgTop = imgTop;
    this.llCenter = llCenter;
    this.llOk = llOk;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewYearNoNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewYearNoNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_new_year_no_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewYearNoNumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.img_top;
      ImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      // ll_center is checked between img_top and ll_ok. If ll_center and tv_msg are both missing,
      // the exception names ll_center.
      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_ok;
      NoDoubleClickLinearLayout llOk = rootView.findViewById(id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      NoDoubleClickTextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // Built only after all four lookups succeed. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new DialogNewYearNoNumBinding((LinearLayout) rootView, imgTop, llCenter, llOk, tvMsg);
    }
    // id still holds the value of the lookup that failed, because each step sets id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
