/*
 * Binds the dialog_new_year_no_grabbed layout to three typed children: a top image, a
 * NoDoubleClickLinearLayout and a NoDoubleClickTextView. inflate creates the view tree and hands
 * its root to bind. bind looks up the three ids in order and builds the binding only when all are
 * found, so callers can use the fields without null checks. A missing child causes a
 * NullPointerException naming its id.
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

public final class DialogNewYearNoGrabbedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTop;

  /**
   * A NoDoubleClickLinearLayout, so this container itself is the click target rather than a child
   * view inside it.
   */
  @NonNull
  public final NoDoubleClickLinearLayout llOk;

  @NonNull
  public final NoDoubleClickTextView tvMsg;

  private DialogNewYearNoGrabbedBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTop,
      @NonNull NoDoubleClickLinearLayout llOk, @NonNull NoDoubleClickTextView tvMsg) {
    this.rootView = rootView;
    this.imgTop = imgTop;
    this.llOk = llOk;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewYearNoGrabbedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewYearNoGrabbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately after inflation. That keeps root equal to the layout root,
    // which bind casts, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_new_year_no_grabbed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewYearNoGrabbedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Checks run img_top, ll_ok, tv_msg. The first null result breaks out with id set to that
      // child's value.
      id = R.id.img_top;
      ImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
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

      // Reached only when all three views exist. The layout root must be a LinearLayout or the
      // cast throws.
      return new DialogNewYearNoGrabbedBinding((LinearLayout) rootView, imgTop, llOk, tvMsg);
    }
    // getResourceName turns the int id into its package-qualified resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
