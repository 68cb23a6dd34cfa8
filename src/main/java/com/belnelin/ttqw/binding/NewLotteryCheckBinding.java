/*
 * Binds the dialog_new_lottery_check layout, giving typed access to a price DinTextView, a
 * continue image, a background FrameLayout and a tip text view beneath a LinearLayout root.
 * inflate creates the tree and calls bind. bind checks dtv_price, iv_continue, ll_bg and tv_tip in
 * that order and returns the binding once all are found; otherwise it throws with the first
 * missing id's name.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;

public final class NewLotteryCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final DinTextView priceText;

  @NonNull
  public final NoDoubleClickImageView continueImage;

  @NonNull
  public final FrameLayout backgroundLayout;

  @NonNull
  public final TextView tipText;

  private NewLotteryCheckBinding(@NonNull LinearLayout rootLayout, @NonNull DinTextView priceText,
      @NonNull NoDoubleClickImageView continueImage, @NonNull FrameLayout backgroundLayout,
      @NonNull TextView tipText) {
    this.rootLayout = rootLayout;
    this.priceText = priceText;
    this.continueImage = continueImage;
    this.backgroundLayout = backgroundLayout;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NewLotteryCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLotteryCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params even when the view is not attached.
    View root = inflater.inflate(R.layout.dialog_new_lottery_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLotteryCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // dtv_price is checked first, so a layout lacking it reports dtv_price regardless of which
      // other ids are missing.
      id = R.id.dtv_price;
      DinTextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.iv_continue;
      NoDoubleClickImageView continueImage = rootView.findViewById(id);
      if (continueImage == null) {
        break missingId;
      }

      // Here ll_bg is bound as a FrameLayout; a LinearLayout with this id would fail the
      // assignment with ClassCastException.
      id = R.id.ll_bg;
      FrameLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // All four views are non-null at this point, matching the fields' NonNull annotations.
      return new NewLotteryCheckBinding((LinearLayout) rootView, priceText, continueImage,
          backgroundLayout, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break. The thrown NullPointerException carries the full resource name of
    // the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
