/*
 * Binds the fragment_welfare layout, whose root must be a LinearLayout, to typed fields: an
 * ImageView, several RecyclerViews and LinearLayouts, a SwipeRefreshLayout, a TextView and a plain
 * View. inflate builds the tree without letting the inflater attach it, optionally adds it to the
 * parent, and calls bind. bind looks up each id in alphabetical order and throws with the name of
 * the first missing one. Otherwise it casts the root and calls the private constructor.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class FragmentWelfareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * firstConfigList has no matching first_config_layout field, unlike the second, third and fourth
   * lists, so only the list is bound for the first one.
   */
  @NonNull
  public final RecyclerView firstConfigList;

  @NonNull
  public final LinearLayout fourthConfigLayout;

  @NonNull
  public final RecyclerView fourthConfigList;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final LinearLayout gameSection;

  @NonNull
  public final LinearLayout secondConfigLayout;

  @NonNull
  public final RecyclerView secondConfigList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Typed as plain View, so any widget under task_center_view satisfies the lookup; code needing a
   * specific type must cast it itself.
   */
  @NonNull
  public final View taskCenterView;

  @NonNull
  public final LinearLayout thirdConfigLayout;

  @NonNull
  public final RecyclerView thirdConfigList;

  @NonNull
  public final TextView totalAmountText;

  /**
   * Besides the root there are five RecyclerView and four LinearLayout parameters, so argument
   * order in bind's call is the only thing pairing each one with the right field.
   */
  private FragmentWelfareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull RecyclerView firstConfigList,
      @NonNull LinearLayout fourthConfigLayout, @NonNull RecyclerView fourthConfigList,
      @NonNull RecyclerView gameList, @NonNull LinearLayout gameSection,
      @NonNull LinearLayout secondConfigLayout, @NonNull RecyclerView secondConfigList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull View taskCenterView,
      @NonNull LinearLayout thirdConfigLayout, @NonNull RecyclerView thirdConfigList,
      @NonNull TextView totalAmountText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.firstConfigList = firstConfigList;
    this.fourthConfigLayout = fourthConfigLayout;
    this.fourthConfigList = fourthConfigList;
    this.gameList = gameList;
    this.gameSection = gameSection;
    this.secondConfigLayout = secondConfigLayout;
    this.secondConfigList = secondConfigList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.taskCenterView = taskCenterView;
    this.thirdConfigLayout = thirdConfigLayout;
    this.thirdConfigList = thirdConfigList;
    this.totalAmountText = totalAmountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, its layout params type is used for the root even though
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_welfare, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelfareBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked alphabetically, so fourth_config_layout comes before second_config_list.
    // With both missing, the exception names fourth_config_layout.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.first_config_list;
      RecyclerView firstConfigList = rootView.findViewById(id);
      if (firstConfigList == null) {
        break missingId;
      }

      id = R.id.fourth_config_layout;
      LinearLayout fourthConfigLayout = rootView.findViewById(id);
      if (fourthConfigLayout == null) {
        break missingId;
      }

      id = R.id.fourth_config_list;
      RecyclerView fourthConfigList = rootView.findViewById(id);
      if (fourthConfigList == null) {
        break missingId;
      }

      id = R.id.game_list;
      RecyclerView gameList = rootView.findViewById(id);
      if (gameList == null) {
        break missingId;
      }

      id = R.id.game_section;
      LinearLayout gameSection = rootView.findViewById(id);
      if (gameSection == null) {
        break missingId;
      }

      id = R.id.second_config_layout;
      LinearLayout secondConfigLayout = rootView.findViewById(id);
      if (secondConfigLayout == null) {
        break missingId;
      }

      id = R.id.second_config_list;
      RecyclerView secondConfigList = rootView.findViewById(id);
      if (secondConfigList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Because this lookup is typed View, it can fail only on absence, never on a type mismatch.
      id = R.id.task_center_view;
      View taskCenterView = rootView.findViewById(id);
      if (taskCenterView == null) {
        break missingId;
      }

      id = R.id.third_config_layout;
      LinearLayout thirdConfigLayout = rootView.findViewById(id);
      if (thirdConfigLayout == null) {
        break missingId;
      }

      id = R.id.third_config_list;
      RecyclerView thirdConfigList = rootView.findViewById(id);
      if (thirdConfigList == null) {
        break missingId;
      }

      id = R.id.total_amount_text;
      TextView totalAmountText = rootView.findViewById(id);
      if (totalAmountText == null) {
        break missingId;
      }

      // Runs only after all thirteen child lookups succeed; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new FragmentWelfareBinding((LinearLayout) rootView, backgroundImage, firstConfigList,
          fourthConfigLayout, fourthConfigList, gameList, gameSection, secondConfigLayout,
          secondConfigList, swipeRefreshLayout, taskCenterView, thirdConfigLayout, thirdConfigList,
          totalAmountText);
    }
    // The first missing id is turned back into its resource name for the message, e.g.
    // "<package>:id/game_list" if that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
