/*
 * Holds a RelativeLayout root and returns it through the ViewBinding getRoot contract; the class
 * declares no constructor, inflate or bind method of its own.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 客服弹窗
 */
public final class DialogLoginKefuBinding implements ViewBinding {
    private RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
