/*
 * Looks up the after-sale screen's list, pull-to-refresh container and tip layout as required
 * views in the given source and assigns each to the matching activity field, and clears all three
 * fields again on unbind.
 */
package com.melbelia.RiAoSnackUser.ui.mine.afterSale;

import android.view.View;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;

public class AfterSaleActivity$$ViewBinder<T extends AfterSaleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field text is used by the finder to name the field in its error when the
        // required id cannot be found or cast.
        view = finder.findRequiredView(source, R.id.aty_afterSale_recycler, "field 'atyAfterSaleRecycler'");
        target.atyAfterSaleRecycler = finder.castView(view, R.id.aty_afterSale_recycler, "field 'atyAfterSaleRecycler'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
        target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    }

    @Override
    public void unbind(T target) {
        // Setting the fields back to null drops the activity's references to the bound views.
        target.atyAfterSaleRecycler = null;
        target.refreshView = null;
        target.tipLayout = null;
    }
}
