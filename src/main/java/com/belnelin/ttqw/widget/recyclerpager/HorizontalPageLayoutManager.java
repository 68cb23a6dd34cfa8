/*
 * Positions RecyclerView items on a grid of pages placed side by side, each page exactly the
 * list's width and split into rows by columns cells. A single horizontal offset is the only scroll
 * state: scrolling clamps and stores it and then lays out again, and the scroll-bar methods report
 * it against the total page width. Only cells that overlap the visible width are attached.
 */
package com.belnelin.ttqw.widget.recyclerpager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out page by page, side by side: rows x columns items fill one page as wide as the
 * list.
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {
    private final int rows;
    private final int columns;
    private int offsetX;

    public HorizontalPageLayoutManager(int rows, int columns) {
        // Rows and columns are clamped to at least 1, so cell sizes and the per-page count never
        // divide by zero.
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    private int perPage() {
        return rows * columns;
    }

    private int totalWidth() {
        // This is ceiling division: 13 items at 3x4 = 12 per page give 2 pages.
        int pages = (getItemCount() + perPage() - 1) / perPage();
        return pages * getWidth();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0 || getWidth() == 0) {
            return;
        }
        // Pulls the offset back when the content shrank, so it never passes the start of the last
        // page.
        offsetX = Math.min(offsetX, Math.max(0, totalWidth() - getWidth()));
        layout(recycler);
    }

    private void layout(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int cellW = getWidth() / columns;
        int cellH = getHeight() / rows;
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / perPage();
            int inPage = i % perPage();
            // Example for 2x2 pages on a 1000 px list, item 5: page 1, in-page index 1, column 1,
            // so left = 1000 + 500 - offset and top = 0.
            int left = page * getWidth() + (inPage % columns) * cellW - offsetX;
            int top = (inPage / columns) * cellH;
            if (left + cellW < 0 || left > getWidth()) {
                continue;
            }
            android.view.View child = recycler.getViewForPosition(i);
            addView(child);
            // The width and height already used are the list size minus one cell, so each child is
            // measured within a single cell.
            measureChildWithMargins(child, getWidth() - cellW, getHeight() - cellH);
            layoutDecorated(child, left, top, left + cellW, top + cellH);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Keeps the offset within 0..totalWidth-width. Returning the distance actually moved lets
        // RecyclerView stop at the edges.
        int target = Math.max(0, Math.min(offsetX + dx, totalWidth() - getWidth()));
        int used = target - offsetX;
        offsetX = target;
        layout(recycler);
        return used;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return totalWidth();
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getWidth();
    }
}
