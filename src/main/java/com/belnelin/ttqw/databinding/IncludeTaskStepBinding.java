/*
 * Exposes one LinearLayout root field through both the generic ViewBinding getRoot and a typed
 * getter that returns the same reference.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the include_task_step layout file.
 */
public final class IncludeTaskStepBinding implements ViewBinding {
    private LinearLayout rootLayout;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }
}
