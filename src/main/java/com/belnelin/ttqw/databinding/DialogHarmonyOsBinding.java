/*
 * Binds the dialog_harmony_os layout, whose root is a LinearLayout, to five typed children: a
 * com.youth.banner Banner, a FrameLayout, a TextView and two NoDoubleClickTextViews. The inflate
 * overloads create the tree and hand it to bind. bind looks up each child by id in a fixed order
 * and throws a NullPointerException naming the first id that is missing. Only a full set of views
 * reaches the private constructor.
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

import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.youth.banner.Banner;
import com.belnelin.ttqw.R;

public final class DialogHarmonyOsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The Banner view from the com.youth.banner library, found under R.id.banner.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final FrameLayout csjBanner;

    @NonNull
    public final TextView tvDes;

    /**
     * Both tvNoShow and tvOk are NoDoubleClickTextView, so the compiler cannot catch them being
     * swapped when passed to the constructor.
     */
    @NonNull
    public final NoDoubleClickTextView tvNoShow;

    @NonNull
    public final NoDoubleClickTextView tvOk;

    private DialogHarmonyOsBinding(@NonNull LinearLayout rootLayout,
                                   @NonNull Banner banner, @NonNull FrameLayout csjBanner, @NonNull TextView tvDes,
                                   @NonNull NoDoubleClickTextView tvNoShow, @NonNull NoDoubleClickTextView tvOk) {
        this.rootLayout = rootLayout;
        this.banner = banner;
        this.csjBanner = csjBanner;
        this.tvDes = tvDes;
        this.tvNoShow = tvNoShow;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogHarmonyOsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, which yields a detached root with no
        // parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHarmonyOsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when attachToParent is true. The addView below attaches
        // the root and dereferences parent.
        View root = inflater.inflate(R.layout.dialog_harmony_os, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHarmonyOsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // banner is looked up first. A layout missing both banner and tv_ok therefore reports
        // banner.
        missingId: {
            id = R.id.banner;
            Banner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.csj_banner;
            FrameLayout csjBanner = rootView.findViewById(id);
            if (csjBanner == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_no_show;
            NoDoubleClickTextView tvNoShow = rootView.findViewById(id);
            if (tvNoShow == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            NoDoubleClickTextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root element is not a LinearLayout,
            // since only the children are checked above.
            return new DialogHarmonyOsBinding((LinearLayout) rootView, banner, csjBanner, tvDes,
                    tvNoShow, tvOk);
        }
        // getResourceName turns the failing id into a readable name such as
        // com.belnelin.ttqw:id/tv_ok.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so the @NonNull result of
        // bind holds.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
