/*
 * Binds the views of the activity_cpl_task_detail layout to typed final fields, so callers can
 * reach them without their own findViewById calls. Callers go through inflate, which inflates the
 * layout, optionally attaches it, and hands the root to bind; bind can also be called directly on
 * a view that is already inflated. bind looks up each required id in turn and wraps the four
 * included sublayouts in their own binding classes. Only after all of that does it call the
 * private constructor, so an instance exists only when every view was found. The first absent id
 * ends the lookup with a NullPointerException that names that id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jaltetix.comm_dealer.widget.MyDragView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.ScrollNestScrollView;

public final class ActivityCplTaskDetailBinding implements ViewBinding {

    /**
     * Found under R.id.ad_view and typed as MyDragView, so the layout must declare that widget
     * class there, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final MyDragView adView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final FrameLayout flBannerBottom;

    @NonNull
    public final ImageView imgAdConfig;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final NoDoubleClickImageView imgCplBang;

    @NonNull
    public final ImageView imgFoldReward;

    @NonNull
    public final NoDoubleClickImageView imgGonglue;

    /**
     * Holds the binding of an included sublayout rather than a View: bind wraps the view found
     * under R.id.include_task_bottom_layout with IncludeTaskBottomLayoutBinding.bind, and that
     * sublayout's children are reached through the returned object.
     */
    @NonNull
    public final IncludeTaskBottomLayoutBinding includeTaskBottomLayout;

    @NonNull
    public final IncludeTaskCplInfoBinding includeTaskCplInfo;

    @NonNull
    public final IncludeTaskCplTabBinding includeTaskCplTab;

    @NonNull
    public final IncludeTaskCplTopBinding includeTaskCplTop;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llCplBang;

    @NonNull
    public final LinearLayout llFoldRewardMoney;

    @NonNull
    public final LinearLayout llLayout;

    @NonNull
    public final LinearLayout llTop;

    /**
     * Private and exposed only through getRoot; it is the same object bind received, cast to
     * RelativeLayout, not a view looked up by id.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView rvCharge;

    @NonNull
    public final RecyclerView rvFuli;

    @NonNull
    public final RecyclerView rvPush;

    @NonNull
    public final RecyclerView rvReward;

    @NonNull
    public final ScrollNestScrollView scrollView;

    @NonNull
    public final SwipeRefreshLayout swipe;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvFoldRewardMoney;

    @NonNull
    public final TitleView vTitle;

    @NonNull
    public final View viewMeng;

    @NonNull
    public final View viewTabTop;

    /**
     * Only bind calls this, after every lookup has succeeded. The parameter order differs from the
     * field order (rootLayout comes first, appBarLayout after llTop), so the argument list in bind
     * must match it by position. Several parameters share a type, so a swap there would compile
     * silently.
     */
    private ActivityCplTaskDetailBinding(@NonNull RelativeLayout rootLayout, @NonNull MyDragView adView, @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout flBannerBottom, @NonNull ImageView imgAdConfig, @NonNull ImageView imgBg, @NonNull NoDoubleClickImageView imgCplBang, @NonNull ImageView imgFoldReward, @NonNull NoDoubleClickImageView imgGonglue, @NonNull IncludeTaskBottomLayoutBinding includeTaskBottomLayout, @NonNull IncludeTaskCplInfoBinding includeTaskCplInfo, @NonNull IncludeTaskCplTabBinding includeTaskCplTab, @NonNull IncludeTaskCplTopBinding includeTaskCplTop, @NonNull LinearLayout llBottom, @NonNull LinearLayout llCplBang, @NonNull LinearLayout llFoldRewardMoney, @NonNull LinearLayout llLayout, @NonNull LinearLayout llTop, @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView rvCharge, @NonNull RecyclerView rvFuli, @NonNull RecyclerView rvPush, @NonNull RecyclerView rvReward, @NonNull ScrollNestScrollView scrollView, @NonNull SwipeRefreshLayout swipe, @NonNull Toolbar toolbar, @NonNull TextView tvFoldRewardMoney, @NonNull TitleView vTitle, @NonNull View viewMeng, @NonNull View viewTabTop) {
        this.rootLayout = rootLayout;
        this.adView = adView;
        this.appBarLayout = appBarLayout;
        this.coordinator = coordinator;
        this.flBannerBottom = flBannerBottom;
        this.imgAdConfig = imgAdConfig;
        this.imgBg = imgBg;
        this.imgCplBang = imgCplBang;
        this.imgFoldReward = imgFoldReward;
        this.imgGonglue = imgGonglue;
        this.includeTaskBottomLayout = includeTaskBottomLayout;
        this.includeTaskCplInfo = includeTaskCplInfo;
        this.includeTaskCplTab = includeTaskCplTab;
        this.includeTaskCplTop = includeTaskCplTop;
        this.llBottom = llBottom;
        this.llCplBang = llCplBang;
        this.llFoldRewardMoney = llFoldRewardMoney;
        this.llLayout = llLayout;
        this.llTop = llTop;
        this.rvCharge = rvCharge;
        this.rvFuli = rvFuli;
        this.rvPush = rvPush;
        this.rvReward = rvReward;
        this.scrollView = scrollView;
        this.swipe = swipe;
        this.toolbar = toolbar;
        this.tvFoldRewardMoney = tvFoldRewardMoney;
        this.vTitle = vTitle;
        this.viewMeng = viewMeng;
        this.viewTabTop = viewTabTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityCplTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against any
        // container, and the caller must place the returned detached view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCplTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent but always false for attaching, so the inflater can build layout
        // parameters that match parent while attaching is left to the next step. If attachToParent
        // is true with a null parent, parent.addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_cpl_task_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCplTaskDetailBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; when a check breaks out of the labeled block, id
        // still names the absent view, which the code after the block reports.
        int id;
        // Every break leaves this block early and skips the constructor call. The block ends in a
        // return, so control reaches the lines after it only when some view was missing.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss. For example, with
            // ad_view present but coordinator absent, id is R.id.coordinator at the break, and the
            // later ids are never searched.
            id = R.id.ad_view;
            MyDragView adView = rootView.findViewById(id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.coordinator;
            CoordinatorLayout coordinator = rootView.findViewById(id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.fl_banner_bottom;
            FrameLayout flBannerBottom = rootView.findViewById(id);
            if (flBannerBottom == null) {
                break missingId;
            }

            id = R.id.img_ad_config;
            ImageView imgAdConfig = rootView.findViewById(id);
            if (imgAdConfig == null) {
                break missingId;
            }

            id = R.id.img_bg;
            ImageView imgBg = rootView.findViewById(id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.img_cpl_bang;
            NoDoubleClickImageView imgCplBang = rootView.findViewById(id);
            if (imgCplBang == null) {
                break missingId;
            }

            id = R.id.img_fold_reward;
            ImageView imgFoldReward = rootView.findViewById(id);
            if (imgFoldReward == null) {
                break missingId;
            }

            id = R.id.img_gonglue;
            NoDoubleClickImageView imgGonglue = rootView.findViewById(id);
            if (imgGonglue == null) {
                break missingId;
            }

            id = R.id.include_task_bottom_layout;
            View includeTaskBottomLayout = rootView.findViewById(id);
            if (includeTaskBottomLayout == null) {
                break missingId;
            }
            // Built only after the included root view is found; any checking of that sublayout's
            // own children happens inside IncludeTaskBottomLayoutBinding.bind, outside this
            // labeled block.
            IncludeTaskBottomLayoutBinding binding__includeTaskBottomLayout = IncludeTaskBottomLayoutBinding.bind(includeTaskBottomLayout);

            id = R.id.include_task_cpl_info;
            View includeTaskCplInfo = rootView.findViewById(id);
            if (includeTaskCplInfo == null) {
                break missingId;
            }
            IncludeTaskCplInfoBinding binding__includeTaskCplInfo = IncludeTaskCplInfoBinding.bind(includeTaskCplInfo);

            id = R.id.include_task_cpl_tab;
            View includeTaskCplTab = rootView.findViewById(id);
            if (includeTaskCplTab == null) {
                break missingId;
            }
            IncludeTaskCplTabBinding binding__includeTaskCplTab = IncludeTaskCplTabBinding.bind(includeTaskCplTab);

            id = R.id.include_task_cpl_top;
            View includeTaskCplTop = rootView.findViewById(id);
            if (includeTaskCplTop == null) {
                break missingId;
            }
            IncludeTaskCplTopBinding binding__includeTaskCplTop = IncludeTaskCplTopBinding.bind(includeTaskCplTop);

            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_cpl_bang;
            LinearLayout llCplBang = rootView.findViewById(id);
            if (llCplBang == null) {
                break missingId;
            }

            id = R.id.ll_fold_reward_money;
            LinearLayout llFoldRewardMoney = rootView.findViewById(id);
            if (llFoldRewardMoney == null) {
                break missingId;
            }

            id = R.id.ll_layout;
            LinearLayout llLayout = rootView.findViewById(id);
            if (llLayout == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = rootView.findViewById(id);
            if (llTop == null) {
                break missingId;
            }

            // The id is mAppbarLayout while the field is appBarLayout, so searching the layout for
            // an id matching the field name will not find it.
            id = R.id.mAppbarLayout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.rv_charge;
            RecyclerView rvCharge = rootView.findViewById(id);
            if (rvCharge == null) {
                break missingId;
            }

            id = R.id.rv_fuli;
            RecyclerView rvFuli = rootView.findViewById(id);
            if (rvFuli == null) {
                break missingId;
            }

            id = R.id.rv_push;
            RecyclerView rvPush = rootView.findViewById(id);
            if (rvPush == null) {
                break missingId;
            }

            id = R.id.rv_reward;
            RecyclerView rvReward = rootView.findViewById(id);
            if (rvReward == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollNestScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.swipe;
            SwipeRefreshLayout swipe = rootView.findViewById(id);
            if (swipe == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_fold_reward_money;
            TextView tvFoldRewardMoney = rootView.findViewById(id);
            if (tvFoldRewardMoney == null) {
                break missingId;
            }

            id = R.id.v_title;
            TitleView vTitle = rootView.findViewById(id);
            if (vTitle == null) {
                break missingId;
            }

            id = R.id.view_meng;
            View viewMeng = rootView.findViewById(id);
            if (viewMeng == null) {
                break missingId;
            }

            id = R.id.view_tab_top;
            View viewTabTop = rootView.findViewById(id);
            if (viewTabTop == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a RelativeLayout; a different root
            // type fails here with a ClassCastException, even though every child was found.
            return new ActivityCplTaskDetailBinding((RelativeLayout) rootView, adView, coordinator,
                    flBannerBottom, imgAdConfig, imgBg, imgCplBang, imgFoldReward, imgGonglue,
                    binding__includeTaskBottomLayout, binding__includeTaskCplInfo,
                    binding__includeTaskCplTab, binding__includeTaskCplTop, llBottom, llCplBang,
                    llFoldRewardMoney, llLayout, llTop, appBarLayout, rvCharge, rvFuli, rvPush,
                    rvReward, scrollView, swipe, toolbar, tvFoldRewardMoney, vTitle, viewMeng,
                    viewTabTop);
        }
        // getResourceName turns the int id into its package:type/entry name for the message. The
        // String reuses the label's name, which Java allows because labels and variables live in
        // separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
