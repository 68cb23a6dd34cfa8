/*
 * Binds one item_invite_poll row: a logo ImageView and a comment TextView, held in a LinearLayout
 * root that is exposed twice, as the private rootView and as the public vRoot field. inflate
 * creates the row and passes it to bind, which resolves the two children by id and throws if
 * either is missing. The binding holds only final references and no other state.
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

public final class ItemInvitePollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvComment;

  /**
   * Refers to the same object as rootView. bind takes it from the root itself rather than from a
   * child lookup, so there is no missing-view check for it.
   */
  @NonNull
  public final LinearLayout vRoot;

  private ItemInvitePollBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvComment, @NonNull LinearLayout vRoot) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvComment = tvComment;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This class is not a View, so this is not View.getRootView; it returns the same LinearLayout as
   * getRoot.
   */
  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemInvitePollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitePollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row root rather than parent because attaching is done separately below; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_invite_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitePollBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the missing child; if only
    // tv_comment is absent, the message reports tv_comment.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      // No findViewById call is needed, because the root is the view with this role. This cast and
      // the one on the next line give the same reference, and either throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout vRoot = (LinearLayout) rootView;

      return new ItemInvitePollBinding((LinearLayout) rootView, ivLogo, tvComment, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
