/*
 * Implements ViewBinding through a private RelativeLayout field that getRoot returns; the class
 * has no constructor, factory or other views.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogHdRedBinding implements ViewBinding {
    private RelativeLayout rootLayout;

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
