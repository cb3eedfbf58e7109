// Stand-in helper shared by the pull-to-refresh stand-ins (PullToRefreshLayout, SmartRefreshLayout).
package com.lhave.refreshlib.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Turns a vertical drag that the layout's content cannot scroll into a pull: down runs onPullDown,
 * up runs onPullUp, once the finger has moved 48dp and is lifted.
 */
public final class PullGesture {

    private final ViewGroup layout;
    private final Runnable  onPullDown;
    private final Runnable  onPullUp;
    private float downY;
    private int   pull;

    public PullGesture(ViewGroup layout, Runnable onPullDown, Runnable onPullUp) {
        this.layout = layout;
        this.onPullDown = onPullDown;
        this.onPullUp = onPullUp;
    }

    /** For onInterceptTouchEvent: true once the drag has become a pull. */
    public boolean intercept(MotionEvent ev) {
        track(ev);
        return pull != 0;
    }

    /** For onTouchEvent: ends the pull when the finger is lifted. */
    public boolean touch(MotionEvent ev) {
        track(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float distance = 48 * layout.getResources().getDisplayMetrics().density;
            float dy = ev.getY() - downY;
            if (pull > 0 && dy > distance) {
                onPullDown.run();
            } else if (pull < 0 && -dy > distance) {
                onPullUp.run();
            }
            pull = 0;
        }
        return true;
    }

    /** Notes where a touch began and whether it became a pull the content itself cannot scroll. */
    private void track(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_CANCEL) {
            downY = ev.getY();
            pull = 0;
        } else if (action == MotionEvent.ACTION_MOVE && pull == 0) {
            float dy = ev.getY() - downY;
            int slop = ViewConfiguration.get(layout.getContext()).getScaledTouchSlop();
            if (dy > slop && !contentCanScroll(-1)) {
                pull = 1;
            } else if (dy < -slop && !contentCanScroll(1)) {
                pull = -1;
            }
        }
    }

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child.canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }
}
