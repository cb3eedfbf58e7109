package com.melbelia.RiAoSnackUser.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps (px) for a two-column grid: space at the outer edges and below each row, half of it on
 * each side of the middle, and space above the first row.
 */
public class TwoGridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public TwoGridSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        if (position % 2 == 0) {
            outRect.left = space;
            outRect.right = space / 2;
        } else {
            outRect.left = space / 2;
            outRect.right = space;
        }
        if (position < 2) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
