/*
 * Binds the rcyEvaluate field of an EvaluateDetailActivity to the view with id rcy_evaluate,
 * failing if that view is absent from the source, and sets the field back to null on unbind.
 */
package com.melbelia.RiAoSnackUser.ui.mine.myEvaluate;

import android.view.View;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;

public class EvaluateDetailActivity$$ViewBinder<T extends EvaluateDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rcy_evaluate, "field 'rcyEvaluate'");
        target.rcyEvaluate = finder.castView(view, R.id.rcy_evaluate, "field 'rcyEvaluate'");
    }

    @Override
    public void unbind(T target) {
        target.rcyEvaluate = null;
    }
}
