/*
 * Gives typed access to four views of the dialog_everyday_hongbao_lingqu layout, whose root must
 * be a RelativeLayout. inflate builds the tree, optionally adds it to a parent, and passes the
 * root to bind. bind looks up tv_jixu, tv_lingqu, tv_prize and tv_yuan in that order. The first
 * missing id ends the lookups with a NullPointerException naming it.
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

public final class EverydayHongbaoLingquBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvJixu;

  @NonNull
  public final TextView tvLingqu;

  /**
   * Must be a DinTextView or subclass in the layout; any other class at tv_prize makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final DinTextView tvPrize;

  @NonNull
  public final TextView tvYuan;

  private EverydayHongbaoLingquBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvJixu, @NonNull TextView tvLingqu, @NonNull DinTextView tvPrize,
      @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.tvJixu = tvJixu;
    this.tvLingqu = tvLingqu;
    this.tvPrize = tvPrize;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EverydayHongbaoLingquBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EverydayHongbaoLingquBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.dialog_everyday_hongbao_lingqu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EverydayHongbaoLingquBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_jixu;
      TextView tvJixu = rootView.findViewById(id);
      if (tvJixu == null) {
        break missingId;
      }

      id = R.id.tv_lingqu;
      TextView tvLingqu = rootView.findViewById(id);
      if (tvLingqu == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      // The generic findViewById result is cast to DinTextView when it is assigned to this
      // variable.
      DinTextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = rootView.findViewById(id);
      if (tvYuan == null) {
        break missingId;
      }

      return new EverydayHongbaoLingquBinding((RelativeLayout) rootView, tvJixu, tvLingqu, tvPrize,
          tvYuan);
    }
    // Example: tv_jixu and tv_lingqu are found but tv_prize is not. id then holds R.id.tv_prize,
    // and tv_yuan is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
