/*
 * Gives typed access to the ten children of the item_home_today layout under a LinearLayout root.
 * These are four images, a position row, the CustomRecyclerView zhedieList, two DinTextView
 * counters and two plain texts. inflate builds the tree from that layout and passes it to bind.
 * bind looks up each child by id in a fixed order and stops at the first missing one. It then
 * casts the root and hands everything to the private constructor. The fields are final, so a
 * binding keeps the same views for its whole life.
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

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;
import com.belnelin.ttqw.widget.recyclerpager.CustomRecyclerView;

public final class ItemHomeTodayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final ImageView posImage;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final ImageView userLogoImage;

  /**
   * Bound to ll_pos. It is a LinearLayout in its own right, separate from the root.
   */
  @NonNull
  public final LinearLayout posLayout;

  /**
   * Bound to rv_zhedie. It must be declared as CustomRecyclerView in the layout, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final CustomRecyclerView zhedieList;

  /**
   * Bound to tv_leiji. Like todayText, it needs the DinTextView class in XML; a plain TextView
   * there would fail with ClassCastException in bind.
   */
  @NonNull
  public final DinTextView leijiText;

  @NonNull
  public final TextView posText;

  @NonNull
  public final TextView taskTitleText;

  @NonNull
  public final DinTextView todayText;

  /**
   * The same LinearLayout instance as rootLayout.
   */
  @NonNull
  public final LinearLayout rootContainer;

  private ItemHomeTodayBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView bottomImage,
      @NonNull ImageView posImage, @NonNull ImageView selectImage, @NonNull ImageView userLogoImage,
      @NonNull LinearLayout posLayout, @NonNull CustomRecyclerView zhedieList,
      @NonNull DinTextView leijiText, @NonNull TextView posText, @NonNull TextView taskTitleText,
      @NonNull DinTextView todayText, @NonNull LinearLayout rootContainer) {
    this.rootLayout = rootLayout;
    this.bottomImage = bottomImage;
    this.posImage = posImage;
    this.selectImage = selectImage;
    this.userLogoImage = userLogoImage;
    this.posLayout = posLayout;
    this.zhedieList = zhedieList;
    this.leijiText = leijiText;
    this.posText = posText;
    this.taskTitleText = taskTitleText;
    this.todayText = todayText;
    this.rootContainer = rootContainer;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemHomeTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is added to it by addView when
    // attachToParent is true, so bind always wraps the layout root.
    View root = inflater.inflate(R.layout.item_home_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTodayBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Children are checked in the order of the calls below, and that order decides which id is
      // reported when several are missing.
      id = R.id.img_bottom;
      ImageView bottomImage = rootView.findViewById(id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.img_pos;
      ImageView posImage = rootView.findViewById(id);
      if (posImage == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.img_user_logo;
      ImageView userLogoImage = rootView.findViewById(id);
      if (userLogoImage == null) {
        break missingId;
      }

      id = R.id.ll_pos;
      LinearLayout posLayout = rootView.findViewById(id);
      if (posLayout == null) {
        break missingId;
      }

      id = R.id.rv_zhedie;
      // findViewById infers CustomRecyclerView from this variable's type, so the cast, and any
      // failure from it, happens on this line.
      CustomRecyclerView zhedieList = rootView.findViewById(id);
      if (zhedieList == null) {
        break missingId;
      }

      id = R.id.tv_leiji;
      DinTextView leijiText = rootView.findViewById(id);
      if (leijiText == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView posText = rootView.findViewById(id);
      if (posText == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView taskTitleText = rootView.findViewById(id);
      if (taskTitleText == null) {
        break missingId;
      }

      id = R.id.tv_today;
      DinTextView todayText = rootView.findViewById(id);
      if (todayText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new ItemHomeTodayBinding((LinearLayout) rootView, bottomImage, posImage, selectImage,
          userLogoImage, posLayout, zhedieList, leijiText, posText, taskTitleText, todayText,
          rootContainer);
    }
    // For example, if img_bottom exists but img_pos does not, the block breaks with id equal to
    // R.id.img_pos. The message names img_pos, and the eight later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
