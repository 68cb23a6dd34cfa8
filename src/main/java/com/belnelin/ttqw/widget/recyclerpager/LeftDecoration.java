/*
 * Item decoration whose left inset comes from the spacing map's "left_decoration" entry and
 * applies to every item after the first.
 */
package com.belnelin.ttqw.widget.recyclerpager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/**
 * Shifts every item but the first by "left_decoration" px (negative values overlap them).
 */
public class LeftDecoration extends RecyclerView.ItemDecoration {
    private final int left;

    public LeftDecoration(Map<String, Integer> spaces) {
        Integer v = spaces.get("left_decoration");
        // A missing key gives 0, which means no shift.
        left = v == null ? 0 : v;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adapter position 0 keeps no inset, and so does a view without a position (-1).
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = left;
        }
    }
}
