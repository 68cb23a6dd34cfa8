/*
 * Binds item_everyday_hongbao_mingxi, a LinearLayout root with three TextViews for money, pending
 * and time, so callers set text through fields rather than calling findViewById. The inflate
 * overloads feed bind, which resolves the three children in turn and throws a NullPointerException
 * naming the first one absent.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class ItemEverydayHongbaoMingxiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvTime;

  private ItemEverydayHongbaoMingxiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMoney, @NonNull TextView tvPending, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvMoney = tvMoney;
    this.tvPending = tvPending;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEverydayHongbaoMingxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEverydayHongbaoMingxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done separately and requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_everyday_hongbao_mingxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEverydayHongbaoMingxiBinding bind(@NonNull View rootView) {
    // Set before each lookup; on a break it still holds the failing ID, e.g. R.id.tv_pending when
    // the first lookup succeeded and the second did not.
    int id;
    missingId: {
      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pending;
      TextView tvPending = rootView.findViewById(id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires a LinearLayout root.
      return new ItemEverydayHongbaoMingxiBinding((LinearLayout) rootView, tvMoney, tvPending,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
