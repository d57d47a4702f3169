package com.lorberix.agency.views.my.horizontalPage;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a horizontally scrolling RecyclerView move a whole page at a time: a fling turns to the
 * next or the previous page, a drag settles on the nearest page, and the listener hears the page
 * index each time a new page comes to rest. A page is the RecyclerView's scroll extent wide.
 */
public class PagingScrollHelper {

    private RecyclerView mRecyclerView;
    private onPageChangeListener mOnPageChangeListener;
    private int startPage = 0;
    private int currentPage = 0;

    public void setUpRecycleView(RecyclerView recycleView) {
        mRecyclerView = recycleView;
        mRecyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                int target = startPage;
                if (velocityX > 0) {
                    target = startPage + 1;
                } else if (velocityX < 0) {
                    target = startPage - 1;
                }
                // Nothing to scroll (already at the first or last page) lets the list settle by itself.
                return scrollToPage(target);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int pageWidth = recyclerView.computeHorizontalScrollExtent();
                if (pageWidth <= 0) {
                    return;
                }
                int offset = recyclerView.computeHorizontalScrollOffset();
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    startPage = offset / pageWidth;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (offset % pageWidth != 0) {
                        scrollToPage(Math.round((float) offset / pageWidth));
                    } else if (offset / pageWidth != currentPage) {
                        currentPage = offset / pageWidth;
                        if (mOnPageChangeListener != null) {
                            mOnPageChangeListener.onPageChange(currentPage);
                        }
                    }
                }
            }
        });
    }

    /**
     * Scrolls smoothly to the page, kept between the first and the last page; false when the list
     * is already there.
     */
    private boolean scrollToPage(int page) {
        int pageWidth = mRecyclerView.computeHorizontalScrollExtent();
        int range = mRecyclerView.computeHorizontalScrollRange();
        int lastPage = Math.max(0, (range + pageWidth - 1) / Math.max(1, pageWidth) - 1);
        page = Math.max(0, Math.min(page, lastPage));
        int dx = page * pageWidth - mRecyclerView.computeHorizontalScrollOffset();
        mRecyclerView.smoothScrollBy(dx, 0);
        return dx != 0;
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public interface onPageChangeListener {
        void onPageChange(int index);
    }
}
