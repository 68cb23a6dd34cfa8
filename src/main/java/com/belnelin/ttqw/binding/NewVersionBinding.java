/*
 * Gives typed access to four views of the dialog_new_version layout, whose root is a
 * RelativeLayout. Both inflate overloads funnel into bind, which resolves each id under the root
 * and throws a NullPointerException naming the first missing one. As a result, a constructed
 * instance always has every field set. The object keeps only these references and the root.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.MyProgressView;

/**
 * New-version dialog binding (dialog_new_version).
 */
public final class NewVersionBinding implements ViewBinding {

    /**
     * Held as the RelativeLayout that bind casts it to; a tree whose root is any other class fails
     * at that cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView topImage;

    /**
     * Typed as MyProgressView although its id is tv_go; the generic findViewById result is cast on
     * assignment, so the layout and this type must agree or bind fails with ClassCastException.
     */
    @NonNull
    public final MyProgressView goProgress;

    @NonNull
    public final TextView tips;

    /**
     * Only bind calls this, so every argument has passed its null check.
     */
    private NewVersionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
                              @NonNull ImageView topImage, @NonNull MyProgressView goProgress,
                              @NonNull TextView tips) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.topImage = topImage;
        this.goProgress = goProgress;
        this.tips = tips;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static NewVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewVersionBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; parent only lends layout params, and adding the root to it is left to
        // the branch below.
        View root = inflater.inflate(R.layout.dialog_new_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in field order and throws on the first missing one, with getResourceName
     * converting the int id to its name in the message.
     */
    @NonNull
    public static NewVersionBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.iv_close;
        ImageView closeButton = rootView.findViewById(id);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_top;
        ImageView topImage = rootView.findViewById(id);
        if (topImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_go;
        MyProgressView goProgress = rootView.findViewById(id);
        if (goProgress == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_tips;
        TextView tips = rootView.findViewById(id);
        if (tips == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The cast assumes the given view is the layout's RelativeLayout root.
        return new NewVersionBinding((RelativeLayout) rootView, closeButton, topImage,
                goProgress, tips);
    }
}
