/*
 * Binds the fragment_new_lottery layout, whose root is a RelativeLayout rather than a
 * LinearLayout. It exposes 29 child views, among them frame and linear layouts, image views, a
 * NewLotteryView, a NestedScrollView inside the tree, a SwipeRefreshLayout, a SimpleDraweeView,
 * eight TextViews, a TitleView and a ViewFlipper. Both inflate overloads end in bind, which
 * searches the ids one by one in alphabetical order of their names. The first missing id aborts
 * the search with a NullPointerException; when all resolve, every view is passed positionally to
 * the private constructor.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.newlottery.customview.NewLotteryView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickFrameLayout;
import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;

public final class FragmentNewLotteryBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, and bind casts the given view to it, so a root of another type
     * fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NoDoubleClickFrameLayout flGame;

    @NonNull
    public final NoDoubleClickFrameLayout flVideo;

    @NonNull
    public final ImageView ivBottomPic;

    @NonNull
    public final ImageView ivGet;

    @NonNull
    public final ImageView ivGetBg;

    @NonNull
    public final NoDoubleClickLinearLayout llGet;

    @NonNull
    public final LinearLayout llLightBottom;

    @NonNull
    public final LinearLayout llLightLeft;

    @NonNull
    public final LinearLayout llLightRight;

    @NonNull
    public final LinearLayout llLightTop;

    @NonNull
    public final LinearLayout llRedBag;

    @NonNull
    public final LinearLayout llTask;

    @NonNull
    public final LinearLayout llTimes;

    /**
     * Cast in bind to NewLotteryView, so whatever view carries the nlv id must be of that type.
     */
    @NonNull
    public final NewLotteryView nlv;

    @NonNull
    public final NestedScrollView nsvNewLottery;

    @NonNull
    public final RelativeLayout rlInner;

    @NonNull
    public final RelativeLayout rlNewLottery;

    /**
     * The view found under sdv_top_pic must be a SimpleDraweeView or the cast in bind fails.
     */
    @NonNull
    public final SimpleDraweeView sdvTopPic;

    /**
     * Found under srl_new_lottery and cast to the androidx SwipeRefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout srlNewLottery;

    @NonNull
    public final TextView tvGame;

    @NonNull
    public final TextView tvGameState;

    @NonNull
    public final TextView tvGetTip;

    @NonNull
    public final TextView tvLastTimes;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvTimes;

    @NonNull
    public final TextView tvVideo;

    @NonNull
    public final TextView tvVideoState;

    @NonNull
    public final TitleView vTitle;

    @NonNull
    public final ViewFlipper vfRoll;

    /**
     * All 30 parameters are matched by position; eight TextView and seven LinearLayout slots share
     * types, so swapping two of them in the call from bind would compile yet wire fields to the
     * wrong views.
     */
    private FragmentNewLotteryBinding(@NonNull RelativeLayout rootView,
            @NonNull NoDoubleClickFrameLayout flGame,
            @NonNull NoDoubleClickFrameLayout flVideo, @NonNull ImageView ivBottomPic,
            @NonNull ImageView ivGet, @NonNull ImageView ivGetBg,
            @NonNull NoDoubleClickLinearLayout llGet, @NonNull LinearLayout llLightBottom,
            @NonNull LinearLayout llLightLeft, @NonNull LinearLayout llLightRight,
            @NonNull LinearLayout llLightTop, @NonNull LinearLayout llRedBag,
            @NonNull LinearLayout llTask, @NonNull LinearLayout llTimes, @NonNull NewLotteryView nlv,
            @NonNull NestedScrollView nsvNewLottery, @NonNull RelativeLayout rlInner,
            @NonNull RelativeLayout rlNewLottery, @NonNull SimpleDraweeView sdvTopPic,
            @NonNull SwipeRefreshLayout srlNewLottery, @NonNull TextView tvGame,
            @NonNull TextView tvGameState, @NonNull TextView tvGetTip, @NonNull TextView tvLastTimes,
            @NonNull TextView tvOne, @NonNull TextView tvTimes, @NonNull TextView tvVideo,
            @NonNull TextView tvVideoState, @NonNull TitleView vTitle,
            @NonNull ViewFlipper vfRoll) {
        this.rootView = rootView;
        this.flGame = flGame;
        this.flVideo = flVideo;
        this.ivBottomPic = ivBottomPic;
        this.ivGet = ivGet;
        this.ivGetBg = ivGetBg;
        this.llGet = llGet;
        this.llLightBottom = llLightBottom;
        this.llLightLeft = llLightLeft;
        this.llLightRight = llLightRight;
        this.llLightTop = llLightTop;
        this.llRedBag = llRedBag;
        this.llTask = llTask;
        this.llTimes = llTimes;
        this.nlv = nlv;
        this.nsvNewLottery = nsvNewLottery;
        this.rlInner = rlInner;
        this.rlNewLottery = rlNewLottery;
        this.sdvTopPic = sdvTopPic;
        this.srlNewLottery = srlNewLottery;
        this.tvGame = tvGame;
        this.tvGameState = tvGameState;
        this.tvGetTip = tvGetTip;
        this.tvLastTimes = tvLastTimes;
        this.tvOne = tvOne;
        this.tvTimes = tvTimes;
        this.tvVideo = tvVideo;
        this.tvVideoState = tvVideoState;
        this.vTitle = vTitle;
        this.vfRoll = vfRoll;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewLotteryBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are ignored and the view comes back
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewLotteryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in this call so inflate returns the RelativeLayout root itself;
        // with attachToParent true, parent must be non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_new_lottery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewLotteryBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Lookups run from fl_game to vf_roll in alphabetical order, and that order alone decides
        // which id is reported. Example: if ll_task and tv_one are both absent, every lookup
        // through ll_red_bag succeeds, ll_task fails, and the break leaves id at R.id.ll_task, so
        // the message names ll_task and tv_one is never searched.
        missingId: {
            id = R.id.fl_game;
            // The casts here and on later lines throw ClassCastException, not the missing-view
            // exception, when an id exists but holds a different view type.
            NoDoubleClickFrameLayout flGame = (NoDoubleClickFrameLayout) rootView.findViewById(id);
            if (flGame == null) {
                break missingId;
            }

            id = R.id.fl_video;
            NoDoubleClickFrameLayout flVideo = (NoDoubleClickFrameLayout) rootView.findViewById(id);
            if (flVideo == null) {
                break missingId;
            }

            id = R.id.iv_bottom_pic;
            ImageView ivBottomPic = (ImageView) rootView.findViewById(id);
            if (ivBottomPic == null) {
                break missingId;
            }

            id = R.id.iv_get;
            ImageView ivGet = (ImageView) rootView.findViewById(id);
            if (ivGet == null) {
                break missingId;
            }

            id = R.id.iv_get_bg;
            ImageView ivGetBg = (ImageView) rootView.findViewById(id);
            if (ivGetBg == null) {
                break missingId;
            }

            id = R.id.ll_get;
            NoDoubleClickLinearLayout llGet = (NoDoubleClickLinearLayout) rootView.findViewById(id);
            if (llGet == null) {
                break missingId;
            }

            id = R.id.ll_light_bottom;
            LinearLayout llLightBottom = (LinearLayout) rootView.findViewById(id);
            if (llLightBottom == null) {
                break missingId;
            }

            id = R.id.ll_light_left;
            LinearLayout llLightLeft = (LinearLayout) rootView.findViewById(id);
            if (llLightLeft == null) {
                break missingId;
            }

            id = R.id.ll_light_right;
            LinearLayout llLightRight = (LinearLayout) rootView.findViewById(id);
            if (llLightRight == null) {
                break missingId;
            }

            id = R.id.ll_light_top;
            LinearLayout llLightTop = (LinearLayout) rootView.findViewById(id);
            if (llLightTop == null) {
                break missingId;
            }

            id = R.id.ll_red_bag;
            LinearLayout llRedBag = (LinearLayout) rootView.findViewById(id);
            if (llRedBag == null) {
                break missingId;
            }

            id = R.id.ll_task;
            LinearLayout llTask = (LinearLayout) rootView.findViewById(id);
            if (llTask == null) {
                break missingId;
            }

            id = R.id.ll_times;
            LinearLayout llTimes = (LinearLayout) rootView.findViewById(id);
            if (llTimes == null) {
                break missingId;
            }

            // Reaching this point means all 13 lookups from fl_game through ll_times succeeded.
            id = R.id.nlv;
            NewLotteryView nlv = (NewLotteryView) rootView.findViewById(id);
            if (nlv == null) {
                break missingId;
            }

            id = R.id.nsv_new_lottery;
            NestedScrollView nsvNewLottery = (NestedScrollView) rootView.findViewById(id);
            if (nsvNewLottery == null) {
                break missingId;
            }

            id = R.id.rl_inner;
            RelativeLayout rlInner = (RelativeLayout) rootView.findViewById(id);
            if (rlInner == null) {
                break missingId;
            }

            id = R.id.rl_new_lottery;
            RelativeLayout rlNewLottery = (RelativeLayout) rootView.findViewById(id);
            if (rlNewLottery == null) {
                break missingId;
            }

            id = R.id.sdv_top_pic;
            SimpleDraweeView sdvTopPic = (SimpleDraweeView) rootView.findViewById(id);
            if (sdvTopPic == null) {
                break missingId;
            }

            // The SwipeRefreshLayout and the NestedScrollView are both looked up from the root, so
            // each only needs to exist somewhere beneath it.
            id = R.id.srl_new_lottery;
            SwipeRefreshLayout srlNewLottery = (SwipeRefreshLayout) rootView.findViewById(id);
            if (srlNewLottery == null) {
                break missingId;
            }

            id = R.id.tv_game;
            TextView tvGame = (TextView) rootView.findViewById(id);
            if (tvGame == null) {
                break missingId;
            }

            id = R.id.tv_game_state;
            TextView tvGameState = (TextView) rootView.findViewById(id);
            if (tvGameState == null) {
                break missingId;
            }

            id = R.id.tv_get_tip;
            TextView tvGetTip = (TextView) rootView.findViewById(id);
            if (tvGetTip == null) {
                break missingId;
            }

            id = R.id.tv_last_times;
            TextView tvLastTimes = (TextView) rootView.findViewById(id);
            if (tvLastTimes == null) {
                break missingId;
            }

            id = R.id.tv_one;
            TextView tvOne = (TextView) rootView.findViewById(id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tv_times;
            TextView tvTimes = (TextView) rootView.findViewById(id);
            if (tvTimes == null) {
                break missingId;
            }

            id = R.id.tv_video;
            TextView tvVideo = (TextView) rootView.findViewById(id);
            if (tvVideo == null) {
                break missingId;
            }

            id = R.id.tv_video_state;
            TextView tvVideoState = (TextView) rootView.findViewById(id);
            if (tvVideoState == null) {
                break missingId;
            }

            // Second-to-last lookup; a failure here means the 27 ids before it all resolved.
            id = R.id.v_title;
            TitleView vTitle = (TitleView) rootView.findViewById(id);
            if (vTitle == null) {
                break missingId;
            }

            // vf_roll is the final check, so passing it means all 29 ids were found.
            id = R.id.vf_roll;
            ViewFlipper vfRoll = (ViewFlipper) rootView.findViewById(id);
            if (vfRoll == null) {
                break missingId;
            }

            // The root cast is repeated here for the constructor's first parameter; the remaining
            // arguments follow the constructor's parameter order exactly.
            return new FragmentNewLotteryBinding((RelativeLayout) rootView, flGame, flVideo,
                    ivBottomPic, ivGet, ivGetBg, llGet, llLightBottom, llLightLeft, llLightRight,
                    llLightTop, llRedBag, llTask, llTimes, nlv, nsvNewLottery, rlInner,
                    rlNewLottery, sdvTopPic, srlNewLottery, tvGame, tvGameState, tvGetTip,
                    tvLastTimes, tvOne, tvTimes, tvVideo, tvVideoState, vTitle, vfRoll);
        }
        // Reached only through a break; id holds the first failing id, and getResourceName turns
        // it into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
