/*
 * Declares the abstract data-binding base for a layout with a name text and a value text; the Impl
 * subclass in this package supplies the views and the binding logic.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCplZizhiBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  protected ItemCplZizhiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.value = value;
  }
}
