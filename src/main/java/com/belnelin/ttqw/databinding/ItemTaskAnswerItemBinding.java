/*
 * Binds a layout whose root is a LinearLayout with no child references. It can either inflate the
 * layout and then bind it, or bind a view the caller already has. Both entries end in bind, which
 * only checks for null and casts, since no child IDs need finding.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class ItemTaskAnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootView1;

  private ItemTaskAnswerItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootView1) {
    this.rootView = rootView;
    this.rootView1 = rootView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params here; the view is added
    // afterwards only when the caller asks.
    View root = inflater.inflate(R.layout.item_task_answer_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskAnswerItemBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView, before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The second field is the same root object under another name, so both references point to one
    // view.
    LinearLayout rootView1 = (LinearLayout) rootView;

    return new ItemTaskAnswerItemBinding((LinearLayout) rootView, rootView1);
  }
}
