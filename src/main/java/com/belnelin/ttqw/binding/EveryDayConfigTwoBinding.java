/*
 * Binds the item_every_day_config_two layout, a NoDoubleClickLinearLayout root with an icon, three
 * TextViews and a NoDoubleClickTextView, to typed fields. inflate builds the tree and optionally
 * attaches it before bind runs. bind resolves the five children in a fixed order, fails with the
 * first missing ID, and otherwise builds the binding. The container field holds the root object
 * also returned by getRoot.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;

public final class EveryDayConfigTwoBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickLinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imgConfigIcon;

  @NonNull
  public final TextView tvConfigDes;

  @NonNull
  public final TextView tvConfigTitle;

  /**
   * The lookup casts to NoDoubleClickTextView, so a tv_go view of another class throws
   * ClassCastException during bind.
   */
  @NonNull
  public final NoDoubleClickTextView tvGo;

  @NonNull
  public final TextView tvNum;

  /**
   * Holds the root object itself, the same reference as rootView; no ID lookup is involved.
   */
  @NonNull
  public final NoDoubleClickLinearLayout container;

  private EveryDayConfigTwoBinding(@NonNull NoDoubleClickLinearLayout rootView,
      @NonNull SimpleDraweeView imgConfigIcon, @NonNull TextView tvConfigDes,
      @NonNull TextView tvConfigTitle, @NonNull NoDoubleClickTextView tvGo,
      @NonNull TextView tvNum, @NonNull NoDoubleClickLinearLayout container) {
    this.rootView = rootView;
    this.imgConfigIcon = imgConfigIcon;
    this.tvConfigDes = tvConfigDes;
    this.tvConfigTitle = tvConfigTitle;
    this.tvGo = tvGo;
    this.tvNum = tvNum;
    this.container = container;
  }

  @Override
  @NonNull
  public NoDoubleClickLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EveryDayConfigTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's root for bind. The parent, when given, only
    // supplies layout params unless attachToParent is true, and in that case it must be non-null.
    View root = inflater.inflate(R.layout.item_every_day_config_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EveryDayConfigTwoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any missing child jump straight to the error path, where id names the
    // lookup that failed.
    missingId: {
      id = R.id.img_config_icon;
      SimpleDraweeView imgConfigIcon = rootView.findViewById(id);
      if (imgConfigIcon == null) {
        break missingId;
      }

      id = R.id.tv_config_des;
      TextView tvConfigDes = rootView.findViewById(id);
      if (tvConfigDes == null) {
        break missingId;
      }

      id = R.id.tv_config_title;
      TextView tvConfigTitle = rootView.findViewById(id);
      if (tvConfigTitle == null) {
        break missingId;
      }

      id = R.id.tv_go;
      NoDoubleClickTextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a NoDoubleClickLinearLayout
      // throws ClassCastException here.
      NoDoubleClickLinearLayout container = (NoDoubleClickLinearLayout) rootView;

      return new EveryDayConfigTwoBinding((NoDoubleClickLinearLayout) rootView, imgConfigIcon,
          tvConfigDes, tvConfigTitle, tvGo, tvNum, container);
    }
    // With img_config_icon and tv_go both absent, only img_config_icon is reported, since its
    // lookup runs first and breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
