// Stand-in for recyclerview-swipe 1.0.x OnSwipeMenuItemClickListener: a tap on a swipe menu item.
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener {
    /** direction: SwipeMenuRecyclerView.RIGHT_DIRECTION (-1) for the right menu */
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
