/*
 * Binds the dialog_new_lottery_cash layout, exposing a close ImageView, a background layout, a
 * know text view and a tip text view under a LinearLayout root. bind looks up img_close, ll_bg,
 * tv_know and tv_tip in that order. It builds the binding only if all four exist; otherwise it
 * throws for the first one missing.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;

public final class NewLotteryCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final NoDoubleClickTextView knowText;

  @NonNull
  public final TextView tipText;

  private NewLotteryCashBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView closeImage,
      @NonNull LinearLayout backgroundLayout, @NonNull NoDoubleClickTextView knowText,
      @NonNull TextView tipText) {
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.backgroundLayout = backgroundLayout;
    this.knowText = knowText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NewLotteryCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLotteryCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the caller unless attachToParent is true, in which case parent must not
    // be null.
    View root = inflater.inflate(R.layout.dialog_new_lottery_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLotteryCashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This layout names its close view img_close, not iv_close, and binds it as a plain
      // ImageView.
      id = R.id.img_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      // tv_know must be a NoDoubleClickTextView or subclass; another view type with this id fails
      // with ClassCastException on assignment.
      id = R.id.tv_know;
      NoDoubleClickTextView knowText = rootView.findViewById(id);
      if (knowText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // Only reached with all four views found; the root LinearLayout cast is the final check.
      return new NewLotteryCashBinding((LinearLayout) rootView, closeImage, backgroundLayout,
          knowText, tipText);
    }
    // With tv_tip missing, id is R.id.tv_tip and its full resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
