/*
 * Binds a selectable choice row rooted in a LinearLayout, holding an image, a text view and a view
 * found under the ID root. The bind method checks the three IDs in order and throws for the first
 * missing one, otherwise builds the binding around the given root.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class ItemTaskAnswerChoiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTimu;

  private ItemTaskAnswerChoiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSelect, @NonNull LinearLayout root, @NonNull TextView tvTimu) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.root = root;
    this.tvTimu = tvTimu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskAnswerChoiceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = rootView.findViewById(id);
      if (imgSelect == null) {
        break missingId;
      }

      // View.findViewById also matches the view it is called on, so if the root carries this ID,
      // root and rootView are the same object.
      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_timu;
      TextView tvTimu = rootView.findViewById(id);
      if (tvTimu == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the passed view is a LinearLayout.
      return new ItemTaskAnswerChoiceItemBinding((LinearLayout) rootView, imgSelect, root, tvTimu);
    }
    // Reports the last ID tried, which is the first one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
