/*
 * Wraps dialog_everyday_hongbao_lingqu, whose RelativeLayout root must contain six views: a
 * FrameLayout with id csj_banner, a LinearLayout with id ll_content, TextViews with ids tv_jixu,
 * tv_lingqu and tv_yuan, and a DinTextView with id tv_prize. inflate creates the tree and hands it
 * to bind. bind checks each child in a fixed order and, when all exist, returns an instance
 * exposing them as final fields. The first missing child aborts with a NullPointerException naming
 * its id.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

/** The view binding class used with dialog_everyday_hongbao_lingqu.xml layout file. */
public final class DialogEverydayHongbaoLingquBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Found through id csj_banner and held as a FrameLayout, so that view in the XML must be a
   * FrameLayout or a subclass of it.
   */
  public final FrameLayout bannerContainer;

  public final LinearLayout contentLayout;

  public final TextView jixuText;

  public final TextView lingquText;

  /**
   * Typed as DinTextView rather than TextView. The view with id tv_prize must therefore be
   * declared with that class, or bind fails at its cast.
   */
  public final DinTextView prizeText;

  public final TextView yuanText;

  private DialogEverydayHongbaoLingquBinding(RelativeLayout rootView,
      FrameLayout bannerContainer, LinearLayout contentLayout, TextView jixuText,
      TextView lingquText, DinTextView prizeText, TextView yuanText) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.contentLayout = contentLayout;
    this.jixuText = jixuText;
    this.lingquText = lingquText;
    this.prizeText = prizeText;
    this.yuanText = yuanText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEverydayHongbaoLingquBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEverydayHongbaoLingquBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-sized layout parameters.
    // attachToParent true then adds it by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_everyday_hongbao_lingqu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEverydayHongbaoLingquBinding bind(@NonNull View rootView) {
    int id;
    // The single labeled block funnels all six null checks into one error path. id names whichever
    // lookup failed first; with tv_jixu and tv_prize both absent, only tv_jixu is reported.
    missingId: {
      id = R.id.csj_banner;
      FrameLayout bannerContainer = (FrameLayout) rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_jixu;
      TextView jixuText = (TextView) rootView.findViewById(id);
      if (jixuText == null) {
        break missingId;
      }

      id = R.id.tv_lingqu;
      TextView lingquText = (TextView) rootView.findViewById(id);
      if (lingquText == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      DinTextView prizeText = (DinTextView) rootView.findViewById(id);
      if (prizeText == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView yuanText = (TextView) rootView.findViewById(id);
      if (yuanText == null) {
        break missingId;
      }

      // Reached only after all six checks pass. The RelativeLayout cast throws a
      // ClassCastException if the root has another type.
      return new DialogEverydayHongbaoLingquBinding((RelativeLayout) rootView, bannerContainer,
          contentLayout, jixuText, lingquText, prizeText, yuanText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
