/*
 * Wraps a row layout whose root is a NoDoubleClickLinearLayout holding an image and a text label,
 * and gives callers typed references to both. A caller either calls inflate, which builds the
 * layout and passes it to bind, or calls bind on a view already inflated, such as one an adapter
 * reuses. bind looks up each child by id and throws if one is absent, so every public field is
 * non-null once an instance exists.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.belnelin.ttqw.R;

public final class ItemCplGameGunDataBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickLinearLayout rootView;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView name;

  /**
   * Same object as rootView: the root itself serves as the container, not a child found by id.
   */
  @NonNull
  public final NoDoubleClickLinearLayout container;

  private ItemCplGameGunDataBinding(@NonNull NoDoubleClickLinearLayout rootView,
      @NonNull SimpleDraweeView icon, @NonNull TextView name,
      @NonNull NoDoubleClickLinearLayout container) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.container = container;
  }

  @Override
  @NonNull
  public NoDoubleClickLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCplGameGunDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent's layout params apply to the
    // root's layout attributes without adding it. The add below then attaches the root at most
    // once.
    View root = inflater.inflate(R.layout.item_cpl_game_gun_data, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCplGameGunDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_icon;
      SimpleDraweeView icon = (SimpleDraweeView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      NoDoubleClickLinearLayout container = (NoDoubleClickLinearLayout) rootView;

      return new ItemCplGameGunDataBinding((NoDoubleClickLinearLayout) rootView, icon, name,
          container);
    }
    // Turns the id that failed into its resource name for the message; a missing tv_name gives a
    // name ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
