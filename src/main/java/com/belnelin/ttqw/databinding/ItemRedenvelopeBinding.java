/*
 * Binds the item_redenvelope layout: a LinearLayout root holding a NoDoubleClickImageView and a
 * SimpleDraweeView. inflate creates the tree unattached, attaches it only on request, and
 * delegates to bind. bind resolves img_red, then img_user. The first ID not found is reported by
 * resource name in a NullPointerException, and no binding is built.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;
import com.belnelin.ttqw.R;

public final class ItemRedenvelopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDoubleClickImageView redImage;

  @NonNull
  public final SimpleDraweeView userImage;

  private ItemRedenvelopeBinding(@NonNull LinearLayout rootView,
      @NonNull NoDoubleClickImageView redImage, @NonNull SimpleDraweeView userImage) {
    this.rootView = rootView;
    this.redImage = redImage;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedenvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_redenvelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedenvelopeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.img_red;
      // findViewById's generic result is assigned straight to NoDoubleClickImageView. If img_red
      // holds a view of another class, this assignment throws ClassCastException instead of
      // returning null.
      NoDoubleClickImageView redImage = rootView.findViewById(id);
      if (redImage == null) {
        break missingId;
      }

      id = R.id.img_user;
      SimpleDraweeView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // Both children resolved. The root cast requires the layout's top element to be a
      // LinearLayout.
      return new ItemRedenvelopeBinding((LinearLayout) rootView, redImage, userImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
