/*
 * Wraps the fragment_task_cpl layout in an object that holds typed references to its
 * RelativeLayout root and ten descendant views, so callers read fields instead of repeating
 * lookups. inflate builds the view tree and passes it to bind, and callers that already hold a
 * tree call bind directly. bind resolves every id in a fixed order and throws before any instance
 * exists if one is absent, so a returned binding has every field set.
 */
package com.belnelin.ttqw.databinding;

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

/**
 * Instances are immutable: each field is final, and the private constructor sets it once, called
 * only from bind.
 */
public final class FragmentTaskCplBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAct;

  @NonNull
  public final SwipeRefreshLayout layRefresh;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout reActivity;

  @NonNull
  public final RecyclerView rvCate;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final ListInitView vInit;

  private FragmentTaskCplBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAct,
      @NonNull SwipeRefreshLayout layRefresh, @NonNull LinearLayout llTips,
      @NonNull LinearLayout llTop, @NonNull LinearLayout reActivity, @NonNull RecyclerView rvCate,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvTop, @NonNull TextView tvDes,
      @NonNull ListInitView vInit) {
    this.rootView = rootView;
    this.imgAct = imgAct;
    this.layRefresh = layRefresh;
    this.llTips = llTips;
    this.llTop = llTop;
    this.reActivity = reActivity;
    this.rvCate = rvCate;
    this.rvList = rvList;
    this.rvTop = rvTop;
    this.tvDes = tvDes;
    this.vInit = vInit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskCplBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout parameters from a parent and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskCplBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built from it. Attachment is
    // always false here and happens through addView below, so one path serves both cases.
    View root = inflater.inflate(R.layout.fragment_task_cpl, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, otherwise parent.addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCplBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The first absent id ends the block. For example, if img_act and lay_refresh are found but
    // ll_tips is not, the jump leaves id equal to R.id.ll_tips, and that name goes into the
    // exception.
    missingId: {
      id = R.id.img_act;
      ImageView imgAct = rootView.findViewById(id);
      if (imgAct == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.re_activity;
      LinearLayout reActivity = rootView.findViewById(id);
      if (reActivity == null) {
        break missingId;
      }

      id = R.id.rv_cate;
      RecyclerView rvCate = rootView.findViewById(id);
      if (rvCate == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = rootView.findViewById(id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.v_init;
      ListInitView vInit = rootView.findViewById(id);
      if (vInit == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new FragmentTaskCplBinding((RelativeLayout) rootView, imgAct, layRefresh, llTips,
          llTop, reActivity, rvCate, rvList, rvTop, tvDes, vInit);
    }
    // getResourceName turns the numeric id into its package-qualified name, for instance one
    // ending in id/ll_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
