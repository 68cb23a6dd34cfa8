/*
 * Binds the dialog_new_cash_red_envelop_open_everyday layout under a LinearLayout root. It keeps
 * two clickable images, a background layout and a cash text view as public fields. inflate builds
 * the tree and hands it to bind. bind checks the four ids in sequence and constructs the binding
 * once all are found; otherwise it throws with the name of the first missing id.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;

public final class NewCashRedEnvelopOpenEverydayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final NoDoubleClickImageView closeImage;

  @NonNull
  public final NoDoubleClickImageView openImage;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final TextView cashText;

  private NewCashRedEnvelopOpenEverydayBinding(@NonNull LinearLayout rootLayout,
      @NonNull NoDoubleClickImageView closeImage, @NonNull NoDoubleClickImageView openImage,
      @NonNull LinearLayout backgroundLayout, @NonNull TextView cashText) {
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.openImage = openImage;
    this.backgroundLayout = backgroundLayout;
    this.cashText = cashText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NewCashRedEnvelopOpenEverydayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCashRedEnvelopOpenEverydayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_cash_red_envelop_open_everyday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCashRedEnvelopOpenEverydayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error: iv_close, iv_open, ll_bg, tv_cash. A layout missing only
      // tv_cash passes three lookups before failing.
      id = R.id.iv_close;
      NoDoubleClickImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_open;
      NoDoubleClickImageView openImage = rootView.findViewById(id);
      if (openImage == null) {
        break missingId;
      }

      // ll_bg must be a LinearLayout in this layout. A different widget type with that id fails
      // with ClassCastException, not the missing-view message.
      id = R.id.ll_bg;
      LinearLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView cashText = rootView.findViewById(id);
      if (cashText == null) {
        break missingId;
      }

      // Each found view is passed by position, so the argument order must follow the constructor's
      // parameter order.
      return new NewCashRedEnvelopOpenEverydayBinding((LinearLayout) rootView, closeImage,
          openImage, backgroundLayout, cashText);
    }
    // Throws NullPointerException rather than returning null, so callers never receive a partly
    // bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
