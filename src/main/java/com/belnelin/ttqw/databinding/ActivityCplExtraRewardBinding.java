/*
 * Binds the views of the activity_cpl_extra_reward layout to typed final fields, so callers reach
 * each one without repeating lookups. Either inflate overload inflates the layout and hands its
 * root to bind. bind resolves every required child by ID in a fixed order and builds the binding
 * only when all of them are found. The first absent ID stops the search and raises a
 * NullPointerException naming that resource. The root itself must be a ConstraintLayout, and
 * instances hold nothing beyond view references set once in the private constructor.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickConstrainLayout;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.ScrollNestScrollView;
import com.belnelin.ttqw.widget.recyclerpager.CustomRecyclerView;

/**
 * Every field is final and non-null by construction. The only route to an instance is bind, which
 * returns only after all 26 child lookups succeed and the root cast passes.
 */
public final class ActivityCplExtraRewardBinding implements ViewBinding {
    /**
     * Kept private and exposed through both getRoot and getRootLayout, which return this same
     * object.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final RoundedImageView taskLogo;
    @NonNull
    public final NoDoubleClickConstrainLayout tabOneLayout;
    @NonNull
    public final NoDoubleClickConstrainLayout tabThreeLayout;
    @NonNull
    public final NoDoubleClickConstrainLayout tabTwoLayout;
    @NonNull
    public final LinearLayout allNumLayout;
    @NonNull
    public final LinearLayout allRewardLayout;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CustomRecyclerView rewardList;
    @NonNull
    public final ScrollNestScrollView scrollView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView allNumText;
    @NonNull
    public final TextView allRewardText;
    @NonNull
    public final TextView gameIdText;
    /**
     * Typed as NoDoubleClickTextView rather than TextView, so bind requires the view under tv_open
     * to be that class or a subclass of it.
     */
    @NonNull
    public final NoDoubleClickTextView openButton;
    @NonNull
    public final TextView ruleTipsText;
    @NonNull
    public final TextView tabOneText;
    @NonNull
    public final TextView tabThreeText;
    @NonNull
    public final TextView tabTwoText;
    @NonNull
    public final TextView taskEndTimeText;
    @NonNull
    public final TextView taskTitleText;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final View sanjiaoView;
    @NonNull
    public final View spaceView;
    @NonNull
    public final View tabOneView;
    @NonNull
    public final View tabThreeView;
    @NonNull
    public final View tabTwoView;

    /**
     * Only bind calls this, so the references are stored without checks; the non-null guarantee
     * rests entirely on bind's lookups.
     */
    private ActivityCplExtraRewardBinding(@NonNull ConstraintLayout rootLayout,
                                          @NonNull RoundedImageView taskLogo,
                                          @NonNull NoDoubleClickConstrainLayout tabOneLayout,
                                          @NonNull NoDoubleClickConstrainLayout tabThreeLayout,
                                          @NonNull NoDoubleClickConstrainLayout tabTwoLayout,
                                          @NonNull LinearLayout allNumLayout, @NonNull LinearLayout allRewardLayout,
                                          @NonNull AppBarLayout appBarLayout, @NonNull CustomRecyclerView rewardList,
                                          @NonNull ScrollNestScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefresh,
                                          @NonNull TextView allNumText, @NonNull TextView allRewardText, @NonNull TextView gameIdText,
                                          @NonNull NoDoubleClickTextView openButton, @NonNull TextView ruleTipsText, @NonNull TextView tabOneText,
                                          @NonNull TextView tabThreeText, @NonNull TextView tabTwoText, @NonNull TextView taskEndTimeText,
                                          @NonNull TextView taskTitleText, @NonNull TitleView titleView, @NonNull View sanjiaoView,
                                          @NonNull View spaceView, @NonNull View tabOneView, @NonNull View tabThreeView,
                                          @NonNull View tabTwoView) {
        this.rootLayout = rootLayout;
        this.taskLogo = taskLogo;
        this.tabOneLayout = tabOneLayout;
        this.tabThreeLayout = tabThreeLayout;
        this.tabTwoLayout = tabTwoLayout;
        this.allNumLayout = allNumLayout;
        this.allRewardLayout = allRewardLayout;
        this.appBarLayout = appBarLayout;
        this.rewardList = rewardList;
        this.scrollView = scrollView;
        this.swipeRefresh = swipeRefresh;
        this.allNumText = allNumText;
        this.allRewardText = allRewardText;
        this.gameIdText = gameIdText;
        this.openButton = openButton;
        this.ruleTipsText = ruleTipsText;
        this.tabOneText = tabOneText;
        this.tabThreeText = tabThreeText;
        this.tabTwoText = tabTwoText;
        this.taskEndTimeText = taskEndTimeText;
        this.taskTitleText = taskTitleText;
        this.titleView = titleView;
        this.sanjiaoView = sanjiaoView;
        this.spaceView = spaceView;
        this.tabOneView = tabOneView;
        this.tabThreeView = tabThreeView;
        this.tabTwoView = tabTwoView;
    }

    /**
     * Delegates so that ViewBinding callers get a plain View, while callers of getRootLayout get
     * the ConstraintLayout type; both are the same instance.
     */
    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Passes a null parent and false, so the root's layout attributes have no parent to produce
     * LayoutParams from, and the view is left detached for the caller to place.
     */
    @NonNull
    public static ActivityCplExtraRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCplExtraRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams for the root. Attaching
        // is left to the explicit step below because inflating with attach set to true returns the
        // parent instead of the inflated root, which bind needs.
        View root = inflater.inflate(R.layout.activity_cpl_extra_reward, parent, false);
        // With attachToParent true, parent must be non-null; addView on a null parent throws a
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs whether or not the root was attached, so the result is the same in both
        // cases.
        return bind(root);
    }

    /**
     * Each findViewById searches rootView and all its descendants, so a required view may sit at
     * any depth, but it must carry exactly the expected ID.
     */
    @NonNull
    public static ActivityCplExtraRewardBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID whose
        // lookup failed, which the message below reports.
        int id;
        // Breaking from this block is the only way to reach the throw below, because the block
        // otherwise ends in a return.
        missingId:{
            // The lookup order decides which ID is reported. For example, if both tv_open and
            // tv_rule_tips are absent, tv_open is checked first, so id holds its ID at the break
            // and tv_rule_tips is never looked up.
            id = R.id.img_task_logo;
            // findViewById is generic, so a view of an incompatible class under this ID throws a
            // ClassCastException at this assignment instead of yielding null.
            RoundedImageView taskLogo = rootView.findViewById(id);
            if (taskLogo == null) {
                break missingId;
            }

            id = R.id.layout_tab_one;
            NoDoubleClickConstrainLayout tabOneLayout = rootView.findViewById(id);
            if (tabOneLayout == null) {
                break missingId;
            }

            id = R.id.layout_tab_three;
            NoDoubleClickConstrainLayout tabThreeLayout = rootView.findViewById(id);
            if (tabThreeLayout == null) {
                break missingId;
            }

            id = R.id.layout_tab_two;
            NoDoubleClickConstrainLayout tabTwoLayout = rootView.findViewById(id);
            if (tabTwoLayout == null) {
                break missingId;
            }

            id = R.id.ll_all_num;
            LinearLayout allNumLayout = rootView.findViewById(id);
            if (allNumLayout == null) {
                break missingId;
            }

            id = R.id.ll_all_reward;
            LinearLayout allRewardLayout = rootView.findViewById(id);
            if (allRewardLayout == null) {
                break missingId;
            }

            id = R.id.mAppbarLayout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.rv_reward;
            // CustomRecyclerView is required here, so a stock RecyclerView under rv_reward would
            // fail the typed assignment rather than the null check.
            CustomRecyclerView rewardList = rootView.findViewById(id);
            if (rewardList == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollNestScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            // The SwipeRefreshLayout is looked up by its own ID like any other child; its position
            // relative to the root is not checked here.
            id = R.id.swipe;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.tv_all_num;
            TextView allNumText = rootView.findViewById(id);
            if (allNumText == null) {
                break missingId;
            }

            id = R.id.tv_all_reward;
            TextView allRewardText = rootView.findViewById(id);
            if (allRewardText == null) {
                break missingId;
            }

            id = R.id.tv_game_id;
            TextView gameIdText = rootView.findViewById(id);
            if (gameIdText == null) {
                break missingId;
            }

            id = R.id.tv_open;
            NoDoubleClickTextView openButton = rootView.findViewById(id);
            if (openButton == null) {
                break missingId;
            }

            id = R.id.tv_rule_tips;
            TextView ruleTipsText = rootView.findViewById(id);
            if (ruleTipsText == null) {
                break missingId;
            }

            id = R.id.tv_tab_one;
            TextView tabOneText = rootView.findViewById(id);
            if (tabOneText == null) {
                break missingId;
            }

            id = R.id.tv_tab_three;
            TextView tabThreeText = rootView.findViewById(id);
            if (tabThreeText == null) {
                break missingId;
            }

            id = R.id.tv_tab_two;
            TextView tabTwoText = rootView.findViewById(id);
            if (tabTwoText == null) {
                break missingId;
            }

            id = R.id.tv_task_end_time;
            TextView taskEndTimeText = rootView.findViewById(id);
            if (taskEndTimeText == null) {
                break missingId;
            }

            id = R.id.tv_task_title;
            TextView taskTitleText = rootView.findViewById(id);
            if (taskTitleText == null) {
                break missingId;
            }

            // TitleView must be present under v_title with that exact type, just like the standard
            // widgets above.
            id = R.id.v_title;
            TitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // This lookup and the rest are typed as plain View, so any view class under these IDs
            // passes; only presence is checked.
            id = R.id.view_sanjiao;
            View sanjiaoView = rootView.findViewById(id);
            if (sanjiaoView == null) {
                break missingId;
            }

            id = R.id.view_space;
            View spaceView = rootView.findViewById(id);
            if (spaceView == null) {
                break missingId;
            }

            id = R.id.view_tab_one;
            View tabOneView = rootView.findViewById(id);
            if (tabOneView == null) {
                break missingId;
            }

            id = R.id.view_tab_three;
            View tabThreeView = rootView.findViewById(id);
            if (tabThreeView == null) {
                break missingId;
            }

            id = R.id.view_tab_two;
            View tabTwoView = rootView.findViewById(id);
            if (tabTwoView == null) {
                break missingId;
            }

            // The root is never looked up by ID; rootView itself becomes the root field. If it is
            // not a ConstraintLayout, this cast throws a ClassCastException even when every child
            // was found.
            return new ActivityCplExtraRewardBinding((ConstraintLayout) rootView, taskLogo,
                    tabOneLayout, tabThreeLayout, tabTwoLayout, allNumLayout, allRewardLayout,
                    appBarLayout, rewardList, scrollView, swipeRefresh, allNumText, allRewardText,
                    gameIdText, openButton, ruleTipsText, tabOneText, tabThreeText, tabTwoText,
                    taskEndTimeText, taskTitleText, titleView, sanjiaoView, spaceView, tabOneView,
                    tabThreeView, tabTwoView);
        }
        // getResourceName returns the full "package:type/entry" form, so a missing open button
        // gives a message ending in "com.belnelin.ttqw:id/tv_open".
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull return contract, so callers never
        // receive a partial binding with some fields unset.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
