/*
 * Binds the add-goods screen's views to the activity's fields and sends clicks on the back,
 * delete-all, add and save views to the activity's single onViewClicked handler, which tells them
 * apart by view id. bind fills six fields, and four of those views also get a click listener.
 * unbind clears the same six fields. ButterKnife's findRequiredView fails the bind when the layout
 * lacks one of these ids.
 */
package com.melbelia.RiAoSnackUser.bin_ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class BinAddGoodsActivity$$ViewBinder<T extends BinAddGoodsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The view local is reused for each id that needs both a field and a listener, so the
        // listener goes on the same view that was just cast into the field.
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // The debouncing wrapper from ButterKnife suppresses rapid repeated clicks before they
        // reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title and the goods list get no click listener, so each is found and cast in one
        // expression.
        target.txtTitle = finder.castView(
                finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.img_del_all, "field 'imgDelAll' and method 'onViewClicked'");
        target.imgDelAll = finder.castView(view, R.id.img_del_all, "field 'imgDelAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
        target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcyGoods = finder.castView(
                finder.findRequiredView(source, R.id.rcy_goods, "field 'rcyGoods'"), R.id.rcy_goods, "field 'rcyGoods'");
        view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the field references are cleared here; the click listeners set in bind stay on the
     * views.
     */
    @Override
    public void unbind(T target) {
        target.imgBack = null;
        target.txtTitle = null;
        target.imgDelAll = null;
        target.imgAdd = null;
        target.rcyGoods = null;
        target.btnSave = null;
    }
}
