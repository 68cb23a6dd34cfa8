/*
 * Gives typed access to the dialog_task_permission layout, whose root is a ConstraintLayout,
 * through nine child fields: five ImageViews and four TextViews. inflate creates the tree and
 * defers to bind. bind looks up each child by id and builds the binding only when all nine are
 * present, and the first missing id raises a NullPointerException carrying that id's resource
 * name.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class DialogTaskPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAppLauncher;

  @NonNull
  public final ImageView ivClick;

  @NonNull
  public final ImageView ivContentBg;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before calling here.
   */
  private DialogTaskPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAppLauncher, @NonNull ImageView ivClick, @NonNull ImageView ivContentBg,
      @NonNull ImageView ivOpen, @NonNull ImageView ivTop, @NonNull TextView tvAppName,
      @NonNull TextView tvGo, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAppLauncher = ivAppLauncher;
    this.ivClick = ivClick;
    this.ivContentBg = ivContentBg;
    this.ivOpen = ivOpen;
    this.ivTop = ivTop;
    this.tvAppName = tvAppName;
    this.tvGo = tvGo;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, while a non-null parent still supplies the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_task_permission, parent, false);
    // attachToParent true requires a non-null parent. The view is attached before bind runs, so a
    // failing bind leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskPermissionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order, so when several ids are missing only the first is reported. For
    // example, iv_click is named even if tv_title is also absent.
    missingId: {
      id = R.id.iv_app_launcher;
      ImageView ivAppLauncher = rootView.findViewById(id);
      if (ivAppLauncher == null) {
        break missingId;
      }

      id = R.id.iv_click;
      ImageView ivClick = rootView.findViewById(id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.iv_content_bg;
      ImageView ivContentBg = rootView.findViewById(id);
      if (ivContentBg == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException, and that happens only after all nine lookups succeed.
      return new DialogTaskPermissionBinding((ConstraintLayout) rootView, ivAppLauncher, ivClick,
          ivContentBg, ivOpen, ivTop, tvAppName, tvGo, tvTip, tvTitle);
    }
    // Reached only by a break, with id holding the lookup that returned null. getResourceName
    // turns that int into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
