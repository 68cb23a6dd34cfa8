/*
 * Binds the item_every_day_config_one layout, a NoDoubleClickLinearLayout root with an icon, three
 * TextViews and a NoDoubleClickTextView, to typed fields. inflate builds the tree and passes its
 * root to bind. bind looks up the five children in a fixed order and either constructs the binding
 * or throws naming the first missing ID. The container field and getRoot both return the root
 * object.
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

public final class EveryDayConfigOneBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickLinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imgConfigIcon;

  @NonNull
  public final TextView tvConfigDes;

  @NonNull
  public final TextView tvConfigTitle;

  /**
   * Must be a NoDoubleClickTextView in the layout. A plain TextView with the tv_go ID makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final NoDoubleClickTextView tvGo;

  @NonNull
  public final TextView tvNum;

  /**
   * Same reference as rootView; bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final NoDoubleClickLinearLayout container;

  private EveryDayConfigOneBinding(@NonNull NoDoubleClickLinearLayout rootView,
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
  public static EveryDayConfigOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is this layout's root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_every_day_config_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EveryDayConfigOneBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor, with id left at the
    // view that was not found.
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

      // The root cast happens only after all five children are found. A root of another class
      // throws ClassCastException.
      NoDoubleClickLinearLayout container = (NoDoubleClickLinearLayout) rootView;

      return new EveryDayConfigOneBinding((NoDoubleClickLinearLayout) rootView, imgConfigIcon,
          tvConfigDes, tvConfigTitle, tvGo, tvNum, container);
    }
    // For example, a layout lacking tv_num but holding the other four IDs leaves id at
    // R.id.tv_num, and the message carries its id/tv_num resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
