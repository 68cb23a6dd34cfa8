/*
 * Binding for item_task_sign with a RelativeLayout root, returned by getRootLayout and passed on
 * by getRoot.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * item_task_sign.xml 视图绑定类
 */
public final class ItemTaskSignBinding implements ViewBinding {
    private RelativeLayout rootLayout;

    public RelativeLayout getRootLayout(){
        return rootLayout;
    }
    
    @Override
    public View getRoot(){
        return getRootLayout();
    }
}
