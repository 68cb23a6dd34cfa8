/*
 * Gives typed access to the views of the dialog_cpl_finish layout, including the nested money
 * card. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * each required id in a fixed order, wraps the included card in its own binding, and calls the
 * private constructor. A missing id stops the lookups at once and becomes a NullPointerException
 * that names it. Any binding that is returned therefore has every field set. The root must be a
 * LinearLayout, because bind casts it.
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
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.databinding.IncludeCardMoneyBinding;

public final class CplFinishDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final IncludeCardMoneyBinding cardMoney;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout llGone;

  @NonNull
  public final RelativeLayout reSuccess;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOk;

  private CplFinishDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull IncludeCardMoneyBinding cardMoney, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout layout1, @NonNull LinearLayout llGone,
      @NonNull RelativeLayout reSuccess, @NonNull TextView tvDes, @NonNull TextView tvLook,
      @NonNull TextView tvMoney, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.cardMoney = cardMoney;
    this.rootLayout = rootLayout;
    this.layout1 = layout1;
    this.llGone = llGone;
    this.reSuccess = reSuccess;
    this.tvDes = tvDes;
    this.tvLook = tvLook;
    this.tvMoney = tvMoney;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CplFinishDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CplFinishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent, which
    // is what bind needs. The parent still supplies the root's layout parameters; with the
    // one-argument overload it is null.
    View root = inflater.inflate(R.layout.dialog_cpl_finish, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CplFinishDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // Only the include's own id is checked here. The views inside it are bound by
      // IncludeCardMoneyBinding.bind, so the include must be found before that call.
      id = R.id.include_card_money;
      View includeCardMoney = rootView.findViewById(id);
      if (includeCardMoney == null) {
        break missingId;
      }
      // Anything that IncludeCardMoneyBinding.bind throws is not caught here and leaves this
      // method unchanged.
      IncludeCardMoneyBinding cardMoney = IncludeCardMoneyBinding.bind(includeCardMoney);

      // The cast comes after the img_close and include lookups, so either of those is reported as
      // missing before a wrong root type shows up as ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.layout1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.ll_gone;
      LinearLayout llGone = rootView.findViewById(id);
      if (llGone == null) {
        break missingId;
      }

      id = R.id.re_success;
      RelativeLayout reSuccess = rootView.findViewById(id);
      if (reSuccess == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = rootView.findViewById(id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new CplFinishDialogBinding((LinearLayout) rootView, imgClose, cardMoney, rootLayout,
          layout1, llGone, reSuccess, tvDes, tvLook, tvMoney, tvOk);
    }
    // Example: img_close, the include, layout1 and ll_gone are found, but re_success is not. Then
    // id still holds R.id.re_success, and its resource name goes into the message. Later ids are
    // never checked, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
