/*
 * Binds the tuia webview layout: a RelativeLayout root with two LinearLayouts, two ProgressBars,
 * four text views, a TitleView and a WebView. inflate loads the layout and passes its root to
 * bind. bind exposes the root itself as rootContainer, then looks up the ten children in order and
 * throws naming the first id it cannot find.
 */
package com.belnelin.ttqw.databinding;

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

import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;

public final class ActivityTuiaWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final LinearLayout llAnim;

  @NonNull
  public final LinearLayout llKefu;

  /**
   * Both ProgressBar fields are required: ppv_data and progressBar are separate ids and each must
   * be present.
   */
  @NonNull
  public final ProgressBar ppvData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvGong;

  @NonNull
  public final TextView tvNum;

  /**
   * Typed NoDoubleClickTextView, unlike the other three text fields, so tv_sign in the layout must
   * be that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoDoubleClickTextView tvSign;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final WebView webView;

  private ActivityTuiaWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootContainer, @NonNull LinearLayout llAnim,
      @NonNull LinearLayout llKefu, @NonNull ProgressBar ppvData,
      @NonNull ProgressBar progressBar, @NonNull TextView tvGong, @NonNull TextView tvNum,
      @NonNull NoDoubleClickTextView tvSign, @NonNull TextView tvStatus,
      @NonNull TitleView titleView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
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
  public static ActivityTuiaWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuiaWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, then added to parent only when asked, so bind sees
    // the layout root and not parent.
    View root = inflater.inflate(R.layout.activity_tuia_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuiaWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root cast happens first and without an id, so a root of the wrong type fails with
      // ClassCastException before any child lookup.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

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

      // For example, if ll_anim, ll_kefu and ppv_data are found but progressBar is not, id holds
      // R.id.progressBar and the exception message names it.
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

      // wv_data is checked last, so a layout missing only the WebView runs every earlier lookup
      // before throwing.
      id = R.id.wv_data;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityTuiaWebviewBinding((RelativeLayout) rootView, rootContainer, llAnim,
          llKefu, ppvData, progressBar, tvGong, tvNum, tvSign, tvStatus, titleView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
