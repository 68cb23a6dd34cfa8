/*
 * Binds the item_task_reward_rush row. inflate creates the view and bind finds the RecyclerView,
 * the index text and the title text by ID. These are wrapped with the LinearLayout root, which is
 * stored as both rootLayout and container. The binding holds only the view references.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

/**
 * item_task_reward_rush.xml 视图绑定类
 */
public final class ItemTaskRewardRushBinding implements ViewBinding {
    private final LinearLayout rootLayout;
    public final RecyclerView dataList;
    public final TextView indexText;
    public final TextView titleText;
    /**
     * This is the same object as rootLayout, because bind passes the root for both.
     */
    public final LinearLayout container;

    private ItemTaskRewardRushBinding(LinearLayout rootLayout, RecyclerView dataList, TextView indexText, TextView titleText, LinearLayout container) {
        this.rootLayout = rootLayout;
        this.dataList = dataList;
        this.indexText = indexText;
        this.titleText = titleText;
        this.container = container;
    }

    public LinearLayout getRootLayout(){
        return rootLayout;
    }
    
    @Override
    public View getRoot(){
        return getRootLayout();
    }

    public static ItemTaskRewardRushBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added to parent only when attachToParent is true; a null parent
        // with true fails at addView.
        View root = inflater.inflate(R.layout.item_task_reward_rush, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTaskRewardRushBinding bind(View root) {
        int id;
        id = R.id.rv_data;
        RecyclerView dataList = root.findViewById(id);
        if (dataList == null) {
            // The checks run in the order rv_data, tv_index, tv_title, and the first absent ID
            // ends binding with its resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.tv_index;
        TextView indexText = root.findViewById(id);
        if (indexText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.tv_title;
        TextView titleText = root.findViewById(id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        // Throws ClassCastException if the layout root is not a LinearLayout.
        return new ItemTaskRewardRushBinding((LinearLayout) root, dataList, indexText, titleText, (LinearLayout) root);
    }
}
