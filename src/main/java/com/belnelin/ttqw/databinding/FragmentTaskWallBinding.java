/*
 * Binds the fragment_task_wall layout to typed fields for its LinearLayout root and four
 * descendants: a banner frame, a CustomRecyclerView list, a SwipeRefreshLayout and a tips text.
 * Only the three-argument inflate exists, so callers pass the parent and the attach flag
 * explicitly. It delegates to bind, which throws with the name of the first id it cannot find.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.recyclerpager.CustomRecyclerView;

public final class FragmentTaskWallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final CustomRecyclerView rvData;

  /**
   * The field keeps the spelling of its id, R.id.siwpe.
   */
  @NonNull
  public final SwipeRefreshLayout siwpe;

  @NonNull
  public final TextView tvTips;

  private FragmentTaskWallBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout csjBanner, @NonNull CustomRecyclerView rvData,
      @NonNull SwipeRefreshLayout siwpe, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.rvData = rvData;
    this.siwpe = siwpe;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_task_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskWallBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Checks run in the order csj_banner, rv_data, siwpe, tv_tips. A tree lacking both rv_data and
    // tv_tips reports rv_data, because the block exits at the first absent view.
    missingId: {
      id = R.id.csj_banner;
      FrameLayout csjBanner = rootView.findViewById(id);
      if (csjBanner == null) {
        break missingId;
      }

      id = R.id.rv_data;
      CustomRecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.siwpe;
      SwipeRefreshLayout siwpe = rootView.findViewById(id);
      if (siwpe == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new FragmentTaskWallBinding((LinearLayout) rootView, csjBanner, rvData, siwpe, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
