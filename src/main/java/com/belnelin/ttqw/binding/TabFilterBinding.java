/*
 * Binds a filter tab bar: four RelativeLayout tabs, each paired with a TextView label and a plain
 * View, all under a root LinearLayout. Only bind exists here, so the caller must already hold the
 * inflated view tree. bind performs twelve lookups in a fixed order (tabs first, then labels, then
 * the plain views) and stops at the first missing id. Each group of four shares suffixes: re_all,
 * tv_all and view_all go to all, allText and allIndicator.
 */
package com.belnelin.ttqw.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class TabFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout all;

  @NonNull
  public final RelativeLayout high;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout update;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView highText;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView updateText;

  /**
   * Typed as plain View, so view_all may be any view class; bind does no narrowing cast for it.
   */
  @NonNull
  public final View allIndicator;

  @NonNull
  public final View highIndicator;

  @NonNull
  public final View mainIndicator;

  @NonNull
  public final View updateIndicator;

  /**
   * Arguments run in the same order as the fields and the lookups in bind, which keeps the twelve
   * children easy to match by position.
   */
  private TabFilterBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout all,
      @NonNull RelativeLayout high, @NonNull RelativeLayout main, @NonNull RelativeLayout update,
      @NonNull TextView allText, @NonNull TextView highText, @NonNull TextView mainText,
      @NonNull TextView updateText, @NonNull View allIndicator, @NonNull View highIndicator,
      @NonNull View mainIndicator, @NonNull View updateIndicator) {
    this.rootView = rootView;
    this.all = all;
    this.high = high;
    this.main = main;
    this.update = update;
    this.allText = allText;
    this.highText = highText;
    this.mainText = mainText;
    this.updateText = updateText;
    this.allIndicator = allIndicator;
    this.highIndicator = highIndicator;
    this.mainIndicator = mainIndicator;
    this.updateIndicator = updateIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFilterBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // A missing child in a later group shows up only after all earlier ones are found. For
      // example, a layout lacking tv_high and view_update reports tv_high, the sixth lookup, and
      // never reaches the twelfth.
      id = R.id.re_all;
      RelativeLayout all = rootView.findViewById(id);
      if (all == null) {
        break missingId;
      }

      id = R.id.re_high;
      RelativeLayout high = rootView.findViewById(id);
      if (high == null) {
        break missingId;
      }

      // The id is re_mian while the field is main. The same holds for tv_mian and view_mian, so a
      // search by id finds these fields under other names.
      id = R.id.re_mian;
      RelativeLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.re_update;
      RelativeLayout update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView allText = rootView.findViewById(id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView highText = rootView.findViewById(id);
      if (highText == null) {
        break missingId;
      }

      id = R.id.tv_mian;
      TextView mainText = rootView.findViewById(id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView updateText = rootView.findViewById(id);
      if (updateText == null) {
        break missingId;
      }

      id = R.id.view_all;
      View allIndicator = rootView.findViewById(id);
      if (allIndicator == null) {
        break missingId;
      }

      id = R.id.view_high;
      View highIndicator = rootView.findViewById(id);
      if (highIndicator == null) {
        break missingId;
      }

      id = R.id.view_mian;
      View mainIndicator = rootView.findViewById(id);
      if (mainIndicator == null) {
        break missingId;
      }

      id = R.id.view_update;
      View updateIndicator = rootView.findViewById(id);
      if (updateIndicator == null) {
        break missingId;
      }

      // The root cast comes last, after every child is found, so a missing child is reported even
      // when the root is also the wrong class.
      return new TabFilterBinding((LinearLayout) rootView, all, high, main, update, allText,
          highText, mainText, updateText, allIndicator, highIndicator, mainIndicator,
          updateIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
