package com.belnelin.ttqw.widget.photodraweeview;

import android.view.View;

public interface OnPhotoTapListener {
    /**
     * x and y are the tap position as a fraction (0-1) of the view's width and height.
     */
    void onPhotoTap(View view, float x, float y);
}
