/*
 * Gives typed access to the views of the activity_tuia_webview layout: a WebView, a TitleView, two
 * progress bars, several text views and two linear containers. inflate builds the tree and calls
 * bind. bind casts the root to RelativeLayout first, then resolves each required id in a fixed
 * order. The first id it cannot find ends the lookups with a NullPointerException naming it. A
 * returned binding has every field set, and rootLayout is the same object as the root.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;

public final class TuiaWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind assigns the cast root, so this and getRoot() refer to the same view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout llAnim;

  @NonNull
  public final LinearLayout llKefu;

  /**
   * Bound from ppv_data; a second ProgressBar comes from the separate id progressBar, so the two
   * fields are distinct views.
   */
  @NonNull
  public final ProgressBar ppvData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvGong;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final NoDoubleClickTextView tvSign;

  @NonNull
  public final TextView tvStatus;

  /**
   * Bound from the id v_title.
   */
  @NonNull
  public final TitleView titleView;

  /**
   * Bound from the id wv_data.
   */
  @NonNull
  public final WebView webView;

  private TuiaWebViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout llAnim, @NonNull LinearLayout llKefu, @NonNull ProgressBar ppvData,
      @NonNull ProgressBar progressBar, @NonNull TextView tvGong, @NonNull TextView tvNum,
      @NonNull NoDoubleClickTextView tvSign, @NonNull TextView tvStatus,
      @NonNull TitleView titleView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.llAnim = llAnim;
    this.llKefu = llKefu;
    this.ppvData = ppvData;
    this.progressBar = progressBar;
    this.tvGong = tvGong;
    this.tvNum = tvNum;
    this.tvSign = tvSign;
    this.tvStatus = tvStatus;
    this.titleView = titleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuiaWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuiaWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the root; the parent, if any, only supplies
    // layout parameters here.
    View root = inflater.inflate(R.layout.activity_tuia_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuiaWebViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing view can be reported.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.ll_anim;
      LinearLayout llAnim = rootView.findViewById(id);
      if (llAnim == null) {
        break missingId;
      }

      id = R.id.ll_kefu;
      LinearLayout llKefu = rootView.findViewById(id);
      if (llKefu == null) {
        break missingId;
      }

      id = R.id.ppv_data;
      ProgressBar ppvData = rootView.findViewById(id);
      if (ppvData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_gong;
      TextView tvGong = rootView.findViewById(id);
      if (tvGong == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      NoDoubleClickTextView tvSign = rootView.findViewById(id);
      // Cast to NoDoubleClickTextView at assignment; a view of another class at tv_sign fails here
      // rather than at the null check.
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.wv_data;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new TuiaWebViewBinding((RelativeLayout) rootView, rootLayout, llAnim, llKefu, ppvData,
          progressBar, tvGong, tvNum, tvSign, tvStatus, titleView, webView);
    }
    // Example: ll_anim, ll_kefu and ppv_data are found but progressBar is not. id then holds
    // R.id.progressBar, and its resource name becomes the message; tv_gong onward is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
