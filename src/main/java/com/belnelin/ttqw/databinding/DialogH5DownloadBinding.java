/*
 * Binds the dialog_h5_download layout, whose root is a LinearLayout, to two typed children: a
 * NoDoubleClickImageView and a MyProgressView. inflate creates the tree and hands it to bind. bind
 * throws a NullPointerException naming the first of the two ids it cannot find, so a returned
 * binding has both fields set.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickImageView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.MyProgressView;

public final class DialogH5DownloadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Filled from R.id.iv_close, so the field name does not match the id.
     */
    @NonNull
    public final NoDoubleClickImageView closeImage;

    @NonNull
    public final MyProgressView tvGo;

    private DialogH5DownloadBinding(@NonNull LinearLayout rootLayout,
                                    @NonNull NoDoubleClickImageView closeImage, @NonNull MyProgressView tvGo) {
        this.rootLayout = rootLayout;
        this.closeImage = closeImage;
        this.tvGo = tvGo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogH5DownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogH5DownloadBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here. Attaching is done by the explicit addView, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_h5_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogH5DownloadBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // iv_close is checked before tv_go, so when both are missing the message names iv_close.
        missingId: {
            id = R.id.iv_close;
            NoDoubleClickImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.tv_go;
            MyProgressView tvGo = rootView.findViewById(id);
            if (tvGo == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout. The checks above only
            // cover the two children.
            return new DialogH5DownloadBinding((LinearLayout) rootView, closeImage, tvGo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
