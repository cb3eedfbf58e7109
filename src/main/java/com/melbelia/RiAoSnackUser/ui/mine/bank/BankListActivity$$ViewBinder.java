package com.melbelia.RiAoSnackUser.ui.mine.bank;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.widget.TipLayout;

/**
 * Looks up the three views in the layout and assigns them to the activity's fields. unbind clears
 * them so the activity no longer holds the views.
 */
public class BankListActivity$$ViewBinder<T extends BankListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name if the layout has no view with this
        // id.
        target.toolbarTitle = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.rcyBank = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcy_bank, "field 'rcyBank'"), R.id.rcy_bank, "field 'rcyBank'");
        target.tipLayout = (TipLayout) finder.castView((View) finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'"), R.id.tipLayout, "field 'tipLayout'");
    }

    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.rcyBank = null;
        target.tipLayout = null;
    }
}
