/*
 * Wraps the dialog_csj_api_drama_detail_circle layout, whose root must be a FrameLayout containing
 * two NoDoubleClickImageView children with ids iv_close and iv_open. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up each child once and stores it in a final
 * field, so callers read closeButton and openButton without searching the tree again. A missing
 * child stops construction with a NullPointerException that names its resource.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;
import com.belnelin.ttqw.R;

/** The view binding class used with dialog_csj_api_drama_detail_circle.xml layout file. */
public final class DialogCsjApiDramaDetailCircleBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final NoDoubleClickImageView closeButton;

  public final NoDoubleClickImageView openButton;

  private DialogCsjApiDramaDetailCircleBinding(FrameLayout rootView,
      NoDoubleClickImageView closeButton, NoDoubleClickImageView openButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.openButton = openButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCsjApiDramaDetailCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCsjApiDramaDetailCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root take layout parameters from parent
    // without being added to it yet. If attachToParent is true, parent must be non-null, or the
    // addView call below fails.
    View root = inflater.inflate(R.layout.dialog_csj_api_drama_detail_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCsjApiDramaDetailCircleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried. If iv_close is found but iv_open is absent, the break
    // leaves id equal to R.id.iv_open, and the message below names that entry in the
    // package:id/iv_open form that getResourceName returns.
    missingId: {
      id = R.id.iv_close;
      NoDoubleClickImageView closeButton = (NoDoubleClickImageView) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_open;
      NoDoubleClickImageView openButton = (NoDoubleClickImageView) rootView.findViewById(id);
      if (openButton == null) {
        break missingId;
      }

      return new DialogCsjApiDramaDetailCircleBinding((FrameLayout) rootView, closeButton,
          openButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
