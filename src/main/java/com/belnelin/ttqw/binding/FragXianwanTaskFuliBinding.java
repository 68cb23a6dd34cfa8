/*
 * Binds the frag_xianwan_task_fuli layout: a LinearLayout root with a LinearLayout, a
 * CustomRecyclerView and a TextView found by id. Both inflate overloads end in bind, which
 * searches ll_tips, rv_data and tv_top_des in that order. The first one missing is reported in a
 * NullPointerException; otherwise the three views and the root go to the private constructor.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.recyclerpager.CustomRecyclerView;

public final class FragXianwanTaskFuliBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomRecyclerView rvData;

    @NonNull
    public final TextView tvTopDes;

    @NonNull
    public final LinearLayout llTips;

    /**
     * llTips is taken second here though declared last among the fields; callers pass views by
     * position, so the argument order in bind must match this signature.
     */
    private FragXianwanTaskFuliBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llTips, @NonNull CustomRecyclerView rvData,
            @NonNull TextView tvTopDes) {
        this.rootView = rootView;
        this.rvData = rvData;
        this.tvTopDes = tvTopDes;
        this.llTips = llTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragXianwanTaskFuliBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragXianwanTaskFuliBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root that bind needs; attachToParent true
        // calls addView on parent, which must therefore be non-null.
        View root = inflater.inflate(R.layout.frag_xianwan_task_fuli, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragXianwanTaskFuliBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Each step sets id before searching, so a break leaves id at the failing view. Example:
        // ll_tips and rv_data resolve and tv_top_des does not, so the message names tv_top_des.
        missingId: {
            id = R.id.ll_tips;
            // Cast to LinearLayout, so a view of another type under ll_tips throws
            // ClassCastException rather than the missing-view exception.
            LinearLayout llTips = (LinearLayout) rootView.findViewById(id);
            if (llTips == null) {
                break missingId;
            }

            id = R.id.rv_data;
            CustomRecyclerView rvData = (CustomRecyclerView) rootView.findViewById(id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.tv_top_des;
            TextView tvTopDes = (TextView) rootView.findViewById(id);
            if (tvTopDes == null) {
                break missingId;
            }

            return new FragXianwanTaskFuliBinding((LinearLayout) rootView, llTips, rvData, tvTopDes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
