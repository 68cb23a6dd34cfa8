/*
 * Implements ViewBinding through a private LinearLayout field returned by getRoot; the class has
 * no constructor, inflate, bind or child views.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogHomeNewyearBinding implements ViewBinding {
    private LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
