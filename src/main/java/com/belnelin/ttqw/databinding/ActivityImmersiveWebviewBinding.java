/*
 * Binds the activity_immersive_webview layout: a RelativeLayout root holding two LinearLayout
 * rows, a ProgressBar, a TitleView and a WebView. inflate creates the tree and hands it to bind.
 * bind looks up the five child IDs in a fixed order and throws NullPointerException naming the
 * first one it cannot find.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;

public final class ActivityImmersiveWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout llKefu;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleView vTitle;

  @NonNull
  public final WebView wvData;

  private ActivityImmersiveWebviewBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout llKefu, @NonNull LinearLayout llQq,
      @NonNull ProgressBar progressBar, @NonNull TitleView vTitle, @NonNull WebView wvData) {
    this.rootLayout = rootLayout;
    this.llKefu = llKefu;
    this.llQq = llQq;
    this.progressBar = progressBar;
    this.vTitle = vTitle;
    this.wvData = wvData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityImmersiveWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImmersiveWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflater gets root only to build layout params. Attaching is done by addView below,
    // which needs a non-null root whenever attachToRoot is true.
    View rootView = inflater.inflate(R.layout.activity_immersive_webview, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  @UiThread
  public static ActivityImmersiveWebviewBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID in id, so breaking out of the labeled block carries the
    // failing ID to the error message. With both ll_kefu and wv_data absent, only ll_kefu is
    // reported because it is checked first.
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

      // Only reached when all five views were found. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityImmersiveWebviewBinding((RelativeLayout) rootView, llKefu, llQq,
          progressBar, vTitle, wvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
