/*
 * Wraps the view tree of the dialog_new_lottery_success layout and exposes six of its descendants
 * as typed, non-null fields. Callers either inflate the layout through one of the two inflate
 * overloads or hand an already inflated tree to bind. Both paths end in bind, which looks up each
 * view by id and throws a NullPointerException naming the first id it cannot find. The object
 * holds nothing but these references, so it is built once per inflated tree and then read through
 * its fields and getRoot.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;

/**
 * Lottery-success binding (dialog_new_lottery_success).
 */
public final class LotterySuccessBinding implements ViewBinding {

    /**
     * Root of the tree; bind casts the view it receives to LinearLayout, so a layout whose root is
     * another class fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DinTextView price;

    @NonNull
    public final NoDoubleClickImageView continueImage;

    @NonNull
    public final FrameLayout background;

    @NonNull
    public final SimpleDraweeView head;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView tip;

    /**
     * Private so that instances come only from bind, after every view has already been checked
     * non-null.
     */
    private LotterySuccessBinding(@NonNull LinearLayout rootView, @NonNull DinTextView price,
                                  @NonNull NoDoubleClickImageView continueImage, @NonNull FrameLayout background,
                                  @NonNull SimpleDraweeView head, @NonNull TextView nickname, @NonNull TextView tip) {
        this.rootView = rootView;
        this.price = price;
        this.continueImage = continueImage;
        this.background = background;
        this.head = head;
        this.nickname = nickname;
        this.tip = tip;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * ViewBinding contract; returns the same object as getRootLayout, only typed as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a container and stays detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static LotterySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LotterySuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the inflater never attaches the root itself; a
        // given parent only supplies layout params for the root, and attaching happens below only
        // when requested.
        View root = inflater.inflate(R.layout.dialog_new_lottery_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the six ids in a fixed order and stops at the first miss, so the message names only
     * that id; getResourceName turns the numeric id into its resource name for that message.
     */
    @NonNull
    public static LotterySuccessBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.dtv_price;
        DinTextView price = rootView.findViewById(id);
        if (price == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_continue;
        NoDoubleClickImageView continueView = rootView.findViewById(id);
        if (continueView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_bg;
        FrameLayout background = rootView.findViewById(id);
        if (background == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.sdv_head;
        SimpleDraweeView head = rootView.findViewById(id);
        if (head == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_nickname;
        TextView nickname = rootView.findViewById(id);
        if (nickname == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_tip;
        TextView tip = rootView.findViewById(id);
        if (tip == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Reached only when all six lookups succeeded.
        return new LotterySuccessBinding((LinearLayout) rootView, price, continueView,
                background, head, nickname, tip);
    }
}
