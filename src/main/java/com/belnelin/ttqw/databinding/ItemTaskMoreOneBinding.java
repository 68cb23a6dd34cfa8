/*
 * Binding for item_task_more_one; both getRootLayout and getRoot return the rootLayout field, the
 * latter by delegation.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * item_task_more_one.xml 视图绑定类
 */
public final class ItemTaskMoreOneBinding implements ViewBinding {
    
    private LinearLayout rootLayout;

    public LinearLayout getRootLayout(){
        return rootLayout;
    }
    
    @Override
    public View getRoot(){
        return getRootLayout();
    }
}
