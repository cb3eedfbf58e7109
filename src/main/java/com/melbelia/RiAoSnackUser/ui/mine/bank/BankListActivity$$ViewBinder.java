/*
 * Copies the three views BankListActivity reads from its layout into its fields, and clears them
 * again on unbind. findRequiredView fails with the quoted field name when an id is missing from
 * the layout. castView fails when the view is not the field's declared type.
 */
package com.melbelia.RiAoSnackUser.ui.mine.bank;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;

public class BankListActivity$$ViewBinder<T extends BankListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.rcyBank = finder.castView(finder.findRequiredView(source, R.id.rcy_bank, "field 'rcyBank'"), R.id.rcy_bank, "field 'rcyBank'");
        target.tipLayout = finder.castView(finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'"), R.id.tipLayout, "field 'tipLayout'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled here, so the activity no longer holds these views after
        // unbind.
        target.toolbarTitle = null;
        target.rcyBank = null;
        target.tipLayout = null;
    }
}
