/*
 * Binds the activity_help layout: a LinearLayout root with three LinearLayout rows, a ProgressBar,
 * a TitleView and a WebView. inflate builds the tree and passes it to bind, which casts the root
 * first and then resolves each child ID in order, throwing on the first one absent. The public
 * container field is the root itself, so it and getRoot refer to the same view.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Points to the root LinearLayout, not to a child found by ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llKefu;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleView vTitle;

  @NonNull
  public final WebView wvData;

  private ActivityHelpBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout container,
      @NonNull LinearLayout llKefu, @NonNull LinearLayout llQq, @NonNull LinearLayout llWx,
      @NonNull ProgressBar progressBar, @NonNull TitleView vTitle, @NonNull WebView wvData) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.llKefu = llKefu;
    this.llQq = llQq;
    this.llWx = llWx;
    this.progressBar = progressBar;
    this.vTitle = vTitle;
    this.wvData = wvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false here lets root provide layout params only. When attachToRoot is true,
    // addView below attaches the view, and root must then be non-null.
    View rootView = inflater.inflate(R.layout.activity_help, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  @UiThread
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type throws ClassCastException even
    // when every child ID exists.
    LinearLayout container = (LinearLayout) rootView;

    // id is updated before each lookup, and a break leaves the failing ID in it. For example, it
    // holds R.id.wv_data if only the WebView is missing, and getResourceName below puts that name
    // in the message.
    int id;
    missingId: {
      id = R.id.ll_kefu;
      LinearLayout llKefu = rootView.findViewById(R.id.ll_kefu);
      if (llKefu == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = rootView.findViewById(R.id.ll_qq);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = rootView.findViewById(R.id.ll_wx);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView vTitle = rootView.findViewById(R.id.v_title);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.wv_data;
      WebView wvData = rootView.findViewById(R.id.wv_data);
      if (wvData == null) {
        break missingId;
      }

      return new ActivityHelpBinding((LinearLayout) rootView, container, llKefu, llQq, llWx,
          progressBar, vTitle, wvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
