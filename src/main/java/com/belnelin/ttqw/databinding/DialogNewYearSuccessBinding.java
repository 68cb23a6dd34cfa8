/*
 * Binds the dialog_new_year_success layout so that its ten child views can be reached as typed
 * fields of one object. Callers either inflate the layout, which then runs bind on the new root,
 * or call bind on a root they already hold. bind looks up each child by id in a fixed order and
 * builds the object only once all ten are found; otherwise it throws and names the first id it
 * could not find.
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
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.belnelin.ttqw.R;

/**
 * Instances come only from bind, because the constructor is private, so every field refers to a
 * view found under the same root.
 */
public final class DialogNewYearSuccessBinding implements ViewBinding {
  /**
   * bind casts the root it is given to RelativeLayout, so a layout whose top element is another
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final ImageView imgTopSuccess;

  @NonNull
  public final ImageView imgTopSuccessAnim;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final RelativeLayout reCenter;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyAnim;

  @NonNull
  public final NoDoubleClickTextView tvVideo;

  @NonNull
  public final NoDoubleClickTextView tvYue;

  private DialogNewYearSuccessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgBottom, @NonNull ImageView imgTopSuccess,
      @NonNull ImageView imgTopSuccessAnim, @NonNull LinearLayout llCenter,
      @NonNull RelativeLayout reCenter, @NonNull TextView tvMoney, @NonNull TextView tvMoneyAnim,
      @NonNull NoDoubleClickTextView tvVideo, @NonNull NoDoubleClickTextView tvYue) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgBottom = imgBottom;
    this.imgTopSuccess = imgTopSuccess;
    this.imgTopSuccessAnim = imgTopSuccessAnim;
    this.llCenter = llCenter;
    this.reCenter = reCenter;
    this.tvMoney = tvMoney;
    this.tvMoneyAnim = tvMoneyAnim;
    this.tvVideo = tvVideo;
    this.tvYue = tvYue;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewYearSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewYearSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps root as the layout's
    // own top view, because LayoutInflater returns parent when it attaches. Passing parent still
    // gives the root layout params built for that parent. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_new_year_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewYearSuccessBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block to the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a jump, it holds the id that came back
      // null. For example, with img_bg and img_bottom present but img_top_success absent, the
      // error names img_top_success.
      id = R.id.img_bg;
      ImageView imgBg = (ImageView) rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_bottom;
      ImageView imgBottom = (ImageView) rootView.findViewById(id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.img_top_success;
      ImageView imgTopSuccess = (ImageView) rootView.findViewById(id);
      if (imgTopSuccess == null) {
        break missingId;
      }

      id = R.id.img_top_success_anim;
      ImageView imgTopSuccessAnim = (ImageView) rootView.findViewById(id);
      if (imgTopSuccessAnim == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = (LinearLayout) rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.re_center;
      RelativeLayout reCenter = (RelativeLayout) rootView.findViewById(id);
      if (reCenter == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_anim;
      TextView tvMoneyAnim = (TextView) rootView.findViewById(id);
      if (tvMoneyAnim == null) {
        break missingId;
      }

      id = R.id.tv_video;
      // This cast must match the widget class the layout declares for tv_video; a different class
      // throws ClassCastException instead of reaching the missing-view error.
      NoDoubleClickTextView tvVideo = (NoDoubleClickTextView) rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_yue;
      NoDoubleClickTextView tvYue = (NoDoubleClickTextView) rootView.findViewById(id);
      if (tvYue == null) {
        break missingId;
      }

      return new DialogNewYearSuccessBinding((RelativeLayout) rootView, imgBg, imgBottom,
          imgTopSuccess, imgTopSuccessAnim, llCenter, reCenter, tvMoney, tvMoneyAnim, tvVideo,
          tvYue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
