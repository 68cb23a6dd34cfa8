/*
 * Binds the dialog_new_cash_red_envelop_reward layout, giving typed access to seven child views
 * beneath a LinearLayout root. These are close and next images, a background layout, a continue
 * layout, a cash text in DinTextView, and state and what text views. Both inflate overloads call
 * bind, which walks the seven ids one after another and only builds the object once every lookup
 * succeeds. Callers then read the public final fields directly; nothing is queried again after
 * construction.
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
import com.belnelin.ttqw.widget.DinTextView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;

public final class NewCashRedEnvelopRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final NoDoubleClickImageView closeImage;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final NoDoubleClickLinearLayout continueLayout;

  @NonNull
  public final DinTextView cashText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView whatText;

  /**
   * Private, so every instance comes from bind and holds non-null views for all seven fields.
   */
  private NewCashRedEnvelopRewardBinding(@NonNull LinearLayout rootLayout,
      @NonNull NoDoubleClickImageView closeImage, @NonNull ImageView nextImage,
      @NonNull LinearLayout backgroundLayout,
      @NonNull NoDoubleClickLinearLayout continueLayout, @NonNull DinTextView cashText,
      @NonNull TextView stateText, @NonNull TextView whatText) {
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.nextImage = nextImage;
    this.backgroundLayout = backgroundLayout;
    this.continueLayout = continueLayout;
    this.cashText = cashText;
    this.stateText = stateText;
    this.whatText = whatText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NewCashRedEnvelopRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCashRedEnvelopRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_cash_red_envelop_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCashRedEnvelopRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      NoDoubleClickImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      // nextImage is a plain ImageView, unlike the close image, so its declared type in the layout
      // must be ImageView or a subclass.
      id = R.id.iv_next;
      ImageView nextImage = rootView.findViewById(id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.ll_continue;
      NoDoubleClickLinearLayout continueLayout = rootView.findViewById(id);
      if (continueLayout == null) {
        break missingId;
      }

      // tv_cash must be a DinTextView; a plain TextView with this id fails the assignment with
      // ClassCastException.
      id = R.id.tv_cash;
      DinTextView cashText = rootView.findViewById(id);
      if (cashText == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      // tv_what is the last of seven checks, so failing here means the six earlier ids were all
      // found.
      id = R.id.tv_what;
      TextView whatText = rootView.findViewById(id);
      if (whatText == null) {
        break missingId;
      }

      // The LinearLayout cast on rootView runs last, after all children are confirmed.
      return new NewCashRedEnvelopRewardBinding((LinearLayout) rootView, closeImage, nextImage,
          backgroundLayout, continueLayout, cashText, stateText, whatText);
    }
    // For example, with ll_continue absent, id equals R.id.ll_continue and the message ends with
    // id/ll_continue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
