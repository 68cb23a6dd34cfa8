/*
 * Implements ViewBinding with a private LinearLayout field that getRoot returns; the class has no
 * constructor, factory methods or child view fields.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogInviteAddedBinding implements ViewBinding {
    private LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
