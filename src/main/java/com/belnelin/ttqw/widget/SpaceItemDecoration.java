/*
 * Gives every RecyclerView item the same left, top, right and bottom offsets, set once in the
 * constructor. Two flags can zero the leading offsets of the first item and the trailing offsets
 * of another item.
 */
package com.belnelin.ttqw.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int left;
    private int top;
    private int right;
    private int bottom;
    /**
     * When false, the item at adapter position 0 loses its left and top offsets.
     */
    private boolean includeFirst = true;
    /**
     * When false, the item whose adapter position equals parent.getChildCount() - 1 loses its
     * right and bottom offsets. With 5 attached children, that is position 4.
     */
    private boolean includeLast = true;

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = left;
        outRect.top = top;
        outRect.right = right;
        outRect.bottom = bottom;

        if (!includeFirst) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = 0;
                outRect.top = 0;
            }
        }
        if (!includeLast) {
            if (parent.getChildAdapterPosition(view) == parent.getChildCount() - 1) {
                outRect.right = 0;
                outRect.bottom = 0;
            }
        }
    }
}
