/*
 * Connects the three @Bind fields of OrderBinActivity to views in the given source. bind looks up
 * each id as a required view, casts it to the field's type and stores it on the target. unbind
 * sets the same three fields back to null.
 */
package com.melbelia.RiAoSnackUser.bin_ui;

import android.view.View;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;

public class OrderBinActivity$$ViewBinder<T extends com.melbelia.RiAoSnackUser.bin_ui.OrderBinActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.txt_orderSn, "field 'txtOrderSn'");
        target.txtOrderSn = finder.castView(view, R.id.txt_orderSn, "field 'txtOrderSn'");
        view = finder.findRequiredView(source, R.id.rcy_bin, "field 'rcyBin'");
        target.rcyBin = finder.castView(view, R.id.rcy_bin, "field 'rcyBin'");
    }

    @Override
    public void unbind(T target) {
        // Each field that bind sets has a matching null here, so a new @Bind field needs a line in
        // both methods.
        target.toolbarTitle = null;
        target.txtOrderSn = null;
        target.rcyBin = null;
    }
}
