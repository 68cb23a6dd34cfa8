/*
 * Gives typed access to the activity_login layout under a LinearLayout root: two image views,
 * three text views, three plain LinearLayouts and one NoDoubleClickLinearLayout. Callers get an
 * instance from inflate, which builds the tree and may add it to a parent, or by calling bind on a
 * tree they already hold. bind resolves the ids in a set order and either returns a binding whose
 * fields are all non-null or throws for the first id it cannot find.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.belnelin.ttqw.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final LinearLayout kefuLayout;

  @NonNull
  public final NoDoubleClickLinearLayout loginLayout;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView kefuText;

  @NonNull
  public final TextView privacyAgreementText;

  @NonNull
  public final TextView userAgreementText;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView selectImage,
      @NonNull LinearLayout agreeLayout, @NonNull LinearLayout kefuLayout,
      @NonNull NoDoubleClickLinearLayout loginLayout, @NonNull LinearLayout selectLayout,
      @NonNull ImageView logoImage, @NonNull TextView kefuText,
      @NonNull TextView privacyAgreementText, @NonNull TextView userAgreementText) {
    this.rootView = rootView;
    this.selectImage = selectImage;
    this.agreeLayout = agreeLayout;
    this.kefuLayout = kefuLayout;
    this.loginLayout = loginLayout;
    this.selectLayout = selectLayout;
    this.logoImage = logoImage;
    this.kefuText = kefuText;
    this.privacyAgreementText = privacyAgreementText;
    this.userAgreementText = userAgreementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, then adds the root by hand below, so the
    // returned root is always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Kept outside the block so the error path knows which id failed.
    int id;
    // Each failed lookup exits this block at once, so later ids are not checked and the message
    // names only the earliest missing one.
    missingId: {
      id = R.id.img_select;
      ImageView selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout agreeLayout = rootView.findViewById(id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.ll_kefu;
      LinearLayout kefuLayout = rootView.findViewById(id);
      if (kefuLayout == null) {
        break missingId;
      }

      id = R.id.ll_login;
      // findViewById is generic, so the NoDoubleClickLinearLayout type is checked only at this
      // assignment: a plain LinearLayout under ll_login throws ClassCastException instead of
      // taking the missing-view path.
      NoDoubleClickLinearLayout loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      TextView kefuText = rootView.findViewById(id);
      if (kefuText == null) {
        break missingId;
      }

      id = R.id.tv_privacy_agreement;
      TextView privacyAgreementText = rootView.findViewById(id);
      if (privacyAgreementText == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView userAgreementText = rootView.findViewById(id);
      if (userAgreementText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast needs the root to be a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, selectImage, agreeLayout, kefuLayout,
          loginLayout, selectLayout, logoImage, kefuText, privacyAgreementText, userAgreementText);
    }
    // Resolves the failing id to its resource name so the exception names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
