/*
 * Gives typed access to the five child views of item_doing_recyclerview: the inflate overloads
 * create the view tree and pass it to bind, which looks each child up by ID and builds the holder.
 * bind stops at the first missing child and throws a NullPointerException naming it, so a layout
 * that loses or renames a view fails at inflation instead of leaving a null field.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;

public final class ItemDoingRecyclerviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts to this type, so the layout's top element must be a
   * NoDoubleClickLinearLayout.
   */
  @NonNull
  private final NoDoubleClickLinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvEarned;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvTitle;

  private ItemDoingRecyclerviewBinding(@NonNull NoDoubleClickLinearLayout rootView,
      @NonNull ImageView ivLogo, @NonNull TextView tvEarned, @NonNull TextView tvGo,
      @NonNull TextView tvRemain, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvEarned = tvEarned;
    this.tvGo = tvGo;
    this.tvRemain = tvRemain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NoDoubleClickLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoingRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoingRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only supplies layout params; when attachToParent is
    // true the root is added by hand, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_doing_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoingRecyclerviewBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so after a break it names the missing view; a layout
    // without tv_go leaves id equal to R.id.tv_go.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_earned;
      TextView tvEarned = rootView.findViewById(id);
      if (tvEarned == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      TextView tvRemain = rootView.findViewById(id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is any other view type.
      return new ItemDoingRecyclerviewBinding((NoDoubleClickLinearLayout) rootView, ivLogo,
          tvEarned, tvGo, tvRemain, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
