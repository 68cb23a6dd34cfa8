/*
 * Binds an item_welfare_game entry: an image, a LinearLayout from ll_bottom_bg and two text views,
 * inside a NoDoubleClickLinearLayout root that is also exposed as container. inflate builds the
 * tree and always finishes through bind. bind resolves the four children in order and stops at the
 * first missing id. The holder is immutable, so binding the same view again makes a new object
 * rather than updating this one.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;

public final class ItemWelfareGameBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickLinearLayout rootView;

  @NonNull
  public final SimpleDraweeView image;

  /**
   * Typed as LinearLayout, so ll_bottom_bg must be a LinearLayout or a subclass of it in the
   * layout.
   */
  @NonNull
  public final LinearLayout bottomBg;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView name;

  @NonNull
  public final NoDoubleClickLinearLayout container;

  private ItemWelfareGameBinding(@NonNull NoDoubleClickLinearLayout rootView,
      @NonNull SimpleDraweeView image, @NonNull LinearLayout bottomBg, @NonNull TextView des,
      @NonNull TextView name, @NonNull NoDoubleClickLinearLayout container) {
    this.rootView = rootView;
    this.image = image;
    this.bottomBg = bottomBg;
    this.des = des;
    this.name = name;
    this.container = container;
  }

  @Override
  @NonNull
  public NoDoubleClickLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards gives the same result as attaching in the
    // inflater. It also keeps parent optional when attachToParent is false.
    View root = inflater.inflate(R.layout.item_welfare_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareGameBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // img is looked up first, so it is the name reported when several children are absent.
      id = R.id.img;
      SimpleDraweeView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bg;
      LinearLayout bottomBg = rootView.findViewById(id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView des = rootView.findViewById(id);
      if (des == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      NoDoubleClickLinearLayout container = (NoDoubleClickLinearLayout) rootView;

      return new ItemWelfareGameBinding((NoDoubleClickLinearLayout) rootView, image, bottomBg, des,
          name, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
