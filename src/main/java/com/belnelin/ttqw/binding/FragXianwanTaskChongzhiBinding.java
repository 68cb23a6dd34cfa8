/*
 * Binds the frag_xianwan_task_chongzhi layout, a LinearLayout root with one CustomRecyclerView
 * under rv_data. Both inflate overloads route through bind, which throws a NullPointerException
 * naming rv_data if that view is absent.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.recyclerpager.CustomRecyclerView;

public final class FragXianwanTaskChongzhiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up by R.id.rv_data and cast to CustomRecyclerView; a different view type at that id
     * fails in bind with ClassCastException.
     */
    @NonNull
    public final CustomRecyclerView rvData;

    private FragXianwanTaskChongzhiBinding(@NonNull LinearLayout rootView,
            @NonNull CustomRecyclerView rvData) {
        this.rootView = rootView;
        this.rvData = rvData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragXianwanTaskChongzhiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragXianwanTaskChongzhiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so inflate returns the layout root; parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.frag_xianwan_task_chongzhi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragXianwanTaskChongzhiBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // With a single lookup, a failure can only ever report rv_data; the break skips the return
        // and falls through to the throw.
        missingId: {
            id = R.id.rv_data;
            CustomRecyclerView rvData = (CustomRecyclerView) rootView.findViewById(id);
            if (rvData == null) {
                break missingId;
            }

            return new FragXianwanTaskChongzhiBinding((LinearLayout) rootView, rvData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
