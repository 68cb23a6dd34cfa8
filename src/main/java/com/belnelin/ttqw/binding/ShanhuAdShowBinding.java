/*
 * Binds the dialog_shanhu_ad_show layout, exposing nine views under a LinearLayout root: an
 * ADContainer, a SimpleDraweeView, an ImageView, an inner LinearLayout and five TextViews. inflate
 * builds the tree and hands it to bind. bind looks up each id and throws a NullPointerException
 * naming the first id it cannot find. ShanhuBaoguangBinding reads nine of the same ids from its
 * own layout, so the two bindings share id names but not view instances. Once built, the object
 * only holds references and has no behaviour of its own.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tz.sdk.core.ui.ADContainer;
import com.belnelin.ttqw.R;

/**
 * Shanhu AD show dialog binding (dialog_shanhu_ad_show).
 */
public final class ShanhuAdShowBinding implements ViewBinding {

    /**
     * Root as cast by bind; a root of another class fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Type from the com.tz.sdk.core.ui package; this class only finds and holds it.
     */
    @NonNull
    public final ADContainer adContainer;

    /**
     * SimpleDraweeView is the Fresco image view; loading an image into it is up to the caller.
     */
    @NonNull
    public final SimpleDraweeView adLogo;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout left;

    @NonNull
    public final TextView adDesc;

    @NonNull
    public final TextView adTitle;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView prize;

    @NonNull
    public final TextView status;

    /**
     * Only bind calls this, after all nine lookups have succeeded.
     */
    private ShanhuAdShowBinding(@NonNull LinearLayout rootView, @NonNull ADContainer adContainer,
                                @NonNull SimpleDraweeView adLogo, @NonNull ImageView closeButton,
                                @NonNull LinearLayout left, @NonNull TextView adDesc,
                                @NonNull TextView adTitle, @NonNull TextView desc,
                                @NonNull TextView prize, @NonNull TextView status) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.adLogo = adLogo;
        this.closeButton = closeButton;
        this.left = left;
        this.adDesc = adDesc;
        this.adTitle = adTitle;
        this.desc = desc;
        this.prize = prize;
        this.status = status;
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

    /**
     * No parent and no attaching; the caller places the root, for example as dialog content.
     */
    @NonNull
    public static ShanhuAdShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShanhuAdShowBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never done by the inflater here; parent only supplies layout params, and
        // addView below runs only when asked.
        View root = inflater.inflate(R.layout.dialog_shanhu_ad_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ten ids are involved in total including the root; bind checks the nine children in the order
     * of the fields and stops at the first miss.
     */
    @NonNull
    public static ShanhuAdShowBinding bind(@NonNull View rootView) {
        int id;

        // ad_container, img_ad_logo, img_close, ll_left, tv_ad_des, tv_ad_title, tv_des, tv_prize
        // and tv_status are all looked up by ShanhuBaoguangBinding too, where tv_status is
        // declared as NoDoubleClickTextView rather than TextView.
        id = R.id.ad_container;
        ADContainer adContainer = rootView.findViewById(id);
        if (adContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.img_ad_logo;
        SimpleDraweeView adLogo = rootView.findViewById(id);
        if (adLogo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.img_close;
        ImageView closeButton = rootView.findViewById(id);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_left;
        LinearLayout left = rootView.findViewById(id);
        if (left == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_ad_des;
        TextView adDesc = rootView.findViewById(id);
        if (adDesc == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_ad_title;
        TextView adTitle = rootView.findViewById(id);
        if (adTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_des;
        TextView desc = rootView.findViewById(id);
        if (desc == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_prize;
        TextView prize = rootView.findViewById(id);
        if (prize == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Must be a TextView in this layout; a different class under tv_status fails on assignment
        // with ClassCastException.
        id = R.id.tv_status;
        TextView status = rootView.findViewById(id);
        if (status == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The cast requires the given view to be the layout's LinearLayout root.
        return new ShanhuAdShowBinding((LinearLayout) rootView, adContainer, adLogo, closeButton,
                left, adDesc, adTitle, desc, prize, status);
    }
}
