/*
 * Binds the dialog_tuia layout. bind finds an ImageView, a RelativeLayout and two TextViews by id
 * under a LinearLayout root, and both inflate overloads route through it. A missing child stops
 * the lookup at that id and raises a NullPointerException carrying its resource name. When all
 * four are found, they are handed to the private constructor together with the root.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

public final class DialogTuiaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image2;

    /**
     * Holds the very same object as rootView: bind passes the root cast twice, once as rootView
     * and once as rootView2, so getRoot() == rootLayout always holds.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RelativeLayout reSuccess;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvMore;

    /**
     * Argument order differs from field order: the root comes first and again last as rootView2,
     * which lands in rootLayout. tvMoney and tvMore share a type, so swapping them here would
     * compile but wire the wrong views.
     */
    private DialogTuiaBinding(@NonNull LinearLayout rootView, @NonNull ImageView image2,
            @NonNull RelativeLayout reSuccess, @NonNull TextView tvMoney, @NonNull TextView tvMore,
            @NonNull LinearLayout rootView2) {
        this.rootView = rootView;
        this.image2 = image2;
        this.rootLayout = rootView2;
        this.reSuccess = reSuccess;
        this.tvMoney = tvMoney;
        this.tvMore = tvMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTuiaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTuiaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in this call and done by hand below, so inflate returns the
        // layout root; a true attachToParent with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.dialog_tuia, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTuiaBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Each step assigns id before its lookup, so after a break id still holds the failing id.
        // Example: img2 is found but re_success is absent, so the break leaves id at
        // R.id.re_success, the message names it, and tv_money is never searched.
        missingId: {
            id = R.id.img2;
            ImageView image2 = (ImageView) rootView.findViewById(id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.re_success;
            RelativeLayout reSuccess = (RelativeLayout) rootView.findViewById(id);
            if (reSuccess == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = (TextView) rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = (TextView) rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            LinearLayout rootView2 = (LinearLayout) rootView;

            return new DialogTuiaBinding((LinearLayout) rootView, image2, reSuccess, tvMoney,
                    tvMore, rootView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
