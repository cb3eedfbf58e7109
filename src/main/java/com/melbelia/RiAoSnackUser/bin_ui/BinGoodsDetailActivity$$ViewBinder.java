/*
 * Binds the box-detail screen's toolbar and goods list to the activity's fields without any click
 * handlers. unbind clears both fields again.
 */
package com.melbelia.RiAoSnackUser.bin_ui;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;

public class BinGoodsDetailActivity$$ViewBinder<T extends BinGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbarTitle = finder.castView(
                finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.rcyGoods = finder.castView(
                finder.findRequiredView(source, R.id.rcy_goods, "field 'rcyGoods'"), R.id.rcy_goods, "field 'rcyGoods'");
    }

    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.rcyGoods = null;
    }
}
