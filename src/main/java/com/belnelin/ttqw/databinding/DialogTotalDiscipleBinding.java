/*
 * Wraps the dialog_total_disciple layout: inflate creates the view tree and calls bind. bind looks
 * up the banner frame, the close image and two text views by id, and builds the binding only if
 * all four are found. No separate rootView1 field is kept, so the root is reachable only through
 * getRoot.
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

public final class DialogTotalDiscipleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final NoDoubleClickImageView imgClose;

  @NonNull
  public final NoDoubleClickTextView tvNo;

  @NonNull
  public final NoDoubleClickTextView tvYes;

  /**
   * Private: bind is the only caller, and it runs only after confirming that each argument exists.
   */
  private DialogTotalDiscipleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout csjBanner, @NonNull NoDoubleClickImageView imgClose,
      @NonNull NoDoubleClickTextView tvNo, @NonNull NoDoubleClickTextView tvYes) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.imgClose = imgClose;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTotalDiscipleBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a tree with no parent, so the root's layout params are not resolved until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTotalDiscipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the root, not the parent, comes back; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_total_disciple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTotalDiscipleBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_no;
      NoDoubleClickTextView tvNo = (NoDoubleClickTextView) rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      NoDoubleClickTextView tvYes = (NoDoubleClickTextView) rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      // The root cast requires dialog_total_disciple to have a LinearLayout at its top; otherwise
      // ClassCastException is thrown.
      return new DialogTotalDiscipleBinding((LinearLayout) rootView, csjBanner, imgClose, tvNo,
          tvYes);
    }
    // With a layout missing both tv_no and tv_yes, only tv_no is named, because the block exits at
    // the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
