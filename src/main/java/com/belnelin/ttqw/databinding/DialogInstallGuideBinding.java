/*
 * Binds the dialog_install_guide layout, whose root is a LinearLayout, to two typed children: an
 * ImageView and a NoDoubleClickTextView. inflate produces the view tree and passes it to bind.
 * bind throws a NullPointerException naming the first of the two ids it fails to find, so both
 * fields of a returned binding are non-null.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.belnelin.ttqw.R;

public final class DialogInstallGuideBinding implements ViewBinding {
    /**
     * getRoot returns this field, which is the view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final NoDoubleClickTextView tvOpen;

    private DialogInstallGuideBinding(@NonNull LinearLayout rootLayout,
                                      @NonNull ImageView imgLogo, @NonNull NoDoubleClickTextView tvOpen) {
        this.rootLayout = rootLayout;
        this.imgLogo = imgLogo;
        this.tvOpen = tvOpen;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogInstallGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned detached, with no LayoutParams built from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInstallGuideBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's LayoutParams here. Attaching is left to the addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_install_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInstallGuideBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // img_logo is checked before tv_open, so when both are absent the message names img_logo.
        missingId: {
            id = R.id.img_logo;
            ImageView imgLogo = rootView.findViewById(id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.tv_open;
            NoDoubleClickTextView tvOpen = rootView.findViewById(id);
            if (tvOpen == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, even though both
            // children were found.
            return new DialogInstallGuideBinding((LinearLayout) rootView, imgLogo, tvOpen);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
