/*
 * Holds typed references into the dialog_tuia layout along one path: inflate builds the tree from
 * that layout, optionally attaches it, and passes the root to bind. bind finds five children by id
 * in a fixed order. Only when all five are found does bind call the private constructor, passing
 * the root again as rootView1, so that field and getRoot() return the same LinearLayout.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class DialogTuiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final ImageView img2;

  /**
   * A RelativeLayout inside the LinearLayout root; bind casts to this type, so the layout must
   * declare re_success as one.
   */
  @NonNull
  public final RelativeLayout reSuccess;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final LinearLayout rootView1;

  private DialogTuiaBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout csjBanner,
      @NonNull ImageView img2, @NonNull RelativeLayout reSuccess, @NonNull TextView tvMoney,
      @NonNull TextView tvMore, @NonNull LinearLayout rootView1) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.img2 = img2;
    this.reSuccess = reSuccess;
    this.tvMoney = tvMoney;
    this.tvMore = tvMore;
    this.rootView1 = rootView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTuiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTuiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's top view; attaching, if asked,
    // happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tuia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTuiaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.csj_banner;
      FrameLayout csjBanner = (FrameLayout) rootView.findViewById(id);
      if (csjBanner == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = (ImageView) rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.re_success;
      RelativeLayout reSuccess = (RelativeLayout) rootView.findViewById(id);
      if (reSuccess == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root of another type surfaces as ClassCastException
      // only once every child has been found.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new DialogTuiaBinding((LinearLayout) rootView, csjBanner, img2, reSuccess, tvMoney,
          tvMore, rootView1);
    }
    // id names the first failed lookup; for example, with img2 absent the message carries img2's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
