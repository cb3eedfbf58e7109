// Stand-in for the pull-to-refresh library com.lhave.refreshlib: only the members this app calls.
package com.lhave.refreshlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A plain FrameLayout around the list the layout gives it (a single PullableRecyclerView child;
 * any children are kept as they are). Pulling down while the list is at its top calls onRefresh,
 * pulling up while it is at its end calls onLoadMore; no header or footer is drawn. Runs and tests
 * can pull with {@link #autoRefresh()} and {@link #autoLoad()}. refreshFinish / loadmoreFinish
 * end the pull (the result code is not shown).
 */
public class PullToRefreshLayout extends FrameLayout {

    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean loadingMore;
    private final PullGesture gesture = new PullGesture(this, this::autoRefresh, this::autoLoad);

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void refreshFinish(int refreshResult) {
        refreshing = false;
    }

    public void loadmoreFinish(int loadResult) {
        loadingMore = false;
    }

    /** Pulls down: starts a refresh and calls the listener's onRefresh. */
    public void autoRefresh() {
        refreshing = true;
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    /** Pulls up: starts loading more and calls the listener's onLoadMore. */
    public void autoLoad() {
        loadingMore = true;
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    /** True from a pull down until refreshFinish. */
    public boolean isRefreshing() {
        return refreshing;
    }

    /** True from a pull up until loadmoreFinish. */
    public boolean isLoadingMore() {
        return loadingMore;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return gesture.intercept(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return gesture.touch(ev);
    }

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
