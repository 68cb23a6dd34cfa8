/*
 * Binds an already inflated layout whose root is a LinearLayout, looking up an image view and
 * three text views by ID and stopping at the first one that is absent. There is no inflate method
 * here, so callers obtain the view elsewhere and pass it to bind, which builds the immutable
 * binding.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

public final class CpaTuijianDataBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final TextView tvBottomDes;

  @NonNull
  public final DinTextView tvBottomPrize;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final LinearLayout containerLayout;

  private CpaTuijianDataBottomBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView simpleDraweeView, @NonNull TextView tvBottomDes,
      @NonNull DinTextView tvBottomPrize, @NonNull TextView tvBottomTitle,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.simpleDraweeView = simpleDraweeView;
    this.tvBottomDes = tvBottomDes;
    this.tvBottomPrize = tvBottomPrize;
    this.tvBottomTitle = tvBottomTitle;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpaTuijianDataBottomBinding bind(@NonNull View rootView) {

    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int i;

    missingId:
    {
      // Lookups run in a fixed order and the first absent ID stops the rest; findViewById also
      // checks the root itself, not only its children.
      i = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = rootView.findViewById(i);
      if (simpleDraweeView == null) {
        break missingId;
      }

      i = R.id.tv_bottom_des;
      TextView tvBottomDes = rootView.findViewById(i);
      if (tvBottomDes == null) {
        break missingId;
      }

      i = R.id.tv_bottom_prize;
      DinTextView tvBottomPrize = rootView.findViewById(i);
      if (tvBottomPrize == null) {
        break missingId;
      }

      i = R.id.tv_bottom_title;
      TextView tvBottomTitle = rootView.findViewById(i);
      if (tvBottomTitle == null) {
        break missingId;
      }

      // The container is the root itself cast again, so containerLayout and getRoot return the
      // same view; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new CpaTuijianDataBottomBinding((LinearLayout) rootView, simpleDraweeView, tvBottomDes,
          tvBottomPrize, tvBottomTitle, containerLayout);
    }

    // Reached only through a break; turns the stored ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
