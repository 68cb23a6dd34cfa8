/*
 * Wraps the dialog_loading_base layout, whose root is a LinearLayout, in a ViewBinding. The layout
 * exposes no child views, so bind only checks and casts the root.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class DialogLoadingBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DialogLoadingBaseBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static com.belnelin.ttqw.databinding.DialogLoadingBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static com.belnelin.ttqw.databinding.DialogLoadingBaseBinding inflate(@NonNull LayoutInflater inflater,
                                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params, while attaching is done by hand below so
        // that bind receives the inflated root rather than the parent. attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_loading_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static com.belnelin.ttqw.databinding.DialogLoadingBaseBinding bind(@NonNull View rootView) {
        // With no child IDs to look up, this explicit null check on the root is the only
        // validation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new com.belnelin.ttqw.databinding.DialogLoadingBaseBinding((LinearLayout) rootView);
    }
}
