/*
 * Holds typed references to the LinearLayout root of the harmony_guide_dialog layout and four of
 * its descendants: a Banner, a close ImageView, a continue Button and a message TextView. Both
 * inflate overloads hand the new tree to bind. bind finds each child by id and either returns a
 * filled binding or throws, naming the first id it could not find. The object keeps no state
 * beyond these final references, which the private constructor sets once.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.youth.banner.Banner;

public final class HarmonyGuideDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Banner comes from an imported library rather than the platform, so the view with id
   * banner_view must be that class or a subclass; otherwise the typed assignment in bind throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView messageText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private HarmonyGuideDialogBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerView,
      @NonNull ImageView closeButton, @NonNull Button continueButton, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params for the root, so the
   * root's layout_ attributes are not applied until some container adds it.
   */
  @NonNull
  public static HarmonyGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HarmonyGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params, but attaching is left to addView
    // below. Passing true here would make inflate return parent instead of the layout root, and
    // bind would then cast and search the wrong view. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.harmony_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HarmonyGuideDialogBinding bind(@NonNull View rootView) {
    // Before each break, id is set to the id just looked up, so the thrown message names the view
    // that was missing. For example, if close_button is absent, the lookup for banner_view
    // succeeds, id is left as R.id.close_button, and the message ends with a name of the form
    // package:id/close_button.
    int id;
    missingId: {
      id = R.id.banner_view;
      Banner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout itself; any other root type
      // throws ClassCastException here, after all four child checks have passed.
      return new HarmonyGuideDialogBinding((LinearLayout) rootView, bannerView, closeButton,
          continueButton, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
