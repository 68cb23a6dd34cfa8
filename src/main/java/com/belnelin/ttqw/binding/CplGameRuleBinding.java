/*
 * Binds the cpl_game_rule layout, whose root is a RelativeLayout, to ten typed child fields.
 * inflate creates the layout and hands its root to bind. bind looks the children up in field order
 * and either returns the binding or throws, naming the first id it could not find.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.TitleView;

public final class CplGameRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * anchorBottom, anchorTop and animatedView are typed only as View, so a view of any class with
   * those ids satisfies the lookup.
   */
  @NonNull
  public final View anchorBottom;

  @NonNull
  public final View anchorTop;

  @NonNull
  public final View animatedView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvRuleChance;

  @NonNull
  public final TextView tvRuleDice;

  @NonNull
  public final TextView tvRuleIssue;

  @NonNull
  public final TextView tvRuleRank;

  @NonNull
  public final TextView tvRuleScope;

  private CplGameRuleBinding(@NonNull RelativeLayout rootView, @NonNull View anchorBottom,
      @NonNull View anchorTop, @NonNull View animatedView, @NonNull NestedScrollView scrollView,
      @NonNull TitleView titleView, @NonNull TextView tvRuleChance, @NonNull TextView tvRuleDice,
      @NonNull TextView tvRuleIssue, @NonNull TextView tvRuleRank, @NonNull TextView tvRuleScope) {
    this.rootView = rootView;
    this.anchorBottom = anchorBottom;
    this.anchorTop = anchorTop;
    this.animatedView = animatedView;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.tvRuleChance = tvRuleChance;
    this.tvRuleDice = tvRuleDice;
    this.tvRuleIssue = tvRuleIssue;
    this.tvRuleRank = tvRuleRank;
    this.tvRuleScope = tvRuleScope;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CplGameRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_width and layout_height attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CplGameRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root, which bind needs;
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.cpl_game_rule, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CplGameRuleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path with id still set
    // to the lookup that failed.
    missingId: {
      id = R.id.anchor_bottom;
      View anchorBottom = rootView.findViewById(id);
      if (anchorBottom == null) {
        break missingId;
      }

      id = R.id.anchor_top;
      View anchorTop = rootView.findViewById(id);
      if (anchorTop == null) {
        break missingId;
      }

      id = R.id.animated_view;
      View animatedView = rootView.findViewById(id);
      if (animatedView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // If scroll_view exists but is not a NestedScrollView, this assignment throws
      // ClassCastException instead of reaching the null check.
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Only the view's class and id are checked here; the title widget is not configured by the
      // binding.
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_rule_chance;
      TextView tvRuleChance = rootView.findViewById(id);
      if (tvRuleChance == null) {
        break missingId;
      }

      id = R.id.tv_rule_dice;
      TextView tvRuleDice = rootView.findViewById(id);
      if (tvRuleDice == null) {
        break missingId;
      }

      id = R.id.tv_rule_issue;
      TextView tvRuleIssue = rootView.findViewById(id);
      if (tvRuleIssue == null) {
        break missingId;
      }

      id = R.id.tv_rule_rank;
      TextView tvRuleRank = rootView.findViewById(id);
      if (tvRuleRank == null) {
        break missingId;
      }

      id = R.id.tv_rule_scope;
      // Lookup order decides the reported id: if both tv_rule_rank and tv_rule_scope are absent,
      // only tv_rule_rank is named.
      TextView tvRuleScope = rootView.findViewById(id);
      if (tvRuleScope == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed.
      return new CplGameRuleBinding((RelativeLayout) rootView, anchorBottom, anchorTop,
          animatedView, scrollView, titleView, tvRuleChance, tvRuleDice, tvRuleIssue, tvRuleRank,
          tvRuleScope);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the full resource name, such as one ending in
    // id/tv_rule_dice.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
