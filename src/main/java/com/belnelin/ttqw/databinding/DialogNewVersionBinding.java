/*
 * Binds the dialog_new_version layout to five typed children: a banner container, a top image, a
 * close image, a tap-target text and a tips text. Either inflate overload builds the tree and
 * hands the root to bind. bind resolves each id in order and returns a binding only once all five
 * are found; on the first missing id it throws with that id's resource name. The layout root is
 * cast to LinearLayout.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.belnelin.ttqw.R;

public final class DialogNewVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final ImageView imgTop;

  /**
   * Here the close view is typed as a plain ImageView, not NoDoubleClickImageView as in the
   * lottery and red-envelope bindings.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NoDoubleClickTextView tvGo;

  @NonNull
  public final TextView tvTips;

  private DialogNewVersionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout csjBanner, @NonNull ImageView imgTop, @NonNull ImageView ivClose,
      @NonNull NoDoubleClickTextView tvGo, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.imgTop = imgTop;
    this.ivClose = ivClose;
    this.tvGo = tvGo;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. addView then attaches it
    // only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewVersionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookup order is csj_banner, img_top, iv_close, tv_go, tv_tips. With both img_top and tv_go
      // missing, the exception names img_top.
      id = R.id.csj_banner;
      FrameLayout csjBanner = rootView.findViewById(id);
      if (csjBanner == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_go;
      NoDoubleClickTextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Every lookup has passed. The cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new DialogNewVersionBinding((LinearLayout) rootView, csjBanner, imgTop, ivClose, tvGo,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
