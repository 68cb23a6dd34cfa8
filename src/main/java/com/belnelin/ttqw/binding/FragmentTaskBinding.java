/*
 * Binds the fragment_task layout, whose root must be a RelativeLayout, to typed fields for its
 * recycler views, linear layouts, icon image, tips text, swipe-refresh container and ListInitView
 * child. The inflate overloads build the tree and hand the root to bind. bind looks up each id in
 * turn, stops at the first missing one and throws with its resource name. Otherwise it builds the
 * binding through the private constructor.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.ListInitView;

public final class FragmentTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Three fields share the RecyclerView type, namely cateRecyclerView, doingRecyclerView and
   * taskRecyclerView. They are told apart only by id and by argument position in bind's
   * constructor call.
   */
  @NonNull
  public final RecyclerView cateRecyclerView;

  @NonNull
  public final LinearLayout doingLayout;

  @NonNull
  public final RecyclerView doingRecyclerView;

  @NonNull
  public final LinearLayout floatIconLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * Typed as ListInitView, so the layout must declare that class or a subclass under
   * list_init_view, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ListInitView listInitView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView taskRecyclerView;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final TextView tipsText;

  /**
   * Only bind calls this, after each of its lookups returned non-null.
   */
  private FragmentTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView cateRecyclerView, @NonNull LinearLayout doingLayout,
      @NonNull RecyclerView doingRecyclerView, @NonNull LinearLayout floatIconLayout,
      @NonNull ImageView iconImage, @NonNull ListInitView listInitView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView taskRecyclerView,
      @NonNull LinearLayout tipsLayout, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.cateRecyclerView = cateRecyclerView;
    this.doingLayout = doingLayout;
    this.doingRecyclerView = doingRecyclerView;
    this.floatIconLayout = floatIconLayout;
    this.iconImage = iconImage;
    this.listInitView = listInitView;
    this.refreshLayout = refreshLayout;
    this.taskRecyclerView = taskRecyclerView;
    this.tipsLayout = tipsLayout;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller receives a detached root and is responsible for adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root, which bind later
    // casts to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the throw after the block can name it; for example, it
    // still holds R.id.icon_image if the icon is absent.
    int id;
    missingId: {
      id = R.id.cate_recycler_view;
      RecyclerView cateRecyclerView = rootView.findViewById(id);
      if (cateRecyclerView == null) {
        break missingId;
      }

      id = R.id.doing_layout;
      LinearLayout doingLayout = rootView.findViewById(id);
      if (doingLayout == null) {
        break missingId;
      }

      id = R.id.doing_recycler_view;
      RecyclerView doingRecyclerView = rootView.findViewById(id);
      if (doingRecyclerView == null) {
        break missingId;
      }

      id = R.id.float_icon_layout;
      LinearLayout floatIconLayout = rootView.findViewById(id);
      if (floatIconLayout == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.list_init_view;
      ListInitView listInitView = rootView.findViewById(id);
      if (listInitView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.task_recycler_view;
      RecyclerView taskRecyclerView = rootView.findViewById(id);
      if (taskRecyclerView == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      LinearLayout tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tips_text;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // Reached only when all ten lookups passed; the cast to RelativeLayout is checked only at
      // this point.
      return new FragmentTaskBinding((RelativeLayout) rootView, cateRecyclerView, doingLayout,
          doingRecyclerView, floatIconLayout, iconImage, listInitView, refreshLayout,
          taskRecyclerView, tipsLayout, tipsText);
    }
    // Converts the failed id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
