/*
 * Binds item_header2 to five TextViews under a LinearLayout root: dateText, desText, messageText,
 * moneyText and tvTotal. Either inflate overload creates the view tree and delegates to bind,
 * which looks the children up in that order and builds a holder whose fields are final, or throws
 * a NullPointerException with the name of the first ID it cannot find.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class ItemHeader2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView desText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private; only bind creates instances, after every lookup has succeeded, so no field is ever
   * null.
   */
  private ItemHeader2Binding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull TextView desText, @NonNull TextView messageText, @NonNull TextView moneyText,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.desText = desText;
    this.messageText = messageText;
    this.moneyText = moneyText;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is then added to parent, which must
    // not be null.
    View root = inflater.inflate(R.layout.item_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeader2Binding bind(@NonNull View rootView) {
    // Holds the ID under lookup; a break out of missingId leaves it naming the absent view.
    int id;
    missingId: {
      id = R.id.date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.des_text;
      TextView desText = rootView.findViewById(id);
      if (desText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.money_text;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ItemHeader2Binding((LinearLayout) rootView, dateText, desText, messageText,
          moneyText, tvTotal);
    }
    // Converts the failing ID into its resource name, e.g. one ending in id/money_text, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
