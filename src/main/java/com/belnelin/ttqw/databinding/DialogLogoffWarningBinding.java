/*
 * Binds the dialog_logoff_warning layout to typed fields: a banner container, a content area, a
 * header image, cancel and confirm text views, and a tip text. inflate creates the view tree and
 * hands its root to bind, which finds all six children by ID in a fixed order before building the
 * final-field holder. A missing child stops binding with an exception that names it, so callers
 * get either every field non-null or no object at all.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

/**
 * 注销提示弹窗
 */
public final class DialogLogoffWarningBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout csjBanner;

    @NonNull
    public final ConstraintLayout ctlContent;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTip;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private DialogLogoffWarningBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull FrameLayout csjBanner, @NonNull ConstraintLayout ctlContent,
                                       @NonNull ImageView ivHeader, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
                                       @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.csjBanner = csjBanner;
        this.ctlContent = ctlContent;
        this.ivHeader = ivHeader;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLogoffWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLogoffWarningBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below keeps the inflated ConstraintLayout as the
        // view that bind searches. With the single-argument inflate the parent is null and nothing
        // is attached.
        View root = inflater.inflate(R.layout.dialog_logoff_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLogoffWarningBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id before it runs, so the break path reports the first absent
        // view in this order. For example, with tv_cancel absent, the three earlier lookups
        // succeed, the message names tv_cancel, and tv_confirm and tv_tip are never searched.
        missingId: {
            id = R.id.csj_banner;
            FrameLayout csjBanner = rootView.findViewById(id);
            if (csjBanner == null) {
                break missingId;
            }

            id = R.id.ctl_content;
            ConstraintLayout ctlContent = rootView.findViewById(id);
            if (ctlContent == null) {
                break missingId;
            }

            id = R.id.iv_header;
            ImageView ivHeader = rootView.findViewById(id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The root must be a ConstraintLayout, or
            // the cast throws.
            return new DialogLogoffWarningBinding((ConstraintLayout) rootView, csjBanner, ctlContent,
                    ivHeader, tvCancel, tvConfirm, tvTip);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, which makes the
        // exception text readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
