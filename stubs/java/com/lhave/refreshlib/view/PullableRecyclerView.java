// Stand-in for the pull-to-refresh library com.lhave.refreshlib: only the members this app calls.
package com.lhave.refreshlib.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** The list inside a PullToRefreshLayout: a plain RecyclerView (the layout asks it whether it can scroll). */
public class PullableRecyclerView extends RecyclerView {

    public PullableRecyclerView(Context context) {
        super(context);
    }

    public PullableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
