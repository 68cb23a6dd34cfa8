/*
 * Binds the dialog_give_up_task layout, whose root is a LinearLayout, to six typed children: a
 * FrameLayout, an inner LinearLayout and four TextViews. inflate produces the view tree and passes
 * it to bind. bind checks each id in turn and throws a NullPointerException naming the first one
 * it cannot find. Because the private constructor is reached only after all six lookups succeed, a
 * returned binding never has a null field.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class DialogGiveUpTaskBinding implements ViewBinding {
    /**
     * The outer LinearLayout that getRoot returns. It is a separate object from contentLayout,
     * which is looked up as a child.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout csjBanner;

    /**
     * Filled from R.id.layout, not from an id that matches its field name. Code that searches the
     * layout for this view must use the id layout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContext;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    private DialogGiveUpTaskBinding(@NonNull LinearLayout rootLayout,
                                    @NonNull FrameLayout csjBanner, @NonNull LinearLayout contentLayout, @NonNull TextView tvCancel,
                                    @NonNull TextView tvContext, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.csjBanner = csjBanner;
        this.contentLayout = contentLayout;
        this.tvCancel = tvCancel;
        this.tvContext = tvContext;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogGiveUpTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // A convenience form for callers that have no parent. The returned root is detached and
        // has no LayoutParams generated from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGiveUpTaskBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root's XML layout attributes be resolved
        // against parent without attaching it. The optional addView then attaches it, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.dialog_give_up_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGiveUpTaskBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Six lookups run in the order of the fields. Each assigns id first, so a break always
        // leaves id pointing at the failed lookup.
        missingId: {
            id = R.id.csj_banner;
            FrameLayout csjBanner = rootView.findViewById(id);
            if (csjBanner == null) {
                break missingId;
            }

            // The local name contentLayout and the id layout differ, so the id in the exception
            // message will not match the field name.
            id = R.id.layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_context;
            TextView tvContext = rootView.findViewById(id);
            if (tvContext == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Argument order must follow the constructor. tvCancel, tvContext, tvOk and tvTitle
            // share a type, so a mix-up would compile silently.
            return new DialogGiveUpTaskBinding((LinearLayout) rootView, csjBanner, contentLayout,
                    tvCancel, tvContext, tvOk, tvTitle);
        }
        // Only a break reaches this point, so id here is never a view that was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
