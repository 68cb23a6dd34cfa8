/*
 * Binds the views of the activity_csjapi_drama layout to typed fields. inflate produces the root
 * view and passes it to bind, which searches the ten required ids in a fixed order. bind builds
 * the instance only if each id is found; the first missing id is reported by name in a
 * NullPointerException. No sublayout bindings are involved, so every field holds a plain view.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;

public final class ActivityCsjapiDramaBinding implements ViewBinding {

    /**
     * Looked up under R.id.fl__more_history, with a double underscore that the field name does not
     * reflect.
     */
    @NonNull
    public final FrameLayout flMoreHistory;

    @NonNull
    public final RoundedImageView ivHead;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final LinearLayout llCount;

    /**
     * Exposed only via getRoot, which returns it typed as FrameLayout rather than as a plain View.
     */
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final RecyclerView rvData;

    @NonNull
    public final RecyclerView rvHistory;

    /**
     * Looked up under R.id.srl rather than under an id matching the field name.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final NoDoubleClickTextView tvWithdraw;

    @NonNull
    public final TitleView vTitle;

    private ActivityCsjapiDramaBinding(@NonNull FrameLayout rootLayout,
            @NonNull FrameLayout flMoreHistory, @NonNull RoundedImageView ivHead,
            @NonNull ImageView ivTop, @NonNull LinearLayout llCount, @NonNull RecyclerView rvData,
            @NonNull RecyclerView rvHistory, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView tvMoney, @NonNull NoDoubleClickTextView tvWithdraw,
            @NonNull TitleView vTitle) {
        this.rootLayout = rootLayout;
        this.flMoreHistory = flMoreHistory;
        this.ivHead = ivHead;
        this.ivTop = ivTop;
        this.llCount = llCount;
        this.rvData = rvData;
        this.rvHistory = rvHistory;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvMoney = tvMoney;
        this.tvWithdraw = tvWithdraw;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityCsjapiDramaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCsjapiDramaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can generate layout parameters for it, and
        // attaching is done separately below. attachToParent true with a null parent fails at
        // addView with a NullPointerException.
        View root = inflater.inflate(R.layout.activity_csjapi_drama, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCsjapiDramaBinding bind(@NonNull View rootView) {
        int id;
        // Each check records its id before the lookup, so a break leaves id naming the missing
        // view. For example, with iv_head absent the search stops there, and rv_data and the later
        // ids are not tried.
        missingId: {
            id = R.id.fl__more_history;
            FrameLayout flMoreHistory = rootView.findViewById(id);
            if (flMoreHistory == null) {
                break missingId;
            }

            id = R.id.iv_head;
            RoundedImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = rootView.findViewById(id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.ll_count;
            LinearLayout llCount = rootView.findViewById(id);
            if (llCount == null) {
                break missingId;
            }

            id = R.id.rv_data;
            RecyclerView rvData = rootView.findViewById(id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.rv_history;
            RecyclerView rvHistory = rootView.findViewById(id);
            if (rvHistory == null) {
                break missingId;
            }

            id = R.id.srl;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_withdraw;
            NoDoubleClickTextView tvWithdraw = rootView.findViewById(id);
            if (tvWithdraw == null) {
                break missingId;
            }

            id = R.id.v_title;
            TitleView vTitle = rootView.findViewById(id);
            if (vTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null; the cast requires the layout
            // root to be a FrameLayout.
            return new ActivityCsjapiDramaBinding((FrameLayout) rootView, flMoreHistory, ivHead,
                    ivTop, llCount, rvData, rvHistory, swipeRefreshLayout, tvMoney, tvWithdraw,
                    vTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
