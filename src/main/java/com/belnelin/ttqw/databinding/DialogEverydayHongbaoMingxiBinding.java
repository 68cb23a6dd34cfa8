/*
 * Binds the views of the dialog_everyday_hongbao_mingxi layout, whose root is a LinearLayout, to
 * typed fields. The two inflate overloads both end in bind, and bind can also be called directly
 * on a tree inflated elsewhere. bind looks up seven child views by id in a fixed order and stops
 * at the first one that is absent, throwing a NullPointerException that names it. The constructor
 * is private and bind calls it only after every lookup has succeeded, so every instance has all
 * eight fields non-null.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.recyclerpager.CustomRecyclerView;

public final class DialogEverydayHongbaoMingxiBinding implements ViewBinding {
    /**
     * The root view that getRoot returns; it is the same object bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout csjBanner;

    /**
     * Filled from R.id.img, so the field name and the layout id are not the same word.
     */
    @NonNull
    public final SimpleDraweeView image;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final LinearLayout llNothing;

    @NonNull
    public final CustomRecyclerView rvData;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvPrize;

    private DialogEverydayHongbaoMingxiBinding(@NonNull LinearLayout rootLayout,
                                               @NonNull FrameLayout csjBanner, @NonNull SimpleDraweeView image, @NonNull ImageView imgClose,
                                               @NonNull LinearLayout llNothing, @NonNull CustomRecyclerView rvData, @NonNull TextView tvDay,
                                               @NonNull TextView tvPrize) {
        this.rootLayout = rootLayout;
        this.csjBanner = csjBanner;
        this.image = image;
        this.imgClose = imgClose;
        this.llNothing = llNothing;
        this.rvData = rvData;
        this.tvDay = tvDay;
        this.tvPrize = tvPrize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogEverydayHongbaoMingxiBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the
        // root's layout attributes are not applied and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEverydayHongbaoMingxiBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so parent only supplies
        // LayoutParams for the root and the addView below does the attaching. When attachToParent
        // is true, parent is dereferenced and must not be null.
        View root = inflater.inflate(R.layout.dialog_everyday_hongbao_mingxi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEverydayHongbaoMingxiBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A successful run returns from inside this labeled block, and every break lands after it
        // with id holding the lookup that failed. Example: if the layout lacks img_close,
        // csj_banner and img are found, id is set to R.id.img_close, the break fires, and the
        // message names img_close.
        missingId: {
            id = R.id.csj_banner;
            FrameLayout csjBanner = rootView.findViewById(id);
            if (csjBanner == null) {
                break missingId;
            }

            id = R.id.img;
            SimpleDraweeView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.ll_nothing;
            LinearLayout llNothing = rootView.findViewById(id);
            if (llNothing == null) {
                break missingId;
            }

            id = R.id.rv_data;
            CustomRecyclerView rvData = rootView.findViewById(id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = rootView.findViewById(id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_prize;
            TextView tvPrize = rootView.findViewById(id);
            if (tvPrize == null) {
                break missingId;
            }

            // Only the children are checked above, so a layout whose root is not a LinearLayout
            // fails here with a ClassCastException instead.
            return new DialogEverydayHongbaoMingxiBinding((LinearLayout) rootView, csjBanner, image,
                    imgClose, llNothing, rvData, tvDay, tvPrize);
        }
        // getResourceName converts the numeric id left by the failed lookup into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
