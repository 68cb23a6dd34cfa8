/*
 * Gives typed access to three views of the dialog_everyday_hongbao_lingqu_wait layout on a
 * RelativeLayout root. inflate creates the tree and hands it to bind. bind finds img_close, tv_go
 * and tv_prize in that order, then builds the binding. Otherwise it throws NullPointerException
 * with the resource name of the first id not found.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

public final class EverydayHongbaoLingquWaitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final DinTextView tvPrize;

  private EverydayHongbaoLingquWaitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull TextView tvGo, @NonNull DinTextView tvPrize) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvGo = tvGo;
    this.tvPrize = tvPrize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EverydayHongbaoLingquWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EverydayHongbaoLingquWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets attachToRoot false so it returns the root; attachment, if requested, is done
    // separately by addView.
    View root = inflater.inflate(R.layout.dialog_everyday_hongbao_lingqu_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EverydayHongbaoLingquWaitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      DinTextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all lookups; a root of another type fails
      // with ClassCastException.
      return new EverydayHongbaoLingquWaitBinding((RelativeLayout) rootView, imgClose, tvGo,
          tvPrize);
    }
    // Example: with img_close missing, id is still R.id.img_close, because nothing after the first
    // break runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
