/*
 * Binds a LinearLayout root with a RoundedImageView, a DinTextView and four TextViews to typed
 * final fields. bind finds all six under the root and passes them, with the cast root, to the
 * private constructor. The first one missing stops the lookups and ends in a NullPointerException
 * naming its id.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

public final class IncludeTaskXianwanTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgLogo;

  @NonNull
  public final TextView tvAndroid;

  @NonNull
  public final TextView tvEndTine;

  @NonNull
  public final DinTextView tvMoney;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  private IncludeTaskXianwanTopBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgLogo, @NonNull TextView tvAndroid, @NonNull TextView tvEndTine,
      @NonNull DinTextView tvMoney, @NonNull TextView tvSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.tvAndroid = tvAndroid;
    this.tvEndTine = tvEndTine;
    this.tvMoney = tvMoney;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTaskXianwanTopBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    // On a break, control skips the return below, and id holds the last id tried.
    missingId: {
      id = R.id.img_logo;
      RoundedImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tv_android;
      TextView tvAndroid = rootView.findViewById(id);
      if (tvAndroid == null) {
        break missingId;
      }

      id = R.id.tv_end_tine;
      TextView tvEndTine = rootView.findViewById(id);
      if (tvEndTine == null) {
        break missingId;
      }

      // Assigned to a DinTextView variable, so the view under tv_money must be that class or a
      // subclass; a plain TextView with this id fails with a ClassCastException rather than the
      // missing-view message.
      id = R.id.tv_money;
      DinTextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed, so every field of the new binding is non-null.
      return new IncludeTaskXianwanTopBinding((LinearLayout) rootView, imgLogo, tvAndroid,
          tvEndTine, tvMoney, tvSize, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
