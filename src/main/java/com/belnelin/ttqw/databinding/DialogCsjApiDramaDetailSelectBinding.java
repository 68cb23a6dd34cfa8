/*
 * Wraps dialog_csj_api_drama_detail_select, whose LinearLayout root must hold two RecyclerViews
 * (ids rv_data and rv_set) and two TextViews (ids tv_title and tv_total). inflate creates the
 * tree, and bind finds the four children, checks each for null and keeps them in final fields
 * alongside the root. Callers then configure both lists and both labels through this one object,
 * and getRoot returns the view to place in a dialog.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

/** The view binding class used with dialog_csj_api_drama_detail_select.xml layout file. */
public final class DialogCsjApiDramaDetailSelectBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView dataList;

  public final RecyclerView setList;

  public final TextView titleText;

  public final TextView totalText;

  private DialogCsjApiDramaDetailSelectBinding(LinearLayout rootView, RecyclerView dataList,
      RecyclerView setList, TextView titleText, TextView totalText) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.setList = setList;
    this.titleText = titleText;
    this.totalText = totalText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCsjApiDramaDetailSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes go unused until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCsjApiDramaDetailSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_csj_api_drama_detail_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCsjApiDramaDetailSelectBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and all its descendants, so the children may sit at any
    // depth. The labeled block gives one shared error path: each null check breaks out with id
    // still naming the view that was not found, for example R.id.rv_set if only the second list is
    // absent.
    missingId: {
      id = R.id.rv_data;
      RecyclerView dataList = (RecyclerView) rootView.findViewById(id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.rv_set;
      RecyclerView setList = (RecyclerView) rootView.findViewById(id);
      if (setList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView totalText = (TextView) rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      // The private constructor is reached only from here, after all four null checks, so no
      // public field of an instance is ever null.
      return new DialogCsjApiDramaDetailSelectBinding((LinearLayout) rootView, dataList, setList,
          titleText, totalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
