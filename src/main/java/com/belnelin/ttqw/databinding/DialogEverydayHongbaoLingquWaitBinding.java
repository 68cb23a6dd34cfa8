/*
 * Wraps dialog_everyday_hongbao_lingqu_wait, whose RelativeLayout root must contain a FrameLayout
 * with id csj_banner, an ImageView with id img_close, a LinearLayout with id ll_content, a
 * TextView with id tv_go and a DinTextView with id tv_prize. inflate creates the tree and passes
 * its root to bind. bind finds the five views once, null-checks each and returns an instance
 * holding them in final fields. A missing view makes bind throw a NullPointerException naming the
 * first id not found.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

/** The view binding class used with dialog_everyday_hongbao_lingqu_wait.xml layout file. */
public final class DialogEverydayHongbaoLingquWaitBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout bannerContainer;

  /**
   * Found through id img_close and typed as a plain ImageView, so any ImageView subclass in the
   * XML fits this field.
   */
  public final ImageView closeImage;

  public final LinearLayout contentLayout;

  public final TextView goText;

  public final DinTextView prizeText;

  private DialogEverydayHongbaoLingquWaitBinding(RelativeLayout rootView,
      FrameLayout bannerContainer, ImageView closeImage, LinearLayout contentLayout,
      TextView goText, DinTextView prizeText) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.goText = goText;
    this.prizeText = prizeText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEverydayHongbaoLingquWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEverydayHongbaoLingquWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout parameters. The root is added to parent solely when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_everyday_hongbao_lingqu_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEverydayHongbaoLingquWaitBinding bind(@NonNull View rootView) {
    int id;
    // Each of the five null checks breaks to the same error path, with id naming the view just
    // searched. For example, a missing ll_content is reported even if tv_go is missing too.
    missingId: {
      id = R.id.csj_banner;
      FrameLayout bannerContainer = (FrameLayout) rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView closeImage = (ImageView) rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView goText = (TextView) rootView.findViewById(id);
      if (goText == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      DinTextView prizeText = (DinTextView) rootView.findViewById(id);
      if (prizeText == null) {
        break missingId;
      }

      // Only runs after all five lookups succeed. The RelativeLayout cast throws a
      // ClassCastException if the root has another type.
      return new DialogEverydayHongbaoLingquWaitBinding((RelativeLayout) rootView, bannerContainer,
          closeImage, contentLayout, goText, prizeText);
    }
    // getResourceName returns a name such as package:id/tv_go. It throws
    // Resources.NotFoundException instead if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
