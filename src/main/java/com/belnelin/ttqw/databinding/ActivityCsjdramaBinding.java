/*
 * Implements ViewBinding with a single FrameLayout field that getRoot hands back as the root view;
 * it declares no inflate or bind methods.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCsjdramaBinding implements ViewBinding {

    private FrameLayout rootLayout;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

}
