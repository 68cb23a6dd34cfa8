/*
 * Builds the binding for the FrameLayout-rooted dialog_agree layout, with a close image, a text
 * view and five NoDoubleClickTextView controls. The inflate overloads do the inflation and bind
 * does all ID resolution, filling the final fields only after all seven lookups succeed.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.belnelin.ttqw.R;

public final class DialogAgreeBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final NoDoubleClickTextView tvClose;

  @NonNull
  public final NoDoubleClickTextView tvGo;

  @NonNull
  public final NoDoubleClickTextView tvHe;

  @NonNull
  public final NoDoubleClickTextView tvPrivacy;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final NoDoubleClickTextView tvUser;

  private DialogAgreeBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgClose,
      @NonNull NoDoubleClickTextView tvClose, @NonNull NoDoubleClickTextView tvGo,
      @NonNull NoDoubleClickTextView tvHe, @NonNull NoDoubleClickTextView tvPrivacy,
      @NonNull TextView tvRead, @NonNull NoDoubleClickTextView tvUser) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvClose = tvClose;
    this.tvGo = tvGo;
    this.tvHe = tvHe;
    this.tvPrivacy = tvPrivacy;
    this.tvRead = tvRead;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root; the optional addView
    // then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreeBinding bind(@NonNull View rootView) {

    // Holds the current lookup's ID so the code after the block can report which view was absent.
    int i;

    missingId:
    {
      i = R.id.img_close;
      ImageView imgClose = rootView.findViewById(i);
      if (imgClose == null) {
        break missingId;
      }

      i = R.id.tv_close;
      NoDoubleClickTextView tvClose = rootView.findViewById(i);
      if (tvClose == null) {
        break missingId;
      }

      i = R.id.tv_go;
      NoDoubleClickTextView tvGo = rootView.findViewById(i);
      if (tvGo == null) {
        break missingId;
      }

      i = R.id.tv_he;
      NoDoubleClickTextView tvHe = rootView.findViewById(i);
      if (tvHe == null) {
        break missingId;
      }

      i = R.id.tv_privacy;
      NoDoubleClickTextView tvPrivacy = rootView.findViewById(i);
      if (tvPrivacy == null) {
        break missingId;
      }

      i = R.id.tv_read;
      TextView tvRead = rootView.findViewById(i);
      if (tvRead == null) {
        break missingId;
      }

      i = R.id.tv_user;
      NoDoubleClickTextView tvUser = rootView.findViewById(i);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only when all seven views exist; a root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new DialogAgreeBinding((FrameLayout) rootView, imgClose, tvClose, tvGo, tvHe, tvPrivacy,
          tvRead, tvUser);
    }

    // Example: with tv_privacy absent, i equals R.id.tv_privacy after the break, and tv_read and
    // tv_user are never looked up.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
