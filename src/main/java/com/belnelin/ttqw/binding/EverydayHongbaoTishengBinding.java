/*
 * Gives typed access to the img_close and tv_go views of the dialog_everyday_hongbao_tisheng
 * layout on a RelativeLayout root. inflate builds the tree and passes it to bind. bind checks the
 * two ids in order and throws NullPointerException naming the first one absent.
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

public final class EverydayHongbaoTishengBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvGo;

  private EverydayHongbaoTishengBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EverydayHongbaoTishengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EverydayHongbaoTishengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.dialog_everyday_hongbao_tisheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EverydayHongbaoTishengBinding bind(@NonNull View rootView) {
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

      // Reached only when both views were found; a non-RelativeLayout root fails the cast here.
      return new EverydayHongbaoTishengBinding((RelativeLayout) rootView, imgClose, tvGo);
    }
    // If both views are missing, only img_close is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
