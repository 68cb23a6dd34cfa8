/*
 * Binds the task earn list layout, a LinearLayoutCompat root with one required TitleView under
 * R.id.v_title. inflate loads the layout and passes its root to bind, which either returns the
 * holder or throws a NullPointerException naming v_title.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;

public final class ActivityTaskEarnListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The field name titleView differs from its id v_title; callers use the field, while the layout
   * uses the id.
   */
  @NonNull
  public final TitleView titleView;

  private ActivityTaskEarnListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskEarnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskEarnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams of parent's
    // type from the root's layout attributes without adding the view yet.
    View root = inflater.inflate(R.layout.activity_task_earn_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskEarnListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.v_title;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast means bind only accepts a root that is a LinearLayoutCompat.
      return new ActivityTaskEarnListBinding((LinearLayoutCompat) rootView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
