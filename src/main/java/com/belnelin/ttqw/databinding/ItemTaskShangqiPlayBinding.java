/*
 * Binds an already inflated item_task_shangqi_play view. bind finds the "more" layout and the
 * CustomRecyclerView by ID. It wraps them with the root, which must be a NoDoubleClickLinearLayout
 * and is stored as both rootLayout and container. Callers inflate the layout themselves, then call
 * bind on the result.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.recyclerpager.CustomRecyclerView;

/**
 * item_task_shangqi_play.xml 视图绑定类
 */
public final class ItemTaskShangqiPlayBinding implements ViewBinding {
    private final NoDoubleClickLinearLayout rootLayout;
    public final NoDoubleClickLinearLayout taskMoreLayout;
    public final CustomRecyclerView dataList;
    public final NoDoubleClickLinearLayout container;

    private ItemTaskShangqiPlayBinding(NoDoubleClickLinearLayout rootLayout, NoDoubleClickLinearLayout taskMoreLayout, 
                                  CustomRecyclerView dataList, NoDoubleClickLinearLayout container) {
        this.rootLayout = rootLayout;
        this.taskMoreLayout = taskMoreLayout;
        this.dataList = dataList;
        this.container = container;
    }

    public NoDoubleClickLinearLayout getRootLayout(){
        return rootLayout;
    }
    
    @Override
    public View getRoot(){
        return rootLayout;
    }

    /**
     * ll_task_more is checked before rv_data, so when both are absent the message names
     * ll_task_more.
     */
    public static ItemTaskShangqiPlayBinding bind(View root) {
        int id;
        id = R.id.ll_task_more;
        NoDoubleClickLinearLayout taskMoreLayout = root.findViewById(id);
        if (taskMoreLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.rv_data;
        CustomRecyclerView dataList = root.findViewById(id);
        if (dataList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        // Throws ClassCastException after the lookups if the root is not a
        // NoDoubleClickLinearLayout.
        return new ItemTaskShangqiPlayBinding((NoDoubleClickLinearLayout) root, taskMoreLayout, dataList, (NoDoubleClickLinearLayout) root);
    }
}
