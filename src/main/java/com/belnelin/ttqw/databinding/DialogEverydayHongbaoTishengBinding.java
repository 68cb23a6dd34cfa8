/*
 * Binds the dialog_everyday_hongbao_tisheng layout, whose root is a RelativeLayout, to four typed
 * child fields. inflate creates the view tree and passes it to bind. bind finds csj_banner,
 * img_close, ll_content and tv_go in that order and throws a NullPointerException naming the first
 * id it cannot find. A returned binding therefore holds no null field.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class DialogEverydayHongbaoTishengBinding implements ViewBinding {
    /**
     * Held as a RelativeLayout, so getRoot narrows ViewBinding's View return type and callers can
     * use RelativeLayout methods without a cast.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final FrameLayout csjBanner;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvGo;

    private DialogEverydayHongbaoTishengBinding(@NonNull RelativeLayout rootLayout,
                                                @NonNull FrameLayout csjBanner, @NonNull ImageView imgClose, @NonNull LinearLayout llContent,
                                                @NonNull TextView tvGo) {
        this.rootLayout = rootLayout;
        this.csjBanner = csjBanner;
        this.imgClose = imgClose;
        this.llContent = llContent;
        this.tvGo = tvGo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogEverydayHongbaoTishengBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching. The caller receives a detached root that it
        // can place itself, for example as dialog content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEverydayHongbaoTishengBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build LayoutParams here. Attaching happens in the separate
        // addView call, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_everyday_hongbao_tisheng, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEverydayHongbaoTishengBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The order of the lookups decides which id is reported when several are missing. For
        // example, if both ll_content and tv_go are absent, only ll_content appears in the
        // message.
        missingId: {
            id = R.id.csj_banner;
            FrameLayout csjBanner = rootView.findViewById(id);
            if (csjBanner == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_go;
            TextView tvGo = rootView.findViewById(id);
            if (tvGo == null) {
                break missingId;
            }

            // This cast assumes the layout's root element is a RelativeLayout. Any other root type
            // fails here with a ClassCastException rather than with the missing-view message.
            return new DialogEverydayHongbaoTishengBinding((RelativeLayout) rootView, csjBanner,
                    imgClose, llContent, tvGo);
        }
        // Reached only through a break, so id is always the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
