/*
 * Binds the itme_welfare_other layout: a NoDoubleClickRelativeLayout root with an image plus
 * button, count, description and title text views. inflate builds the tree and calls bind. bind
 * finds img, tv_btn, tv_count, tv_des and tv_title in that order, then passes them with the root
 * to the private constructor. The binding keeps these references fixed for the tree it was built
 * from.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickRelativeLayout;
import com.belnelin.ttqw.R;

public final class ItmeWelfareOtherBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickRelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Same object as rootView; bind casts the root into both.
   */
  @NonNull
  public final NoDoubleClickRelativeLayout contentLayout;

  private ItmeWelfareOtherBinding(@NonNull NoDoubleClickRelativeLayout rootView,
      @NonNull SimpleDraweeView img, @NonNull TextView tvBtn, @NonNull TextView tvCount,
      @NonNull TextView tvDes, @NonNull TextView tvTitle,
      @NonNull NoDoubleClickRelativeLayout contentLayout) {
    this.rootView = rootView;
    this.img = img;
    this.tvBtn = tvBtn;
    this.tvCount = tvCount;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public NoDoubleClickRelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItmeWelfareOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent supplies layout params, then adds the view only when asked.
    // That path requires parent to be non-null.
    View root = inflater.inflate(R.layout.itme_welfare_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmeWelfareOtherBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each writes id first, so the exception names the earliest
    // missing view. If tv_btn and tv_title are both absent, tv_btn is reported.
    missingId: {
      id = R.id.img;
      SimpleDraweeView img = (SimpleDraweeView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = (TextView) rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = (TextView) rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of the wrong type surfaces here as ClassCastException, and only after all five
      // children were found.
      NoDoubleClickRelativeLayout contentLayout = (NoDoubleClickRelativeLayout) rootView;

      return new ItmeWelfareOtherBinding((NoDoubleClickRelativeLayout) rootView, img, tvBtn,
          tvCount, tvDes, tvTitle, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
