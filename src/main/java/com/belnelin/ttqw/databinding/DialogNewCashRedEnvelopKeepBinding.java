/*
 * Binds the dialog_new_cash_red_envelop_keep layout, whose root is a RelativeLayout, to a banner
 * container, a content LinearLayout, a RecyclerView and a go text button. inflate builds the tree
 * and passes its root to bind, which finds the four children by ID and throws on the first missing
 * one, so a returned object has every field set. Nothing here configures the RecyclerView; callers
 * must attach any adapter.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.belnelin.ttqw.R;

public final class DialogNewCashRedEnvelopKeepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final NoDoubleClickTextView tvGo;

  private DialogNewCashRedEnvelopKeepBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout csjBanner, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rvTask, @NonNull NoDoubleClickTextView tvGo) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.llContent = llContent;
    this.rvTask = rvTask;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewCashRedEnvelopKeepBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewCashRedEnvelopKeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView so that the inflated RelativeLayout, not the parent, reaches
    // bind. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_new_cash_red_envelop_keep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewCashRedEnvelopKeepBinding bind(@NonNull View rootView) {
    int id;
    // For example, if rv_task is absent, csj_banner and ll_content are found, the break leaves id
    // at R.id.rv_task, and tv_go is not looked up.
    missingId: {
      id = R.id.csj_banner;
      FrameLayout csjBanner = rootView.findViewById(id);
      if (csjBanner == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = rootView.findViewById(id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.tv_go;
      NoDoubleClickTextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException.
      return new DialogNewCashRedEnvelopKeepBinding((RelativeLayout) rootView, csjBanner, llContent,
          rvTask, tvGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
