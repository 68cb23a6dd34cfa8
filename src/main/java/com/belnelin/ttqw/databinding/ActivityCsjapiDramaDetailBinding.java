/*
 * Binds the views of the activity_csjapi_drama_detail layout to typed fields, including the
 * CustomVideoView and the MoveLinearLayout from the app's circlecoin widgets. Callers use inflate,
 * which inflates without attaching and then attaches to the parent if asked, or they call bind on
 * an existing root. bind searches thirteen ids in turn and stops at the first one absent, throwing
 * a NullPointerException that names it. Otherwise it passes the found views, together with the
 * root cast to FrameLayout, to the private constructor.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickFrameLayout;
import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.circlecoin.CustomVideoView;
import com.belnelin.ttqw.widget.circlecoin.MoveLinearLayout;

public final class ActivityCsjapiDramaDetailBinding implements ViewBinding {

    /**
     * Taken from R.id.cvv, whose name does not match the field; the widget there must be a
     * CustomVideoView, or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final CustomVideoView videoView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final FrameLayout flRedBag;

    @NonNull
    public final FrameLayout flTop;

    @NonNull
    public final NoDoubleClickFrameLayout flWithdraw;

    @NonNull
    public final ImageView ivGif;

    @NonNull
    public final MoveLinearLayout llCircle;

    @NonNull
    public final NoDoubleClickLinearLayout llSelect;

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final TextView tvCircleNum;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TitleView vTitle;

    /**
     * Called only from bind. The four TextView parameters sit next to each other, so swapping
     * tvCircleNum, tvDes, tvMoney or tvTip in the call would compile and silently bind the wrong
     * views.
     */
    private ActivityCsjapiDramaDetailBinding(@NonNull FrameLayout rootLayout,
            @NonNull CustomVideoView videoView, @NonNull FrameLayout flContainer,
            @NonNull FrameLayout flRedBag, @NonNull FrameLayout flTop,
            @NonNull NoDoubleClickFrameLayout flWithdraw, @NonNull ImageView ivGif,
            @NonNull MoveLinearLayout llCircle, @NonNull NoDoubleClickLinearLayout llSelect,
            @NonNull TextView tvCircleNum, @NonNull TextView tvDes, @NonNull TextView tvMoney,
            @NonNull TextView tvTip, @NonNull TitleView vTitle) {
        this.rootLayout = rootLayout;
        this.videoView = videoView;
        this.flContainer = flContainer;
        this.flRedBag = flRedBag;
        this.flTop = flTop;
        this.flWithdraw = flWithdraw;
        this.ivGif = ivGif;
        this.llCircle = llCircle;
        this.llSelect = llSelect;
        this.tvCircleNum = tvCircleNum;
        this.tvDes = tvDes;
        this.tvMoney = tvMoney;
        this.tvTip = tvTip;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityCsjapiDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the caller must
        // place the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCsjapiDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and lets the parent only shape the layout
        // parameters; attaching happens below, and it needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_csjapi_drama_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCsjapiDramaDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, and the first null breaks out with id still set. For
        // example, if tv_money is missing, tv_tip and v_title are never searched and the message
        // names tv_money.
        missingId: {
            id = R.id.cvv;
            CustomVideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.fl_red_bag;
            FrameLayout flRedBag = rootView.findViewById(id);
            if (flRedBag == null) {
                break missingId;
            }

            id = R.id.fl_top;
            FrameLayout flTop = rootView.findViewById(id);
            if (flTop == null) {
                break missingId;
            }

            id = R.id.fl_withdraw;
            NoDoubleClickFrameLayout flWithdraw = rootView.findViewById(id);
            if (flWithdraw == null) {
                break missingId;
            }

            id = R.id.iv_gif;
            ImageView ivGif = rootView.findViewById(id);
            if (ivGif == null) {
                break missingId;
            }

            id = R.id.ll_circle;
            MoveLinearLayout llCircle = rootView.findViewById(id);
            if (llCircle == null) {
                break missingId;
            }

            id = R.id.ll_select;
            NoDoubleClickLinearLayout llSelect = rootView.findViewById(id);
            if (llSelect == null) {
                break missingId;
            }

            id = R.id.tv_circle_num;
            TextView tvCircleNum = rootView.findViewById(id);
            if (tvCircleNum == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.v_title;
            TitleView vTitle = rootView.findViewById(id);
            if (vTitle == null) {
                break missingId;
            }

            return new ActivityCsjapiDramaDetailBinding((FrameLayout) rootView, videoView,
                    flContainer, flRedBag, flTop, flWithdraw, ivGif, llCircle, llSelect, tvCircleNum,
                    tvDes, tvMoney, tvTip, vTitle);
        }
        // Runs only after a break, since the labeled block otherwise returns; it turns the
        // recorded int id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
