/*
 * Binds the dialog_everyday_hongbao_tisheng_success layout, whose root is a RelativeLayout, to
 * eight typed child fields, one of them a DinTextView. The inflate overloads build the view tree
 * and hand it to bind, which looks up each child by id in declaration order. The first lookup that
 * returns null sends control past the labeled block, where a NullPointerException names that id.
 * Only a complete set of views reaches the private constructor, so every field of a returned
 * binding is non-null.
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
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

public final class DialogEverydayHongbaoTishengSuccessBinding implements ViewBinding {
    /**
     * getRoot returns this same RelativeLayout that was passed to bind.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final FrameLayout csjBanner;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvGo;

    /**
     * Typed as DinTextView rather than TextView, so callers can use that class's own members
     * without casting.
     */
    @NonNull
    public final DinTextView tvPrize;

    @NonNull
    public final TextView tvTodayStatus;

    @NonNull
    public final TextView tvYuanPrize;

    @NonNull
    public final TextView tvZongPrize;

    private DialogEverydayHongbaoTishengSuccessBinding(@NonNull RelativeLayout rootLayout,
                                                       @NonNull FrameLayout csjBanner, @NonNull ImageView imgClose, @NonNull LinearLayout llContent,
                                                       @NonNull TextView tvGo, @NonNull DinTextView tvPrize, @NonNull TextView tvTodayStatus,
                                                       @NonNull TextView tvYuanPrize, @NonNull TextView tvZongPrize) {
        this.rootLayout = rootLayout;
        this.csjBanner = csjBanner;
        this.imgClose = imgClose;
        this.llContent = llContent;
        this.tvGo = tvGo;
        this.tvPrize = tvPrize;
        this.tvTodayStatus = tvTodayStatus;
        this.tvYuanPrize = tvYuanPrize;
        this.tvZongPrize = tvZongPrize;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogEverydayHongbaoTishengSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and false: the view is
        // neither attached nor given parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEverydayHongbaoTishengSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. When attachToParent is true, the explicit
        // addView attaches the root, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_everyday_hongbao_tisheng_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEverydayHongbaoTishengSuccessBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Eight checks run in sequence and each one overwrites id before its lookup. For example,
        // if tv_today_status is absent, the first five lookups succeed, id becomes
        // R.id.tv_today_status, and the exception names that id. Views further down the list are
        // never looked up.
        missingId: {
            id = R.id.csj_banner;
            FrameLayout csjBanner = rootView.findViewById(id);
            if (csjBanner == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_go;
            TextView tvGo = rootView.findViewById(id);
            if (tvGo == null) {
                break missingId;
            }

            id = R.id.tv_prize;
            // findViewById is generic, so the cast to DinTextView happens at this assignment. A
            // view with this id but a different class throws ClassCastException here rather than
            // taking the null branch.
            DinTextView tvPrize = rootView.findViewById(id);
            if (tvPrize == null) {
                break missingId;
            }

            id = R.id.tv_today_status;
            TextView tvTodayStatus = rootView.findViewById(id);
            if (tvTodayStatus == null) {
                break missingId;
            }

            id = R.id.tv_yuan_prize;
            TextView tvYuanPrize = rootView.findViewById(id);
            if (tvYuanPrize == null) {
                break missingId;
            }

            id = R.id.tv_zong_prize;
            TextView tvZongPrize = rootView.findViewById(id);
            if (tvZongPrize == null) {
                break missingId;
            }

            // The nine arguments must stay in the constructor's parameter order. Most of them are
            // TextView, so swapping two would still compile but would bind the wrong views.
            return new DialogEverydayHongbaoTishengSuccessBinding((RelativeLayout) rootView, csjBanner,
                    imgClose, llContent, tvGo, tvPrize, tvTodayStatus, tvYuanPrize, tvZongPrize);
        }
        // Resolves the int id to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
