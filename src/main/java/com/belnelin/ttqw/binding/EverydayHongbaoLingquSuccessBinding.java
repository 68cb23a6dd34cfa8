/*
 * Gives typed access to five views of the dialog_everyday_hongbao_lingqu_success layout on a
 * RelativeLayout root. The inflate overloads create the tree and call bind. bind resolves tv_day,
 * tv_lingqu, tv_prize, tv_status and tv_zong_prize in that order and passes them to the private
 * constructor. It stops with a NullPointerException naming the first id that is absent, so a
 * returned binding has no null fields.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

public final class EverydayHongbaoLingquSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLingqu;

  /**
   * Of the five bound views, only this one is typed as DinTextView; a plain TextView at tv_prize
   * would fail the cast in bind.
   */
  @NonNull
  public final DinTextView tvPrize;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvZongPrize;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private EverydayHongbaoLingquSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDay, @NonNull TextView tvLingqu, @NonNull DinTextView tvPrize,
      @NonNull TextView tvStatus, @NonNull TextView tvZongPrize) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvLingqu = tvLingqu;
    this.tvPrize = tvPrize;
    this.tvStatus = tvStatus;
    this.tvZongPrize = tvZongPrize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EverydayHongbaoLingquSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EverydayHongbaoLingquSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.dialog_everyday_hongbao_lingqu_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EverydayHongbaoLingquSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_lingqu;
      TextView tvLingqu = rootView.findViewById(id);
      if (tvLingqu == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      DinTextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_zong_prize;
      TextView tvZongPrize = rootView.findViewById(id);
      if (tvZongPrize == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; this is only
      // reached after every id was found.
      return new EverydayHongbaoLingquSuccessBinding((RelativeLayout) rootView, tvDay, tvLingqu,
          tvPrize, tvStatus, tvZongPrize);
    }
    // Example: a layout lacking both tv_status and tv_zong_prize reports only tv_status, since the
    // block breaks on the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
