/*
 * Looks up the address screen's toolbar, address list and tip layout as required views in the
 * given source and assigns each to the matching activity field, and clears all three fields again
 * on unbind.
 */
package com.melbelia.RiAoSnackUser.ui.mine.address;

import android.view.View;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;

public class MyAddressActivity$$ViewBinder<T extends MyAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is found as required and then cast to the field's declared type, and the
        // quoted field text names the field in the finder's error when the id is absent.
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.rcy_address, "field 'rcyAddress'");
        target.rcyAddress = finder.castView(view, R.id.rcy_address, "field 'rcyAddress'");
        view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
        target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    }

    @Override
    public void unbind(T target) {
        // Setting the fields back to null drops the activity's references to views from the bound
        // layout.
        target.toolbarTitle = null;
        target.rcyAddress = null;
        target.tipLayout = null;
    }
}
