/*
 * Gives typed access to the progress bar, TitleView and WebView of the activity_user_baomi layout
 * on a LinearLayout root. inflate builds the tree and defers to bind. bind finds progressBar,
 * v_title and wv_data in that order. It throws NullPointerException naming the first id that is
 * absent, and otherwise wraps the three views.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;

public final class UserBaomiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final WebView webView;

  private UserBaomiBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TitleView titleView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBaomiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBaomiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so this returns the root; a requested attach needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_user_baomi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBaomiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.v_title;
      // The view with id v_title is stored in the titleView field.
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.wv_data;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only here, after all three lookups have passed.
      return new UserBaomiBinding((LinearLayout) rootView, progressBar, titleView, webView);
    }
    // Example: a layout with progressBar and v_title but no wv_data leaves id at R.id.wv_data, so
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
