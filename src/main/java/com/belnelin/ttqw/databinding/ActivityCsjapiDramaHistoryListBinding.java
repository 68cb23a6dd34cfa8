/*
 * Binds the activity_csjapi_drama_history_list layout to four typed fields: a RecyclerView, its
 * SwipeRefreshLayout, a ListInitView and a TitleView. inflate creates the root and passes it to
 * bind, which looks the four ids up in order and builds the object only if all of them are found.
 * Otherwise bind throws a NullPointerException with the name of the first missing id.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.ListInitView;

public final class ActivityCsjapiDramaHistoryListBinding implements ViewBinding {

    /**
     * Returned by getRoot as a LinearLayoutCompat; bind casts the view it receives, so a layout
     * whose root is another type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayoutCompat rootLayout;

    @NonNull
    public final RecyclerView rvData;

    /**
     * Found under R.id.srl, the same id name that ActivityCsjapiDramaBinding uses for its refresh
     * container.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final ListInitView vInit;

    @NonNull
    public final TitleView vTitle;

    private ActivityCsjapiDramaHistoryListBinding(@NonNull LinearLayoutCompat rootLayout,
            @NonNull RecyclerView rvData, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull ListInitView vInit, @NonNull TitleView vTitle) {
        this.rootLayout = rootLayout;
        this.rvData = rvData;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.vInit = vInit;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityCsjapiDramaHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCsjapiDramaHistoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false even when a parent is given; the parent only shapes the
        // layout parameters. addView below attaches the view when requested, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_csjapi_drama_history_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCsjapiDramaHistoryListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_data;
            RecyclerView rvData = rootView.findViewById(id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.srl;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.v_init;
            ListInitView vInit = rootView.findViewById(id);
            if (vInit == null) {
                break missingId;
            }

            id = R.id.v_title;
            TitleView vTitle = rootView.findViewById(id);
            if (vTitle == null) {
                break missingId;
            }

            return new ActivityCsjapiDramaHistoryListBinding((LinearLayoutCompat) rootView, rvData,
                    swipeRefreshLayout, vInit, vTitle);
        }
        // Reached only through a break. For example, with v_init absent, id still holds
        // R.id.v_init here, and v_title was never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
