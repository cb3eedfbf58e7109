// Stand-in for CommonAdapter (com.classic.adapter): only the members this app calls.
package com.classic.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/** Sets the children of one item view by id. */
public class BaseAdapterHelper {

    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    BaseAdapterHelper(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseAdapterHelper setText(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseAdapterHelper setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /** false makes the view GONE. */
    public BaseAdapterHelper setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
