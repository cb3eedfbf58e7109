/*
 * Connects the six @Bind fields of OrderListActivity to views in the given source. bind looks up
 * each id, casts the view to the field's type and stores it on the target. unbind sets the same
 * six fields back to null, so the recycler, refresh layout, tip layout, toolbar, search view and
 * text view must not be used until bind runs again.
 */
package com.melbelia.RiAoSnackUser.bin_ui;

import android.view.View;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;

public class OrderListActivity$$ViewBinder<T extends com.melbelia.RiAoSnackUser.bin_ui.OrderListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.aty_order_recycler, "field 'atyOrderRecycler'");
        // All six views are required: binding throws if the layout lacks any id, and castView
        // checks the type for each field.
        target.atyOrderRecycler = finder.castView(view, R.id.aty_order_recycler, "field 'atyOrderRecycler'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
        target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.txt_cancelOrOk, "field 'txtCancelOrOk'");
        target.txtCancelOrOk = finder.castView(view, R.id.txt_cancelOrOk, "field 'txtCancelOrOk'");
    }

    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order bind set them; each bound field has a null here, so
        // adding a @Bind field means adding a line in both methods.
        target.atyOrderRecycler = null;
        target.refreshView = null;
        target.tipLayout = null;
        target.toolbarTitle = null;
        target.etSearch = null;
        target.txtCancelOrOk = null;
    }
}
