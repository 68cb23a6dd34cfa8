/*
 * Implements ViewBinding by having getRoot return a private LinearLayout field; the class declares
 * no constructor, factory methods or child view fields.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogHomeEverdayHongbaoFinishBinding implements ViewBinding {
    private LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
