/*
 * Binds the dialog_new_year_no_num layout: an ImageView, an inner LinearLayout, a
 * NoDoubleClickLinearLayout and a NoDoubleClickTextView under a LinearLayout root. Both inflate
 * overloads end in bind. bind looks up img_top, ll_center, ll_ok and tv_msg and throws a
 * NullPointerException naming the first id it cannot find. These are the ids of
 * YearNoGrabbedBinding plus ll_center, so this layout must also contain that view.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;

/**
 * New-year no-chances dialog binding (dialog_new_year_no_num).
 */
public final class YearNoNumBinding implements ViewBinding {

    /**
     * Root as cast by bind; any other root class fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView topImage;

    /**
     * The only view this binding has beyond those of YearNoGrabbedBinding; its absence makes bind
     * throw.
     */
    @NonNull
    public final LinearLayout center;

    @NonNull
    public final NoDoubleClickLinearLayout okButton;

    @NonNull
    public final NoDoubleClickTextView message;

    /**
     * Reachable only from bind, after all four lookups have passed.
     */
    private YearNoNumBinding(@NonNull LinearLayout rootView, @NonNull ImageView topImage,
                             @NonNull LinearLayout center, @NonNull NoDoubleClickLinearLayout okButton,
                             @NonNull NoDoubleClickTextView message) {
        this.rootView = rootView;
        this.topImage = topImage;
        this.center = center;
        this.okButton = okButton;
        this.message = message;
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

    @NonNull
    public static YearNoNumBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YearNoNumBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; parent only provides layout params, and addView
        // below runs only when asked.
        View root = inflater.inflate(R.layout.dialog_new_year_no_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the four ids in field order and stops at the first miss, naming it via
     * getResourceName.
     */
    @NonNull
    public static YearNoNumBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.img_top;
        ImageView topImage = rootView.findViewById(id);
        if (topImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_center;
        LinearLayout center = rootView.findViewById(id);
        if (center == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // ll_ok must be a NoDoubleClickLinearLayout here, matching YearNoGrabbedBinding; a
        // different class fails on assignment.
        id = R.id.ll_ok;
        NoDoubleClickLinearLayout okButton = rootView.findViewById(id);
        if (okButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_msg;
        NoDoubleClickTextView message = rootView.findViewById(id);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Built only from fully resolved views; the cast needs a LinearLayout root.
        return new YearNoNumBinding((LinearLayout) rootView, topImage, center, okButton, message);
    }
}
