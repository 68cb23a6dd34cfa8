/*
 * Binds the dialog_shanhu_baoguang layout, exposing eleven views under a LinearLayout root. Both
 * inflate overloads end in bind, which resolves each id and throws a NullPointerException naming
 * the first missing one. A returned instance has every field non-null. Its ids are the nine used
 * by ShanhuAdShowBinding plus ll_ad_top and tv_down, and tv_status is typed as
 * NoDoubleClickTextView here. Callers switching between the two layouts must therefore keep each
 * id's view class in line with the field that reads it.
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
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tz.sdk.core.ui.ADContainer;
import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;

/**
 * Shanhu exposure dialog binding (dialog_shanhu_baoguang).
 */
public final class ShanhuBaoguangBinding implements ViewBinding {

    /**
     * Root as cast by bind; any other root class fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * From the com.tz.sdk.core.ui package; held only as a found view.
     */
    @NonNull
    public final ADContainer adContainer;

    @NonNull
    public final SimpleDraweeView adLogo;

    @NonNull
    public final ImageView closeButton;

    /**
     * Present only in this binding, not in ShanhuAdShowBinding.
     */
    @NonNull
    public final LinearLayout adTop;

    @NonNull
    public final LinearLayout left;

    @NonNull
    public final TextView adDesc;

    @NonNull
    public final TextView adTitle;

    @NonNull
    public final TextView desc;

    /**
     * NoDoubleClickTextView under tv_down; another class under that id fails on assignment.
     */
    @NonNull
    public final NoDoubleClickTextView downButton;

    @NonNull
    public final TextView prize;

    /**
     * Typed NoDoubleClickTextView, unlike the plain TextView under the same id in
     * ShanhuAdShowBinding.
     */
    @NonNull
    public final NoDoubleClickTextView status;

    /**
     * Twelve parameters in the same order as the fields; bind is the only caller and has
     * null-checked each.
     */
    private ShanhuBaoguangBinding(@NonNull LinearLayout rootView,
                                  @NonNull ADContainer adContainer,
                                  @NonNull SimpleDraweeView adLogo,
                                  @NonNull ImageView closeButton,
                                  @NonNull LinearLayout adTop,
                                  @NonNull LinearLayout left,
                                  @NonNull TextView adDesc,
                                  @NonNull TextView adTitle,
                                  @NonNull TextView desc,
                                  @NonNull NoDoubleClickTextView downButton,
                                  @NonNull TextView prize,
                                  @NonNull NoDoubleClickTextView status) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.adLogo = adLogo;
        this.closeButton = closeButton;
        this.adTop = adTop;
        this.left = left;
        this.adDesc = adDesc;
        this.adTitle = adTitle;
        this.desc = desc;
        this.downButton = downButton;
        this.prize = prize;
        this.status = status;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root gets no container layout params and is not attached.
     */
    @NonNull
    public static ShanhuBaoguangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShanhuBaoguangBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent supplies only layout params, and addView below
        // runs only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_shanhu_baoguang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Eleven lookups in field order; the first one that returns null ends the method with an
     * exception naming that id via getResourceName.
     */
    @NonNull
    public static ShanhuBaoguangBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.ad_container;
        ADContainer adContainer = rootView.findViewById(id);
        if (adContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.img_ad_logo;
        SimpleDraweeView adLogo = rootView.findViewById(id);
        if (adLogo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.img_close;
        ImageView closeButton = rootView.findViewById(id);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // ll_ad_top is checked like the others, so this layout must contain it even though
        // ShanhuAdShowBinding's does not need it.
        id = R.id.ll_ad_top;
        LinearLayout adTop = rootView.findViewById(id);
        if (adTop == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_left;
        LinearLayout left = rootView.findViewById(id);
        if (left == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_ad_des;
        TextView adDesc = rootView.findViewById(id);
        if (adDesc == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_ad_title;
        TextView adTitle = rootView.findViewById(id);
        if (adTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_des;
        TextView desc = rootView.findViewById(id);
        if (desc == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_down;
        NoDoubleClickTextView downButton = rootView.findViewById(id);
        if (downButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_prize;
        TextView prize = rootView.findViewById(id);
        if (prize == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The generic lookup is cast on assignment, so this id must hold a NoDoubleClickTextView
        // in this layout.
        id = R.id.tv_status;
        NoDoubleClickTextView status = rootView.findViewById(id);
        if (status == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Reached only when all eleven views were found; the cast needs a LinearLayout root.
        return new ShanhuBaoguangBinding((LinearLayout) rootView, adContainer, adLogo, closeButton,
                adTop, left, adDesc, adTitle, desc, downButton, prize, status);
    }
}
