/*
 * Exposes the eight views of dialog_task_doing: a FrameLayout csjBanner, a SimpleDraweeView img
 * and six TextViews. Callers get a binding from inflate, which creates the tree and passes it to
 * bind, or call bind directly on an existing root. bind checks every id before constructing, so
 * getRoot and all fields are usable together.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.belnelin.ttqw.R;

public final class DialogTaskDoingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and assigned only in the constructor, so each field keeps pointing at the view found
   * when the binding was built.
   */
  @NonNull
  public final FrameLayout csjBanner;

  /**
   * img is a Fresco SimpleDraweeView; the lookup below casts to that class, so a plain ImageView
   * at this id fails with ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExtraReward;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTaskPrize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayPrize;

  /**
   * Private: bind is the only caller, and it passes nothing until every lookup has succeeded.
   */
  private DialogTaskDoingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout csjBanner,
      @NonNull SimpleDraweeView img, @NonNull TextView tvCancel, @NonNull TextView tvExtraReward,
      @NonNull TextView tvOk, @NonNull TextView tvTaskPrize, @NonNull TextView tvTitle,
      @NonNull TextView tvTodayPrize) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.img = img;
    this.tvCancel = tvCancel;
    this.tvExtraReward = tvExtraReward;
    this.tvOk = tvOk;
    this.tvTaskPrize = tvTaskPrize;
    this.tvTitle = tvTitle;
    this.tvTodayPrize = tvTodayPrize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskDoingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskDoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root; the parent only
    // shapes layout params. It is attached below only when asked, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_task_doing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskDoingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Example: if tv_ok is absent but csj_banner through tv_extra_reward exist, the first four
      // lookups succeed, id becomes R.id.tv_ok, and the exception names that entry.
      id = R.id.csj_banner;
      FrameLayout csjBanner = rootView.findViewById(id);
      if (csjBanner == null) {
        break missingId;
      }

      id = R.id.img;
      SimpleDraweeView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_extra_reward;
      TextView tvExtraReward = rootView.findViewById(id);
      if (tvExtraReward == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_task_prize;
      TextView tvTaskPrize = rootView.findViewById(id);
      if (tvTaskPrize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_prize;
      TextView tvTodayPrize = rootView.findViewById(id);
      if (tvTodayPrize == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogTaskDoingBinding((LinearLayout) rootView, csjBanner, img, tvCancel,
          tvExtraReward, tvOk, tvTaskPrize, tvTitle, tvTodayPrize);
    }
    // id is the lookup that failed; getResourceName expands it to the package:type/entry form used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
