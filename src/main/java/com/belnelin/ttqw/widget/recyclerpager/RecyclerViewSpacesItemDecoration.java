/*
 * Item decoration that adds configurable spacing around each list item except the one at adapter
 * position 0. The pixel values come from a string-keyed map passed in at construction.
 */
package com.belnelin.ttqw.widget.recyclerpager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Keys are top_decoration, left_decoration, right_decoration and bottom_decoration, and a
     * missing key leaves that side unchanged. The map must not be null, or the first spaced item
     * throws.
     */
    private HashMap<String, Integer> spacings;

    public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> spacings){
        this.spacings = spacings;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        // 第一项不加间距
        if(parent.getChildAdapterPosition(view) != 0){
            // Position 0 keeps zero offsets, so with top_decoration set to 10 the gap appears
            // above items 1, 2 and so on, but not above the first.
            if(spacings.get("top_decoration") != null) outRect.top = spacings.get("top_decoration");
            if(spacings.get("left_decoration") != null) outRect.left = spacings.get("left_decoration");
            if(spacings.get("right_decoration") != null) outRect.right = spacings.get("right_decoration");
            if(spacings.get("bottom_decoration") != null) outRect.bottom = spacings.get("bottom_decoration");
        }
    }
}
