/*
 * Binds the dialog_new_cash_red_envelop_keep layout, whose root is a RelativeLayout rather than a
 * LinearLayout, exposing its task RecyclerView and go text view. bind resolves both ids in order
 * and returns a binding only when each is present.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;

public final class NewCashRedEnvelopKeepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final NoDoubleClickTextView goText;

  private NewCashRedEnvelopKeepBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView taskList, @NonNull NoDoubleClickTextView goText) {
    this.rootLayout = rootLayout;
    this.taskList = taskList;
    this.goText = goText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NewCashRedEnvelopKeepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCashRedEnvelopKeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent after inflation; false leaves attaching to the
    // caller.
    View root = inflater.inflate(R.layout.dialog_new_cash_red_envelop_keep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCashRedEnvelopKeepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Only the view is located here; this class sets no adapter or layout manager on the
      // RecyclerView.
      id = R.id.rv_task;
      RecyclerView taskList = rootView.findViewById(id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.tv_go;
      NoDoubleClickTextView goText = rootView.findViewById(id);
      if (goText == null) {
        break missingId;
      }

      // getRoot returns this same RelativeLayout, so the root cast here must match the layout's
      // top-level element.
      return new NewCashRedEnvelopKeepBinding((RelativeLayout) rootView, taskList, goText);
    }
    // If rv_task is absent, id still holds R.id.rv_task and the message names that id, even if
    // tv_go is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
