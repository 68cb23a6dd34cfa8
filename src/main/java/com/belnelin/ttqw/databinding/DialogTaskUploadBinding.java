/*
 * Ties the dialog_task_upload layout to typed fields: inflate builds the tree and passes its root
 * to bind, which finds four child views by id. bind fails fast on the first view that is absent
 * and otherwise builds the binding through the private constructor. rootView1 is the root itself
 * rather than a looked-up child, so it and getRoot() refer to the same LinearLayout.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.belnelin.ttqw.R;

public final class DialogTaskUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final NoDoubleClickImageView imgClose;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NoDoubleClickTextView tvOk;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup, so it can
   * never be the missing view reported.
   */
  @NonNull
  public final LinearLayout rootView1;

  private DialogTaskUploadBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout csjBanner, @NonNull NoDoubleClickImageView imgClose,
      @NonNull LinearLayout llTop, @NonNull NoDoubleClickTextView tvOk,
      @NonNull LinearLayout rootView1) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.imgClose = imgClose;
    this.llTop = llTop;
    this.tvOk = tvOk;
    this.rootView1 = rootView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root, then attaches by hand
    // when asked; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_task_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.csj_banner;
      FrameLayout csjBanner = (FrameLayout) rootView.findViewById(id);
      if (csjBanner == null) {
        break missingId;
      }

      id = R.id.img_close;
      NoDoubleClickImageView imgClose = (NoDoubleClickImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      NoDoubleClickTextView tvOk = (NoDoubleClickTextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Uses the root directly; if it is not a LinearLayout the cast throws ClassCastException
      // before the constructor runs.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new DialogTaskUploadBinding((LinearLayout) rootView, csjBanner, imgClose, llTop, tvOk,
          rootView1);
    }
    // id holds the lookup that failed, for example R.id.tv_ok when only that view is absent, and
    // getResourceName gives its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
