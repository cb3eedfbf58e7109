/*
 * Connects AfterSaleGoodsActivity to its layout: bind looks up each required view by id, casts it
 * and stores it in the activity's fields, and routes taps on the all-select row and the confirm
 * button to the activity's onViewClicked. unbind clears the same five fields so the activity no
 * longer holds the views.
 */
package com.melbelia.RiAoSnackUser.ui.mine.afterSale;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class AfterSaleGoodsActivity$$ViewBinder<T extends AfterSaleGoodsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.rcyGoods = finder.castView(finder.findRequiredView(source, R.id.rcy_goods, "field 'rcyGoods'"), R.id.rcy_goods, "field 'rcyGoods'");
        target.imgAll = finder.castView(finder.findRequiredView(source, R.id.img_all, "field 'imgAll'"), R.id.img_all, "field 'imgAll'");
        // The one lookup serves both the field and the click listener, so the description string
        // names both uses for the error raised when the view is absent from the layout.
        View view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
        target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
        // DebouncingOnClickListener drops rapid repeat taps, so a quick second tap on the row is
        // not delivered straight after the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.rcyGoods = null;
        target.imgAll = null;
        target.llAll = null;
        target.btnOk = null;
    }
}
