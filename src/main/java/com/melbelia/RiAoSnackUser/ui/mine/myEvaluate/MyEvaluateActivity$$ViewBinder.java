/*
 * Binds the atyEvaluateRecycler, refreshView and tipLayout fields of a MyEvaluateActivity to the
 * views with ids aty_evaluate_recycler, refresh_view and tipLayout. Each lookup fails if its view
 * is missing. Unbind sets all three fields back to null so the views are no longer held.
 */
package com.melbelia.RiAoSnackUser.ui.mine.myEvaluate;

import android.view.View;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;

public class MyEvaluateActivity$$ViewBinder<T extends MyEvaluateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.aty_evaluate_recycler, "field 'atyEvaluateRecycler'");
        target.atyEvaluateRecycler = finder.castView(view, R.id.aty_evaluate_recycler, "field 'atyEvaluateRecycler'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
        target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    }

    @Override
    public void unbind(T target) {
        target.atyEvaluateRecycler = null;
        target.refreshView = null;
        target.tipLayout = null;
    }
}
