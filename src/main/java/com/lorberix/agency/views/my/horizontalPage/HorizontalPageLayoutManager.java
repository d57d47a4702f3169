/*
 * Places RecyclerView items in pages of rows x columns cells side by side, working out each cell's
 * frame by arithmetic from its position. onLayoutChildren sets the cell size and total width,
 * clamps the scroll offset and calls fill. scrollHorizontallyBy moves offsetX within its bounds
 * and calls fill again. The compute methods report offsetX, one page width and totalWidth, which
 * is what a page-snapping helper reads. offsetX, in pixels from the first page's left edge, is the
 * only scroll state.
 */
package com.lorberix.agency.views.my.horizontalPage;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out in pages of rows x columns cells side by side, filling each page row by row,
 * and scrolls horizontally across the pages. A page is as wide as the RecyclerView's content
 * area; with a height that is not fixed, a row is as high as the first item.
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {

    private final int rows;
    private final int columns;
    /**
     * Cells per page; rows and columns must be positive, because page and cell arithmetic divides
     * by onePageSize and by columns.
     */
    private final int onePageSize;

    /**
     * Clamped to between 0 and totalWidth minus one page width on every layout and scroll.
     */
    private int offsetX = 0;
    private int totalWidth = 0;
    private int itemWidth = 0;
    private int itemHeight = 0;

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        this.onePageSize = rows * columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    private int getUsableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, every view is recycled and the scroll state is reset, so a later refill
        // starts at the first page.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            totalWidth = 0;
            return;
        }
        // Pre-layout passes for item animations are skipped; frames come only from the real layout
        // pass.
        if (state.isPreLayout()) {
            return;
        }
        itemWidth = getUsableWidth() / columns;
        if (getHeightMode() == View.MeasureSpec.EXACTLY) {
            itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        } else {
            // With a height that is not exact, the first item is measured at the cell width with
            // an unspecified height to set the row height. It is then scrapped so fill can reuse
            // it.
            View first = recycler.getViewForPosition(0);
            addView(first);
            measureItem(first, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            itemHeight = getDecoratedMeasuredHeight(first);
            detachAndScrapView(first, recycler);
        }
        // Rounds up: 10 items on 2 x 4 pages of 8 give (10 + 7) / 8 = 2 pages, so totalWidth is
        // twice the usable width.
        int pages = (getItemCount() + onePageSize - 1) / onePageSize;
        totalWidth = pages * getUsableWidth();
        // Keeps the old offset across data or size changes but clamps it; for example, shrinking
        // to one page sets it back to 0.
        offsetX = Math.max(0, Math.min(offsetX, totalWidth - getUsableWidth()));
        fill(recycler);
    }

    private void measureItem(View view, int heightSpec) {
        Rect insets = new Rect();
        calculateItemDecorationsForChild(view, insets);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, itemWidth - insets.left - insets.right), View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
    }

    /**
     * The frame of the item at position, in the coordinates of the unscrolled pages.
     */
    private Rect getItemFrame(int position) {
        int page = position / onePageSize;
        int inPage = position % onePageSize;
        // Example with 2 rows, 3 columns and 300 px usable width (itemWidth 100): position 8 is on
        // page 1 at cell 2, so it is in column 2 of row 0, with left = paddingLeft + 300 + 200.
        int left = getPaddingLeft() + page * getUsableWidth() + (inPage % columns) * itemWidth;
        int top = getPaddingTop() + (inPage / columns) * itemHeight;
        return new Rect(left, top, left + itemWidth, top + itemHeight);
    }

    /**
     * Lays out the items that show in the current window and recycles the rest.
     */
    private void fill(RecyclerView.Recycler recycler) {
        // Detaches everything, re-adds only the cells that overlap the window, then recycles
        // whatever was left in the scrap. The window and the frames are in unscrolled coordinates,
        // and offsetX is subtracted when laying a view out.
        detachAndScrapAttachedViews(recycler);
        int windowLeft = getPaddingLeft() + offsetX;
        int windowRight = windowLeft + getUsableWidth();
        for (int i = 0; i < getItemCount(); i++) {
            Rect frame = getItemFrame(i);
            // A cell that only touches the window's edge is skipped.
            if (frame.right <= windowLeft || frame.left >= windowRight) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            Rect insets = new Rect();
            calculateItemDecorationsForChild(view, insets);
            measureItem(view, View.MeasureSpec.makeMeasureSpec(Math.max(0, itemHeight - insets.top - insets.bottom), View.MeasureSpec.EXACTLY));
            layoutDecorated(view, frame.left - offsetX, frame.top, frame.right - offsetX, frame.bottom);
        }
        // The scrap list is copied to an array first, because recycleView takes each holder out of
        // that list while the loop walks it.
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamping stops the list at the first and last pages; returning only the consumed part
        // lets RecyclerView see that the edge was reached.
        int newOffset = Math.max(0, Math.min(offsetX + dx, totalWidth - getUsableWidth()));
        int consumed = newOffset - offsetX;
        offsetX = newOffset;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        // Jumps to the start of the page that holds position, not to the item itself;
        // requestLayout then lets onLayoutChildren clamp the offset and refill.
        offsetX = position / onePageSize * getUsableWidth();
        requestLayout();
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getUsableWidth();
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return totalWidth;
    }
}
