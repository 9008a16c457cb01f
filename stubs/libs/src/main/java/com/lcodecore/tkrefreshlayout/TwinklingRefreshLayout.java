// Stand-in for tkrefreshlayout's TwinklingRefreshLayout: a FrameLayout around its content; a downward
// drag with the content at its top refreshes, an upward drag with the content at its end loads more.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private final float headHeight;
    private final int touchSlop;
    private IHeaderView headerView;
    private RefreshListenerAdapter listener;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    /** +1 pulling down, -1 pulling up, 0 none */
    private int dragging;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headHeight = 60 * getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(IHeaderView header) {
        if (headerView != null) {
            removeView(headerView.getView());
        }
        headerView = header;
        View view = header.getView();
        view.setVisibility(GONE);
        // The header lies over the content here and the content never moves, while the library's
        // layout slides the content down with the pull.
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) headHeight, Gravity.TOP));
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    public void startRefresh() {
        refreshing = true;
        if (headerView != null) {
            headerView.getView().setVisibility(VISIBLE);
            headerView.getView().bringToFront();
            headerView.startAnim(2 * headHeight, headHeight);
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    public void startLoadMore() {
        loadingMore = true;
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        refreshing = false;
        if (headerView != null) {
            headerView.onFinish(new OnAnimEndListener() {
                @Override
                public void onAnimEnd() {
                    hideHeader();
                }
            });
        }
    }

    public void finishLoadmore() {
        loadingMore = false;
    }

    private void hideHeader() {
        if (headerView != null && !refreshing) {
            headerView.reset();
            headerView.getView().setVisibility(GONE);
        }
    }

    /** whether any content view can still scroll in that direction (-1 up, 1 down) */
    private boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE || (headerView != null && view == headerView.getView())) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            if (canScroll(getChildAt(i), direction)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && !refreshing && !contentCanScroll(-1)) {
                    dragging = 1;
                } else if (dy < -touchSlop && !loadingMore && !contentCanScroll(1)) {
                    dragging = -1;
                }
                return dragging != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) {
                    onInterceptTouchEvent(ev);
                }
                if (dragging == 1 && headerView != null) {
                    headerView.getView().setVisibility(VISIBLE);
                    headerView.getView().bringToFront();
                    headerView.onPullingDown(dy / headHeight, 2 * headHeight, headHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int drag = dragging;
                dragging = 0;
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (drag == 1) {
                    if (up && dy >= headHeight) {
                        startRefresh();
                    } else if (headerView != null) {
                        headerView.onPullReleasing(dy / headHeight, 2 * headHeight, headHeight);
                        hideHeader();
                    }
                } else if (drag == -1 && up) {
                    // There is no footer view here, so load-more shows nothing and only calls the
                    // listener, while the library shows a bottom loading view.
                    startLoadMore();
                }
                return true;
        }
        return true;
    }
}
