/*
 * Gives typed access to the views of the tab_cash_item layout: an avatar image and two text views
 * under a LinearLayout root. Both inflate overloads end in bind. bind looks up each child by id
 * and builds the holder only when all three are found, so callers get non-null fields or an
 * exception, never a partial binding.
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

public final class TabCashItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView cashText;

  @NonNull
  public final TextView nickText;

  private TabCashItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView cashText, @NonNull TextView nickText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cashText = cashText;
    this.nickText = nickText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCashItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while the flag stays false lets the inflater size the root with the parent's
    // layout params. Attaching is done by hand below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tab_cash_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCashItemBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break the exception names exactly the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cash_text;
      TextView cashText = rootView.findViewById(id);
      if (cashText == null) {
        break missingId;
      }

      id = R.id.nick_text;
      TextView nickText = rootView.findViewById(id);
      if (nickText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new TabCashItemBinding((LinearLayout) rootView, avatar, cashText, nickText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
