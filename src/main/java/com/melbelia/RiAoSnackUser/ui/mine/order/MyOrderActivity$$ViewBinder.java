/*
 * Connects the order screen's view fields to its layout. bind looks up each of five views by
 * resource id in the given source and assigns it to the target field, cast to that field's type.
 * unbind clears the same five fields.
 */
package com.melbelia.RiAoSnackUser.ui.mine.order;

import android.view.View;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, final Object source) {

        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so a
        // layout missing any of these views stops binding at that view.
        view = finder.findRequiredView(source, R.id.aty_order_title_grid, "field 'atyOrderTitleGrid'");
        target.atyOrderTitleGrid = finder.castView(view, R.id.aty_order_title_grid, "field 'atyOrderTitleGrid'");
        view = finder.findRequiredView(source, R.id.aty_order_recycler, "field 'atyOrderRecycler'");
        target.atyOrderRecycler = finder.castView(view, R.id.aty_order_recycler, "field 'atyOrderRecycler'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
        target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    }

    @Override
    public void unbind(final T target) {

        // Nulling the fields releases the activity's references to its views; any use of them
        // after unbind meets null.
        target.atyOrderTitleGrid = null;
        target.atyOrderRecycler = null;
        target.refreshView = null;
        target.tipLayout = null;
        target.toolbarTitle = null;
    }
}
