/*
 * Binds the task_fragment layout, a RelativeLayout screen holding an app bar, a swipe refresh
 * container, two RecyclerViews, a list-state view, a back-to-top image and an entry row with its
 * icon. bind walks the ids in order and breaks out at the first view that is absent. The
 * filter_bar child is an included layout. It is bound through TaskFilterBarBinding.bind and stored
 * as that nested holder, not as a view.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.swiperefreshlayout.AdvanceSwipeRefreshLayout;
import com.belnelin.ttqw.widget.ListInitView;
import com.google.android.material.appbar.AppBarLayout;

public final class TaskFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backTop;

  @NonNull
  public final LinearLayout doingLayout;

  /**
   * Nested holder for the included filter bar; its own views are reached as filterBar.tvAll and
   * the like.
   */
  @NonNull
  public final TaskFilterBarBinding filterBar;

  @NonNull
  public final ListInitView listInitView;

  @NonNull
  public final AdvanceSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDoing;

  @NonNull
  public final RecyclerView rvTasks;

  @NonNull
  public final LinearLayout shanhuEntry;

  @NonNull
  public final ImageView shanhuIcon;

  /**
   * Private, so a holder only exists after bind has checked every view, including those of the
   * nested filter bar.
   */
  private TaskFragmentBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backTop, @NonNull LinearLayout doingLayout,
      @NonNull TaskFilterBarBinding filterBar, @NonNull ListInitView listInitView,
      @NonNull AdvanceSwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvDoing,
      @NonNull RecyclerView rvTasks, @NonNull LinearLayout shanhuEntry,
      @NonNull ImageView shanhuIcon) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backTop = backTop;
    this.doingLayout = doingLayout;
    this.filterBar = filterBar;
    this.listInitView = listInitView;
    this.refreshLayout = refreshLayout;
    this.rvDoing = rvDoing;
    this.rvTasks = rvTasks;
    this.shanhuEntry = shanhuEntry;
    this.shanhuIcon = shanhuIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true requires a non-null parent,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.task_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception after a break can name it.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back_top;
      ImageView backTop = rootView.findViewById(id);
      if (backTop == null) {
        break missingId;
      }

      id = R.id.doing_layout;
      LinearLayout doingLayout = rootView.findViewById(id);
      if (doingLayout == null) {
        break missingId;
      }

      id = R.id.filter_bar;
      // Looked up as a plain View because it is the root of the included layout; only its
      // existence is checked here.
      View filterBar = rootView.findViewById(id);
      if (filterBar == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups. A view missing inside the filter bar
      // therefore throws from TaskFilterBarBinding.bind with that inner id, before list_init_view
      // and the later ids are checked.
      TaskFilterBarBinding binding_filterBar = TaskFilterBarBinding.bind(filterBar);

      id = R.id.list_init_view;
      ListInitView listInitView = rootView.findViewById(id);
      if (listInitView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      AdvanceSwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_doing;
      RecyclerView rvDoing = rootView.findViewById(id);
      if (rvDoing == null) {
        break missingId;
      }

      id = R.id.rv_tasks;
      RecyclerView rvTasks = rootView.findViewById(id);
      if (rvTasks == null) {
        break missingId;
      }

      id = R.id.shanhu_entry;
      LinearLayout shanhuEntry = rootView.findViewById(id);
      if (shanhuEntry == null) {
        break missingId;
      }

      id = R.id.shanhu_icon;
      ImageView shanhuIcon = rootView.findViewById(id);
      if (shanhuIcon == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a RelativeLayout, matching the return
      // type of getRoot.
      return new TaskFragmentBinding((RelativeLayout) rootView, appBar, backTop, doingLayout,
          binding_filterBar, listInitView, refreshLayout, rvDoing, rvTasks, shanhuEntry, shanhuIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
