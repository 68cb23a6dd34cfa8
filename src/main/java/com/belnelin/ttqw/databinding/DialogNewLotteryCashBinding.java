/*
 * Binds the dialog_new_lottery_cash layout to four typed child fields: a close image, a background
 * container and two text views. inflate produces the tree and delegates to bind. bind checks each
 * child in a fixed order and builds the binding only when all four are found. A missing child ends
 * in a NullPointerException that carries the resource name of the first id not found.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.belnelin.ttqw.R;

public final class DialogNewLotteryCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final NoDoubleClickTextView tvKnow;

  @NonNull
  public final TextView tvTip;

  private DialogNewLotteryCashBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull LinearLayout llBg,
      @NonNull NoDoubleClickTextView tvKnow, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llBg = llBg;
    this.tvKnow = tvKnow;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewLotteryCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewLotteryCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false keeps the returned view equal to the layout
    // root. Passing true to the inflater would return parent, which bind could not cast.
    View root = inflater.inflate(R.layout.dialog_new_lottery_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewLotteryCashBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The lookup order is img_close, ll_bg, tv_know, tv_tip. If several children are missing,
      // only the earliest one in this order appears in the exception message.
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_know;
      NoDoubleClickTextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // All four children are present at this point. The cast requires the layout root to be a
      // LinearLayout.
      return new DialogNewLotteryCashBinding((LinearLayout) rootView, imgClose, llBg, tvKnow,
          tvTip);
    }
    // id still holds the value from the failed lookup, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
