/*
 * Binds the dialog_new_cash_red_envelop_home layout, collecting its background frame, close image
 * and go layout beneath a LinearLayout root. inflate creates the views and passes the root to
 * bind. bind checks the three ids in a fixed order and either builds the binding with all of them
 * or throws, naming the first one absent.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;

public final class NewCashRedEnvelopHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout backgroundLayout;

  @NonNull
  public final NoDoubleClickImageView closeImage;

  @NonNull
  public final NoDoubleClickLinearLayout goLayout;

  private NewCashRedEnvelopHomeBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout backgroundLayout, @NonNull NoDoubleClickImageView closeImage,
      @NonNull NoDoubleClickLinearLayout goLayout) {
    this.rootLayout = rootLayout;
    this.backgroundLayout = backgroundLayout;
    this.closeImage = closeImage;
    this.goLayout = goLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NewCashRedEnvelopHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCashRedEnvelopHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate, parent is null and the root gets no parent-derived layout
    // params.
    View root = inflater.inflate(R.layout.dialog_new_cash_red_envelop_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCashRedEnvelopHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked as fl_bg, then iv_close, then ll_go. If both iv_close and ll_go are
      // missing, the error names iv_close only.
      id = R.id.fl_bg;
      FrameLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      NoDoubleClickImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ll_go;
      NoDoubleClickLinearLayout goLayout = rootView.findViewById(id);
      if (goLayout == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a missing child is reported
      // before a wrong root type.
      return new NewCashRedEnvelopHomeBinding((LinearLayout) rootView, backgroundLayout, closeImage,
          goLayout);
    }
    // The label and this String share the name missingId without clashing, because Java keeps
    // labels apart from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
