/*
 * Exposes the dialog_today_task_back layout through typed fields: the banner frame, a top
 * LinearLayout, five TextViews, and rootView1, which is the root itself. inflate creates the tree
 * unattached, attaches it to a parent only on request, and hands the root to bind. bind resolves
 * each child by id in turn and throws on the first one absent, so a returned binding always has
 * every field set.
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
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class DialogTodayTaskBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFankui;

  @NonNull
  public final TextView tvJixu;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTip;

  /**
   * Points at the same LinearLayout as rootView, since bind assigns it by casting the root.
   */
  @NonNull
  public final LinearLayout rootView1;

  private DialogTodayTaskBackBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout csjBanner, @NonNull LinearLayout llTop, @NonNull TextView tvContent,
      @NonNull TextView tvFankui, @NonNull TextView tvJixu, @NonNull TextView tvOk,
      @NonNull TextView tvTip, @NonNull LinearLayout rootView1) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.llTop = llTop;
    this.tvContent = tvContent;
    this.tvFankui = tvFankui;
    this.tvJixu = tvJixu;
    this.tvOk = tvOk;
    this.tvTip = tvTip;
    this.rootView1 = rootView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTodayTaskBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the returned root is not yet in any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTodayTaskBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_today_task_back, parent, false);
    // Requires a non-null parent when true; the add happens before bind, whose lookups do not
    // depend on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTodayTaskBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.csj_banner;
      FrameLayout csjBanner = (FrameLayout) rootView.findViewById(id);
      if (csjBanner == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_fankui;
      TextView tvFankui = (TextView) rootView.findViewById(id);
      if (tvFankui == null) {
        break missingId;
      }

      id = R.id.tv_jixu;
      TextView tvJixu = (TextView) rootView.findViewById(id);
      if (tvJixu == null) {
        break missingId;
      }

      // Here tv_ok is cast to plain TextView, so any TextView subclass declared with this id is
      // accepted.
      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Cast of the root itself, done only after all seven lookups have succeeded.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new DialogTodayTaskBackBinding((LinearLayout) rootView, csjBanner, llTop, tvContent,
          tvFankui, tvJixu, tvOk, tvTip, rootView1);
    }
    // Builds the message from the id that failed. For instance, a missing tv_jixu yields its
    // resource name, and tv_ok and tv_tip are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
