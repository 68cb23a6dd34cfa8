/*
 * Binds the itme_welfare_other layout. It inflates the layout, optionally adds it to a parent,
 * then resolves five required views by id into final fields. The root is kept twice, as rootLayout
 * for getRoot and as the public field layout, so both refer to the same
 * NoDoubleClickRelativeLayout. Construction goes only through bind, which throws a
 * NullPointerException naming the first view it fails to find.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickRelativeLayout;

public final class ItemWelfareOtherBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickRelativeLayout rootLayout;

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
   * Same object as rootLayout; bind does no id lookup for it.
   */
  @NonNull
  public final NoDoubleClickRelativeLayout layout;

  private ItemWelfareOtherBinding(@NonNull NoDoubleClickRelativeLayout rootLayout,
      @NonNull SimpleDraweeView img, @NonNull TextView tvBtn, @NonNull TextView tvCount,
      @NonNull TextView tvDes, @NonNull TextView tvTitle,
      @NonNull NoDoubleClickRelativeLayout layout) {
    this.rootLayout = rootLayout;
    this.img = img;
    this.tvBtn = tvBtn;
    this.tvCount = tvCount;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.layout = layout;
  }

  @Override
  @NonNull
  public NoDoubleClickRelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemWelfareOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params generated by that parent,
    // while inflate still returns the inflated root itself; the addView below does the attaching.
    View root = inflater.inflate(R.layout.itme_welfare_other, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareOtherBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, leave the block with its id.
    int id;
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

      // The root is not searched for by id but cast directly, which throws ClassCastException if
      // the layout's root is another type; the same reference is then passed twice below, as root
      // and as layout.
      NoDoubleClickRelativeLayout layout = (NoDoubleClickRelativeLayout) rootView;

      return new ItemWelfareOtherBinding((NoDoubleClickRelativeLayout) rootView, img, tvBtn,
          tvCount, tvDes, tvTitle, layout);
    }
    // id still holds the first lookup that failed, so the message names that view, e.g.
    // "com.belnelin.ttqw:id/tv_des".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
