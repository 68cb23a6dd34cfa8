/*
 * Binds the dialog_new_year_no_grabbed layout: an ImageView under img_top, a
 * NoDoubleClickLinearLayout under ll_ok and a NoDoubleClickTextView under tv_msg, all under a
 * LinearLayout root. inflate builds the tree and hands it to bind. bind resolves the three ids and
 * throws a NullPointerException naming the first absent one. YearNoNumBinding uses the same three
 * ids with the same classes and adds ll_center.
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
 * New-year not-grabbed dialog binding (dialog_new_year_no_grabbed).
 */
public final class YearNoGrabbedBinding implements ViewBinding {

    /**
     * Root as cast by bind; a non-LinearLayout root fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final NoDoubleClickLinearLayout okButton;

    @NonNull
    public final NoDoubleClickTextView message;

    /**
     * Private; bind supplies only non-null, already type-checked views.
     */
    private YearNoGrabbedBinding(@NonNull LinearLayout rootView, @NonNull ImageView topImage,
                                 @NonNull NoDoubleClickLinearLayout okButton,
                                 @NonNull NoDoubleClickTextView message) {
        this.rootView = rootView;
        this.topImage = topImage;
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
    public static YearNoGrabbedBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YearNoGrabbedBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Always detached during inflation; parent lends only layout params, and attaching happens
        // below on request.
        View root = inflater.inflate(R.layout.dialog_new_year_no_grabbed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Three lookups in fixed order; the first failure stops the method and reports that id's
     * resource name.
     */
    @NonNull
    public static YearNoGrabbedBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.img_top;
        ImageView topImage = rootView.findViewById(id);
        if (topImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_ok;
        NoDoubleClickLinearLayout okButton = rootView.findViewById(id);
        if (okButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // tv_msg must hold a NoDoubleClickTextView; another class fails on assignment with
        // ClassCastException.
        id = R.id.tv_msg;
        NoDoubleClickTextView message = rootView.findViewById(id);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The cast requires the given root to be a LinearLayout.
        return new YearNoGrabbedBinding((LinearLayout) rootView, topImage, okButton, message);
    }
}
