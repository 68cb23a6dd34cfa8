/*
 * Binds the activity_disciple_details layout: a LinearLayout root holding a back image, a
 * no-double-click back container, a TabView and a ViewPager. inflate builds the view tree and
 * passes it to bind, which resolves each ID in order and throws on the first that is absent.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.TabView;

public final class ActivityDiscipleDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final NoDoubleClickLinearLayout vBack;

  @NonNull
  public final TabView viewTabs;

  @NonNull
  public final ViewPager vpData;

  private ActivityDiscipleDetailsBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView imgBack,
      @NonNull NoDoubleClickLinearLayout vBack, @NonNull TabView viewTabs,
      @NonNull ViewPager vpData) {
    this.rootLayout = rootLayout;
    this.imgBack = imgBack;
    this.vBack = vBack;
    this.viewTabs = viewTabs;
    this.vpData = vpData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityDiscipleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscipleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with attachToRoot false lets root supply layout params only. The addView below
    // does the attaching, and needs a non-null root when attachToRoot is true.
    View rootView = inflater.inflate(R.layout.activity_disciple_details, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  @UiThread
  public static ActivityDiscipleDetailsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the current lookup, so when a break exits the labeled block it
    // names the missing view. For example, it holds R.id.view_tabs if the TabView is absent.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(R.id.img_back);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.v_back;
      NoDoubleClickLinearLayout vBack = rootView.findViewById(R.id.v_back);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.view_tabs;
      TabView viewTabs = rootView.findViewById(R.id.view_tabs);
      if (viewTabs == null) {
        break missingId;
      }

      id = R.id.vp_data;
      ViewPager vpData = rootView.findViewById(R.id.vp_data);
      if (vpData == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ActivityDiscipleDetailsBinding((LinearLayout) rootView, imgBack, vBack, viewTabs,
          vpData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
