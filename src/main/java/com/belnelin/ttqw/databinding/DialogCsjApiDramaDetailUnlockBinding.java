/*
 * Wraps dialog_csj_api_drama_detail_unlock, a layout with a LinearLayout root and four required
 * children: a NoDoubleClickImageView with id iv_close, TextViews with ids tv_content and tv_title,
 * and a NoDoubleClickTextView with id tv_unlock. inflate builds the tree, then bind finds each
 * child in that order, stops at the first one missing, and otherwise returns an instance holding
 * all four in final fields. Callers fill the title and content labels and handle the close and
 * unlock views through this object.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.belnelin.ttqw.R;

/** The view binding class used with dialog_csj_api_drama_detail_unlock.xml layout file. */
public final class DialogCsjApiDramaDetailUnlockBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final NoDoubleClickImageView closeButton;

  public final TextView contentText;

  public final TextView titleText;

  public final NoDoubleClickTextView unlockText;

  private DialogCsjApiDramaDetailUnlockBinding(LinearLayout rootView,
      NoDoubleClickImageView closeButton, TextView contentText, TextView titleText,
      NoDoubleClickTextView unlockText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentText = contentText;
    this.titleText = titleText;
    this.unlockText = unlockText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCsjApiDramaDetailUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCsjApiDramaDetailUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the inflater from attaching, so the explicit addView below
    // is the only attach. A true flag with a null parent throws at that call.
    View root = inflater.inflate(R.layout.dialog_csj_api_drama_detail_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCsjApiDramaDetailUnlockBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the child just searched. If tv_title is
    // missing, the exception text names tv_title even when tv_unlock is missing too.
    missingId: {
      id = R.id.iv_close;
      NoDoubleClickImageView closeButton = (NoDoubleClickImageView) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      // A view with id tv_unlock must be a NoDoubleClickTextView. Any other TextView type makes
      // this cast throw a ClassCastException rather than the missing-view exception.
      NoDoubleClickTextView unlockText = (NoDoubleClickTextView) rootView.findViewById(id);
      if (unlockText == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. This is the only call to the private constructor,
      // so every instance has non-null fields.
      return new DialogCsjApiDramaDetailUnlockBinding((LinearLayout) rootView, closeButton,
          contentText, titleText, unlockText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
