/*
 * Binds the dialog_install_unknown_source layout, whose root is a LinearLayout, to six typed
 * children: a FrameLayout, an ImageView and four TextViews. The inflate overloads build the view
 * tree and hand it to bind. bind looks up each child in a fixed order and throws a
 * NullPointerException naming the first missing id. The private constructor is reached only when
 * all six lookups succeed, so a returned binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class DialogInstallUnknownSourceBinding implements ViewBinding {
    /**
     * The outer LinearLayout returned by getRoot, which is the same object given to bind.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout csjBanner;

    @NonNull
    public final ImageView imgLogo;

    /**
     * Found under the id textView, which, unlike the other ids here, is written in camelCase.
     */
    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvSetting;

    private DialogInstallUnknownSourceBinding(@NonNull LinearLayout rootLayout,
                                              @NonNull FrameLayout csjBanner, @NonNull ImageView imgLogo, @NonNull TextView textView,
                                              @NonNull TextView tvCancel, @NonNull TextView tvDes, @NonNull TextView tvSetting) {
        this.rootLayout = rootLayout;
        this.csjBanner = csjBanner;
        this.imgLogo = imgLogo;
        this.textView = textView;
        this.tvCancel = tvCancel;
        this.tvDes = tvDes;
        this.tvSetting = tvSetting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogInstallUnknownSourceBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching: the caller receives a
        // detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInstallUnknownSourceBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so parent only supplies LayoutParams. When attachToParent is
        // true, the addView below attaches the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_install_unknown_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInstallUnknownSourceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Every lookup writes id before searching, so after a break id names the failed one.
        // Example: if tv_cancel is absent, csj_banner, img_logo and textView pass, id becomes
        // R.id.tv_cancel, and tv_des and tv_setting are never looked up.
        missingId: {
            id = R.id.csj_banner;
            FrameLayout csjBanner = rootView.findViewById(id);
            if (csjBanner == null) {
                break missingId;
            }

            id = R.id.img_logo;
            ImageView imgLogo = rootView.findViewById(id);
            if (imgLogo == null) {
                break missingId;
            }

            // The id uses the exact casing R.id.textView. Renaming it in the layout means updating
            // this lookup.
            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_setting;
            TextView tvSetting = rootView.findViewById(id);
            if (tvSetting == null) {
                break missingId;
            }

            // textView, tvCancel, tvDes and tvSetting are all TextView, so their order must match
            // the constructor's parameters, because the compiler would not catch a swap.
            return new DialogInstallUnknownSourceBinding((LinearLayout) rootView, csjBanner, imgLogo,
                    textView, tvCancel, tvDes, tvSetting);
        }
        // Reached only after a break, where getResourceName turns the failed id into a name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
