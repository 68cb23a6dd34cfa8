/*
 * Binds a layout whose root is a LinearLayout holding thirteen child views, so callers reach them
 * through typed final fields instead of repeated findViewById calls. The static bind method is the
 * only way to get an instance: it looks up every child under the given root, and only when all
 * thirteen are present does it call the private constructor with them. If any lookup comes back
 * null, bind throws instead of returning a partly filled binding. getRoot hands back the root that
 * was passed to bind.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class IncludeTaskXianwanCplInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctlNotBindTip;

  @NonNull
  public final ImageView imgGameTips;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llGameTips;

  @NonNull
  public final LinearLayout llInfoLayout;

  @NonNull
  public final LinearLayout llShuaxin;

  @NonNull
  public final TextView tvGameDes;

  @NonNull
  public final TextView tvGameInfo;

  @NonNull
  public final TextView tvNotBindTip;

  @NonNull
  public final TextView tvRegisterNotBind;

  @NonNull
  public final TextView tvSubmitAccount;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVipNum;

  /**
   * Private, so every instance comes from bind, which passes only non-null views found under the
   * same root.
   */
  private IncludeTaskXianwanCplInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ctlNotBindTip, @NonNull ImageView imgGameTips,
      @NonNull LinearLayout llCopy, @NonNull LinearLayout llGameTips,
      @NonNull LinearLayout llInfoLayout, @NonNull LinearLayout llShuaxin,
      @NonNull TextView tvGameDes, @NonNull TextView tvGameInfo, @NonNull TextView tvNotBindTip,
      @NonNull TextView tvRegisterNotBind, @NonNull TextView tvSubmitAccount,
      @NonNull TextView tvUserId, @NonNull TextView tvVipNum) {
    this.rootView = rootView;
    this.ctlNotBindTip = ctlNotBindTip;
    this.imgGameTips = imgGameTips;
    this.llCopy = llCopy;
    this.llGameTips = llGameTips;
    this.llInfoLayout = llInfoLayout;
    this.llShuaxin = llShuaxin;
    this.tvGameDes = tvGameDes;
    this.tvGameInfo = tvGameInfo;
    this.tvNotBindTip = tvNotBindTip;
    this.tvRegisterNotBind = tvRegisterNotBind;
    this.tvSubmitAccount = tvSubmitAccount;
    this.tvUserId = tvUserId;
    this.tvVipNum = tvVipNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Fails fast: if a layout edit drops or renames any of these ids, bind throws at the first
   * absent one rather than leave a null field.
   */
  @NonNull
  public static IncludeTaskXianwanCplInfoBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    // Labeled block: each break jumps past the return to the throw below, with id still holding
    // the id whose lookup just failed. For example, if ll_copy is absent, ctl_not_bind_tip and
    // img_game_tips are found first, id is then set to R.id.ll_copy, that lookup returns null, and
    // the exception names that id.
    missingId: {
      id = R.id.ctl_not_bind_tip;
      // findViewById checks the root itself and then its descendants, so a matching id anywhere in
      // the tree satisfies the lookup; if an id repeats, the first match found is the one bound.
      ConstraintLayout ctlNotBindTip = rootView.findViewById(id);
      if (ctlNotBindTip == null) {
        break missingId;
      }

      id = R.id.img_game_tips;
      ImageView imgGameTips = rootView.findViewById(id);
      if (imgGameTips == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = rootView.findViewById(id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_game_tips;
      LinearLayout llGameTips = rootView.findViewById(id);
      if (llGameTips == null) {
        break missingId;
      }

      id = R.id.ll_info_layout;
      LinearLayout llInfoLayout = rootView.findViewById(id);
      if (llInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_shuaxin;
      LinearLayout llShuaxin = rootView.findViewById(id);
      if (llShuaxin == null) {
        break missingId;
      }

      id = R.id.tv_game_des;
      TextView tvGameDes = rootView.findViewById(id);
      if (tvGameDes == null) {
        break missingId;
      }

      id = R.id.tv_game_info;
      TextView tvGameInfo = rootView.findViewById(id);
      if (tvGameInfo == null) {
        break missingId;
      }

      id = R.id.tv_not_bind_tip;
      TextView tvNotBindTip = rootView.findViewById(id);
      if (tvNotBindTip == null) {
        break missingId;
      }

      id = R.id.tv_register_not_bind;
      TextView tvRegisterNotBind = rootView.findViewById(id);
      if (tvRegisterNotBind == null) {
        break missingId;
      }

      id = R.id.tv_submit_account;
      TextView tvSubmitAccount = rootView.findViewById(id);
      if (tvSubmitAccount == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_vip_num;
      TextView tvVipNum = rootView.findViewById(id);
      if (tvVipNum == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast assumes the root is a
      // LinearLayout and throws ClassCastException for any other root type.
      return new IncludeTaskXianwanCplInfoBinding((LinearLayout) rootView, ctlNotBindTip,
          imgGameTips, llCopy, llGameTips, llInfoLayout, llShuaxin, tvGameDes, tvGameInfo,
          tvNotBindTip, tvRegisterNotBind, tvSubmitAccount, tvUserId, tvVipNum);
    }
    // Turns the numeric id into its resource name so the message shows which view is missing; this
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view surface at bind time, not at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
