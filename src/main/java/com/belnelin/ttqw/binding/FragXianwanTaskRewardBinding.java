/*
 * Binds the frag_xianwan_task_reward layout, a LinearLayout root holding one CustomRecyclerView
 * under rv_data. Both inflate overloads pass through bind, which throws a NullPointerException
 * with that id's name when the view is absent.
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

public final class FragXianwanTaskRewardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found in bind by R.id.rv_data and cast to CustomRecyclerView; any other view type at that id
     * raises ClassCastException.
     */
    @NonNull
    public final CustomRecyclerView rvData;

    private FragXianwanTaskRewardBinding(@NonNull LinearLayout rootView,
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
    public static FragXianwanTaskRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragXianwanTaskRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false in this call so the returned view is the layout root; the manual addView
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.frag_xianwan_task_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragXianwanTaskRewardBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // The single lookup means a failure always names rv_data; break jumps past the return to
        // the code that throws.
        missingId: {
            id = R.id.rv_data;
            CustomRecyclerView rvData = (CustomRecyclerView) rootView.findViewById(id);
            if (rvData == null) {
                break missingId;
            }

            return new FragXianwanTaskRewardBinding((LinearLayout) rootView, rvData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
