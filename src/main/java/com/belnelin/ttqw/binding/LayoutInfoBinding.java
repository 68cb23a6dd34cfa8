/*
 * Wraps an already inflated info section whose root is a LinearLayout, resolving eleven
 * descendants by id: eight TextViews and three LinearLayouts (copy, refresh and tipsShortLayout).
 * There is no inflate factory, so bind is the only entry point, and the caller must supply a view
 * tree that already contains every one of these ids. All references are final and are set once by
 * the private constructor.
 */
package com.belnelin.ttqw.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class LayoutInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountMsg;

  /**
   * Declared as LinearLayout, so the view with id copy must be a LinearLayout or a subclass.
   * findViewById's generic result is cast at the assignment in bind, and any other widget type
   * throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout copy;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final TextView importantTip;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final LinearLayout refresh;

  @NonNull
  public final TextView tipsFull;

  @NonNull
  public final TextView tipsShort;

  @NonNull
  public final LinearLayout tipsShortLayout;

  @NonNull
  public final TextView tipsToggle;

  @NonNull
  public final TextView userId;

  /**
   * Takes the eleven children in the same order in which bind looks them up; adjacent TextView
   * parameters would be silently swapped by a misordered call, so keep the order in step with the
   * fields.
   */
  private LayoutInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView accountMsg,
      @NonNull LinearLayout copy, @NonNull TextView deviceId, @NonNull TextView importantTip,
      @NonNull TextView infoTitle, @NonNull LinearLayout refresh, @NonNull TextView tipsFull,
      @NonNull TextView tipsShort, @NonNull LinearLayout tipsShortLayout,
      @NonNull TextView tipsToggle, @NonNull TextView userId) {
    this.rootView = rootView;
    this.accountMsg = accountMsg;
    this.copy = copy;
    this.deviceId = deviceId;
    this.importantTip = importantTip;
    this.infoTitle = infoTitle;
    this.refresh = refresh;
    this.tipsFull = tipsFull;
    this.tipsShort = tipsShort;
    this.tipsShortLayout = tipsShortLayout;
    this.tipsToggle = tipsToggle;
    this.userId = userId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Searches rootView's subtree, including rootView itself, in the order the fields are declared
   * and stops at the first lookup that returns null. For example, if refresh is absent, the five
   * earlier lookups succeed, id is left as R.id.refresh, and the exception names that resource. If
   * an id occurs twice, findViewById returns the first match in its depth-first search.
   */
  @NonNull
  public static LayoutInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_msg;
      TextView accountMsg = rootView.findViewById(id);
      if (accountMsg == null) {
        break missingId;
      }

      id = R.id.copy;
      LinearLayout copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.device_id;
      TextView deviceId = rootView.findViewById(id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.important_tip;
      TextView importantTip = rootView.findViewById(id);
      if (importantTip == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = rootView.findViewById(id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.refresh;
      LinearLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // findViewById also returns views whose visibility is GONE or INVISIBLE, so a tip view
      // hidden in the layout still passes this check; it must be absent from the tree for bind to
      // fail.
      id = R.id.tips_full;
      TextView tipsFull = rootView.findViewById(id);
      if (tipsFull == null) {
        break missingId;
      }

      id = R.id.tips_short;
      TextView tipsShort = rootView.findViewById(id);
      if (tipsShort == null) {
        break missingId;
      }

      id = R.id.tips_short_layout;
      LinearLayout tipsShortLayout = rootView.findViewById(id);
      if (tipsShortLayout == null) {
        break missingId;
      }

      id = R.id.tips_toggle;
      TextView tipsToggle = rootView.findViewById(id);
      if (tipsToggle == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = rootView.findViewById(id);
      if (userId == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast still requires the passed
      // view itself to be a LinearLayout.
      return new LayoutInfoBinding((LinearLayout) rootView, accountMsg, copy, deviceId,
          importantTip, infoTitle, refresh, tipsFull, tipsShort, tipsShortLayout, tipsToggle,
          userId);
    }
    // Converts the numeric id into its package:type/entry name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
