/*
 * Pages the order list in UseCarDetailActivity. onScroll tracks the last visible row. When
 * scrolling stops on the adapter's final row and pageParameter reports more pages, the listener
 * increments the current page and calls loadOrders.
 */
package com.raltaren.taxicab.activity;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class UseCarDetailScrollListener implements OnScrollListener {
    /**
     * Index of the last visible row, updated on every scroll event.
     */
    private int lastPosition;
    final UseCarDetailActivity activity;


    UseCarDetailScrollListener(final UseCarDetailActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Example: firstVisibleItem 10 with 5 visible rows gives 14.
        lastPosition = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The adapter is read before the idle check, so it must already be set, as
        // CallOrderListCallback does when orders arrive.
        int itemLastIndex = activity.adapter.getCount() - 1;
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            // Example: with 15 items itemLastIndex is 14; stopping there at page 1 of 3 moves to
            // page 2, while page 3 of 3 loads nothing.
            if (lastPosition == itemLastIndex && activity.pageParameter != null) {
                int currentPage = activity.pageParameter.getCurrentPage();

                if (activity.pageParameter.getCurrentPage() < activity.pageParameter.getTotalPage()) {
                    activity.pageParameter.setCurrentPage(currentPage + 1);

                    activity.loadOrders();
                }
            }
        }
    }
}
