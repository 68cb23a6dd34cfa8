/*
 * Wraps dialog_csj_api_drama_detail_times_limit, whose LinearLayout root must contain a
 * NoDoubleClickImageView with id iv_close and a NoDoubleClickTextView with id tv_tomorrow. inflate
 * produces the tree and bind turns it into an instance with those two views in final fields. If
 * either view is missing, bind throws a NullPointerException naming it instead of returning.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.belnelin.ttqw.R;

/** The view binding class used with dialog_csj_api_drama_detail_times_limit.xml layout file. */
public final class DialogCsjApiDramaDetailTimesLimitBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final NoDoubleClickImageView closeButton;

  public final NoDoubleClickTextView tomorrowText;

  private DialogCsjApiDramaDetailTimesLimitBinding(LinearLayout rootView,
      NoDoubleClickImageView closeButton, NoDoubleClickTextView tomorrowText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.tomorrowText = tomorrowText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCsjApiDramaDetailTimesLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root is therefore detached, and its own
    // layout_ attributes are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCsjApiDramaDetailTimesLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_csj_api_drama_detail_times_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCsjApiDramaDetailTimesLimitBinding bind(@NonNull View rootView) {
    int id;
    // iv_close is checked before tv_tomorrow, so when neither exists the message names iv_close.
    // id carries the failing resource out of the labeled block to the getResourceName call.
    missingId: {
      id = R.id.iv_close;
      NoDoubleClickImageView closeButton = (NoDoubleClickImageView) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow;
      // The cast assumes the XML declares NoDoubleClickTextView for tv_tomorrow. A plain TextView
      // under that id passes the null check's predecessor, findViewById, and then fails here with
      // a ClassCastException.
      NoDoubleClickTextView tomorrowText = (NoDoubleClickTextView) rootView.findViewById(id);
      if (tomorrowText == null) {
        break missingId;
      }

      return new DialogCsjApiDramaDetailTimesLimitBinding((LinearLayout) rootView, closeButton,
          tomorrowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
