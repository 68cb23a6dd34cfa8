/*
 * Reserves space after every list item and paints the drawable into that gap, using the drawable's
 * intrinsic height or width as the thickness.
 */
package com.belnelin.ttqw.manager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a drawable between the items of a list: under each item for a vertical list
 * (orientation 0 or VERTICAL), after it for a horizontal one.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final boolean horizontal;

    public DividerDecoration(Context context, int orientation, int drawableRes) {
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        // Only LinearLayoutManager.HORIZONTAL, whose value is 0, gives the horizontal layout;
        // VERTICAL (1) and any other value give the vertical one.
        this.horizontal = orientation == LinearLayoutManager.HORIZONTAL;
    }

    private int size() {
        if (divider == null) {
            return 0;
        }
        int s = horizontal ? divider.getIntrinsicWidth() : divider.getIntrinsicHeight();
        // Drawables with no intrinsic size report -1, which is raised to 1 px; a missing drawable
        // gives 0, so no space is reserved. Example: a ColorDrawable yields a 1 px line.
        return Math.max(s, 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (horizontal) {
            // The gap is added after every item, including the last one.
            outRect.set(0, 0, size(), 0);
        } else {
            outRect.set(0, 0, 0, size());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (horizontal) {
                int left = child.getRight();
                // The bounds follow the child's own edges, so the line spans the item's full
                // height and fills the gap that getItemOffsets reserved.
                divider.setBounds(left, child.getTop(), left + size(), child.getBottom());
            } else {
                int top = child.getBottom();
                divider.setBounds(child.getLeft(), top, child.getRight(), top + size());
            }
            divider.draw(c);
        }
    }
}
