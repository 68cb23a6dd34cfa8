/*
 * Binds the dialog_article_first_notify layout, a LinearLayout root with one ImageView child,
 * through inflate or bind. It follows the same lookup-then-construct flow as the other dialog
 * bindings, but bind checks only iv_title.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class DialogArticleFirstNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  private DialogArticleFirstNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTitle) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArticleFirstNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArticleFirstNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the returned view is always the
    // layout root; attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_article_first_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArticleFirstNotifyBinding bind(@NonNull View rootView) {

    int i;

    missingId:
    {
      i = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(i);
      if (ivTitle == null) {
        break missingId;
      }

      return new DialogArticleFirstNotifyBinding((LinearLayout) rootView, ivTitle);
    }

    // Reached only when iv_title is absent, so the message always names that single ID.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
