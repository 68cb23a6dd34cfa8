/*
 * Gives typed access to the eight views of the dialog_task_back_intercept layout, among them a
 * FrameLayout csjBanner, a NoDoubleClickImageView imgCloes and three task TextViews. Inflation and
 * binding are split. inflate builds the tree, optionally adds it to a parent and always finishes
 * in bind, which can also be called on a root inflated elsewhere. bind looks each id up in a fixed
 * order and builds the instance only when all are found.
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

import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.belnelin.ttqw.R;

public final class DialogTaskBackInterceptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and set once by the constructor, so a binding stays tied to the tree it was
   * built from; inflating again needs a new binding.
   */
  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final NoDoubleClickImageView imgCloes;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout llTopBg;

  @NonNull
  public final NoDoubleClickTextView tvOpen;

  @NonNull
  public final TextView tvTaskAllPrice;

  @NonNull
  public final TextView tvTaskPrice;

  @NonNull
  public final TextView tvTaskTitle;

  private DialogTaskBackInterceptBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout csjBanner, @NonNull NoDoubleClickImageView imgCloes,
      @NonNull ImageView imgLogo, @NonNull LinearLayout llTopBg,
      @NonNull NoDoubleClickTextView tvOpen, @NonNull TextView tvTaskAllPrice,
      @NonNull TextView tvTaskPrice, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.imgCloes = imgCloes;
    this.imgLogo = imgLogo;
    this.llTopBg = llTopBg;
    this.tvOpen = tvOpen;
    this.tvTaskAllPrice = tvTaskAllPrice;
    this.tvTaskPrice = tvTaskPrice;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskBackInterceptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root has no parent and no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskBackInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself rather than the parent,
    // which is what bind expects. The manual addView then attaches it, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_task_back_intercept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskBackInterceptBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookup order matters for error reporting: if several views are missing, the exception
      // names the first in this sequence. Example: if img_logo and tv_open are both absent, the
      // block exits at img_logo and tv_open is never queried.
      id = R.id.csj_banner;
      FrameLayout csjBanner = rootView.findViewById(id);
      if (csjBanner == null) {
        break missingId;
      }

      id = R.id.img_cloes;
      NoDoubleClickImageView imgCloes = rootView.findViewById(id);
      if (imgCloes == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ll_top_bg;
      LinearLayout llTopBg = rootView.findViewById(id);
      if (llTopBg == null) {
        break missingId;
      }

      id = R.id.tv_open;
      NoDoubleClickTextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_task_all_price;
      TextView tvTaskAllPrice = rootView.findViewById(id);
      if (tvTaskAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_task_price;
      TextView tvTaskPrice = rootView.findViewById(id);
      if (tvTaskPrice == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's top view is another
      // type.
      return new DialogTaskBackInterceptBinding((LinearLayout) rootView, csjBanner, imgCloes,
          imgLogo, llTopBg, tvOpen, tvTaskAllPrice, tvTaskPrice, tvTaskTitle);
    }
    // id still holds the failing lookup, because it is set before each findViewById and the break
    // skips all later assignments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
