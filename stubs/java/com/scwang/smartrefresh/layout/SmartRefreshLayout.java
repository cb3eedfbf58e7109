// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.lhave.refreshlib.view.PullGesture;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A plain FrameLayout around the list the layout gives it; no header or footer is drawn. Pulling
 * down while the list is at its top calls onRefresh, pulling up while it is at its end calls
 * onLoadMore, unless the last finishLoadMore said there is no more data. Runs and tests can pull
 * with {@link #autoRefresh()} and {@link #autoLoadMore()}.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshLoadMoreListener listener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMoreData;
    private final PullGesture gesture = new PullGesture(this, this::autoRefresh, this::autoLoadMore);

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    /** Ends loading more; the delay (an animation length) is not waited for here. */
    public void finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        loadingMore = false;
        this.noMoreData = noMoreData;
    }

    /** Pulls down: starts a refresh and calls onRefresh. */
    public boolean autoRefresh() {
        refreshing = true;
        if (listener != null) {
            listener.onRefresh(this);
        }
        return true;
    }

    /** Pulls up: calls onLoadMore, or does nothing (false) after finishLoadMore(.., .., true). */
    public boolean autoLoadMore() {
        if (noMoreData) {
            return false;
        }
        loadingMore = true;
        if (listener != null) {
            listener.onLoadMore(this);
        }
        return true;
    }

    /** True from a pull down until finishRefresh. */
    public boolean isRefreshing() {
        return refreshing;
    }

    /** True from a pull up until finishLoadMore. */
    public boolean isLoading() {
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
}
