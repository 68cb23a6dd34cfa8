/*
 * Holds typed references to the eight views of the dialog_task_cpl_game_info layout under a
 * RelativeLayout root: two FrameLayout containers, a LinearLayout llKefu and five TextViews.
 * inflate builds the tree and delegates to bind. bind checks csj_banner through tv_title in order
 * and constructs the binding only when all are present. Otherwise it throws a NullPointerException
 * with the missing resource name.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class DialogTaskCplGameInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once by the constructor and never reassigned; each field refers to a view inside the tree
   * that getRoot returns.
   */
  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final LinearLayout llKefu;

  @NonNull
  public final FrameLayout llTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor: only bind calls it, after all eight lookups return non-null views.
   */
  private DialogTaskCplGameInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout csjBanner, @NonNull LinearLayout llKefu, @NonNull FrameLayout llTop,
      @NonNull TextView tvContent, @NonNull TextView tvKefu, @NonNull TextView tvKnow,
      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.llKefu = llKefu;
    this.llTop = llTop;
    this.tvContent = tvContent;
    this.tvKefu = tvKefu;
    this.tvKnow = tvKnow;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskCplGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays unattached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskCplGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params, but attachToRoot is false, so the returned view stays the
    // layout root. Attaching is an explicit addView that requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_task_cpl_game_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskCplGameInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.csj_banner;
      FrameLayout csjBanner = rootView.findViewById(id);
      if (csjBanner == null) {
        break missingId;
      }

      id = R.id.ll_kefu;
      LinearLayout llKefu = rootView.findViewById(id);
      if (llKefu == null) {
        break missingId;
      }

      // llTop is declared as FrameLayout, so the assignment casts the found view to that type. A
      // view of another class at ll_top throws ClassCastException instead of breaking out.
      id = R.id.ll_top;
      FrameLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      TextView tvKefu = rootView.findViewById(id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException at this cast.
      return new DialogTaskCplGameInfoBinding((RelativeLayout) rootView, csjBanner, llKefu, llTop,
          tvContent, tvKefu, tvKnow, tvOk, tvTitle);
    }
    // Example: if tv_know is missing, the block exits after tv_kefu succeeded, id equals
    // R.id.tv_know, and tv_ok and tv_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
