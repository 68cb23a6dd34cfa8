/*
 * Binds the item_task_more row, which holds one TaskMoreItemsView. inflate builds the view and
 * then bind looks up v_task_items. The LinearLayout root is kept as rootLayout, and getRoot
 * returns it through getRootLayout.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.TaskMoreItemsView;

/**
 * item_task_more.xml 视图绑定类
 */
public final class ItemTaskMoreBinding implements ViewBinding {

    private final LinearLayout rootLayout;
    public final TaskMoreItemsView taskItemsView;

    public LinearLayout getRootLayout(){
        return rootLayout;
    }

    @Override
    public View getRoot(){
        return getRootLayout();
    }

    private ItemTaskMoreBinding(LinearLayout rootLayout, TaskMoreItemsView taskItemsView) {
        this.rootLayout = rootLayout;
        this.taskItemsView = taskItemsView;
    }

    public static ItemTaskMoreBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent,
                                               boolean attachToParent) {
        // parent only supplies layout params here; the view is added manually when attachToParent
        // is true, which needs a non-null parent.
        View view = inflater.inflate(R.layout.item_task_more, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemTaskMoreBinding bind(View root) {
        int id = R.id.v_task_items;
        TaskMoreItemsView taskItemsView = root.findViewById(id);
        if (taskItemsView == null) {
            // Gives the same message as the other bindings, built with + instead of concat, naming
            // the missing v_task_items resource.
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(id));
        }
        // Throws ClassCastException if the layout root is not a LinearLayout.
        return new ItemTaskMoreBinding((LinearLayout) root, taskItemsView);
    }
}
