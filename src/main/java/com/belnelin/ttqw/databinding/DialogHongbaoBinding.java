/*
 * Implements ViewBinding by returning a private RelativeLayout field from getRoot; the class
 * declares no constructor, factory methods or child views.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogHongbaoBinding implements ViewBinding {
    private RelativeLayout rootLayout;

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
