/*
 * Binds the coral_ad_reward layout to typed fields for its eight required children. The inflate
 * overloads inflate the layout and pass its root to bind, which finds each child by id in field
 * order and either builds the binding or throws, naming the first id it could not find. The root
 * must be a LinearLayout, and every field is final and set once in the private constructor.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.tz.sdk.core.ui.ADContainer;

public final class CoralAdRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ADContainer adContainer;

  @NonNull
  public final TextView adDesc;

  @NonNull
  public final ImageView adLogo;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView prize;

  @NonNull
  public final TextView status;

  private CoralAdRewardBinding(@NonNull LinearLayout rootView, @NonNull ADContainer adContainer,
      @NonNull TextView adDesc, @NonNull ImageView adLogo, @NonNull TextView adTitle,
      @NonNull ImageView closeButton, @NonNull TextView desc, @NonNull TextView prize,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adDesc = adDesc;
    this.adLogo = adLogo;
    this.adTitle = adTitle;
    this.closeButton = closeButton;
    this.desc = desc;
    this.prize = prize;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CoralAdRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoralAdRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done separately below, so bind
    // always receives the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.coral_ad_reward, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoralAdRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is missing the break leaves id holding
    // exactly that view's id for the error path below.
    missingId: {
      id = R.id.ad_container;
      // findViewById casts to the declared type; a view with this id but of another class throws
      // ClassCastException rather than reaching the null check.
      ADContainer adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_desc;
      TextView adDesc = rootView.findViewById(id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.ad_logo;
      ImageView adLogo = rootView.findViewById(id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.prize;
      TextView prize = rootView.findViewById(id);
      if (prize == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new CoralAdRewardBinding((LinearLayout) rootView, adContainer, adDesc, adLogo,
          adTitle, closeButton, desc, prize, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource in package:id/name form, e.g. ending in id/ad_logo when that
    // view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
