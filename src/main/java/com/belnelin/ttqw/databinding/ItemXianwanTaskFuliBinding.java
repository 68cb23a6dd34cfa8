/*
 * Binds item_xianwan_task_fuli, a LinearLayout root holding a CustomRecyclerView and three text
 * views. inflate builds the root and passes it to bind, which looks up rv_data, tv_index,
 * tv_shangbang and tv_title in that order. It stops at the first absent one with a
 * NullPointerException naming it, and otherwise passes the children and the root, stored as both
 * rootView and rootLayout, to the constructor.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.recyclerpager.CustomRecyclerView;

public final class ItemXianwanTaskFuliBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRecyclerView rvData;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvShangbang;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Reached only from bind; each argument has already been found, and rootLayout is the root
   * object itself.
   */
  private ItemXianwanTaskFuliBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRecyclerView rvData, @NonNull TextView tvIndex, @NonNull TextView tvShangbang,
      @NonNull TextView tvTitle, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.tvIndex = tvIndex;
    this.tvShangbang = tvShangbang;
    this.tvTitle = tvTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemXianwanTaskFuliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the item root because attach is false; the manual addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_xianwan_task_fuli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXianwanTaskFuliBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_data;
      // findViewById's generic return is cast to CustomRecyclerView here; a plain RecyclerView
      // under rv_data would throw ClassCastException.
      CustomRecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_shangbang;
      TextView tvShangbang = rootView.findViewById(id);
      if (tvShangbang == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast after all four lookups, so a root that is not a LinearLayout fails only
      // once every child has been found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ItemXianwanTaskFuliBinding((LinearLayout) rootView, rvData, tvIndex, tvShangbang,
          tvTitle, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
