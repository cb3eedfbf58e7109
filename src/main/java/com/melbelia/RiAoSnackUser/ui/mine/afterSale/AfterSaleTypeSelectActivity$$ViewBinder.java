/*
 * Routes taps on AfterSaleTypeSelectActivity's two choice rows, rl_1 and rl_2, to its
 * onViewClicked through debouncing listeners. No fields are bound, so unbind has nothing to clear.
 */
package com.melbelia.RiAoSnackUser.ui.mine.afterSale;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class AfterSaleTypeSelectActivity$$ViewBinder<T extends AfterSaleTypeSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails if the row is missing from the layout; the string names the method for
        // that error.
        view = finder.findRequiredView(source, R.id.rl_1, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_2, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {

    }
}
