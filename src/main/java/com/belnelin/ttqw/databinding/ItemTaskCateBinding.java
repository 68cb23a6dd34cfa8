/*
 * Exposes a RelativeLayout root through getRoot, the one method ViewBinding requires, and keeps no
 * child view references at all.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * -- 分类列表
 */
public final class ItemTaskCateBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
