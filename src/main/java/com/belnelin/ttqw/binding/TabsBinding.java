/*
 * Binds the activity_tabs layout: it looks up a frame container, a tab row, two header views and
 * an inner LinearLayout under a RelativeLayout root. Callers can inflate a fresh tree or bind an
 * existing one. bind checks the five ids in order and throws a NullPointerException naming the
 * first one missing, so every field is non-null once an instance exists.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class TabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContain;

  @NonNull
  public final ImageView imgConfig;

  /**
   * Held as a TextView, unlike imgConfig, which is an ImageView. The view under img_majiabao must
   * be a TextView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView imgMajiabao;

  @NonNull
  public final LinearLayout llTabs;

  /**
   * A LinearLayout found under v_root somewhere inside the tree. It is a different view from the
   * binding root, which getRoot returns as a RelativeLayout.
   */
  @NonNull
  public final LinearLayout vRoot;

  private TabsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContain,
      @NonNull ImageView imgConfig, @NonNull TextView imgMajiabao, @NonNull LinearLayout llTabs,
      @NonNull LinearLayout vRoot) {
    this.rootView = rootView;
    this.flContain = flContain;
    this.imgConfig = imgConfig;
    this.imgMajiabao = imgMajiabao;
    this.llTabs = llTabs;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_contain;
      FrameLayout flContain = rootView.findViewById(id);
      if (flContain == null) {
        break missingId;
      }

      // Reached only after fl_contain is found. With both missing, the message names fl_contain,
      // not img_config.
      id = R.id.img_config;
      ImageView imgConfig = rootView.findViewById(id);
      if (imgConfig == null) {
        break missingId;
      }

      id = R.id.img_majiabao;
      TextView imgMajiabao = rootView.findViewById(id);
      if (imgMajiabao == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = rootView.findViewById(id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.v_root;
      LinearLayout vRoot = rootView.findViewById(id);
      if (vRoot == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a wrong root type is reported
      // as a ClassCastException, never as a missing id.
      return new TabsBinding((RelativeLayout) rootView, flContain, imgConfig, imgMajiabao, llTabs,
          vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
