/*
 * Binds item_everyday_gun, a LinearLayout root holding an ImageView ivFace and a TextView
 * tvComment: inflate creates the views, bind finds both by ID and the constructor stores them. A
 * missing child makes bind throw a NullPointerException with that view's resource name.
 */
package com.belnelin.ttqw.databinding;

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

public final class ItemEverydayGunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final TextView tvComment;

  private ItemEverydayGunBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFace,
      @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.ivFace = ivFace;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEverydayGunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEverydayGunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; with attachToParent true the root is added manually, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_everyday_gun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEverydayGunBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved; if tv_comment is missing, the break leaves R.id.tv_comment
    // here for the message.
    int id;
    missingId: {
      id = R.id.iv_face;
      ImageView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemEverydayGunBinding((LinearLayout) rootView, ivFace, tvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
