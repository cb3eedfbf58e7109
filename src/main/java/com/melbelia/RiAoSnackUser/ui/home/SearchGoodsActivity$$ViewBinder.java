/*
 * Attaches the search screen's views to the activity's fields and routes its two tap targets to
 * the activity's click handler. bind looks up each view by id in source, casts it to the field's
 * type and stores it. The cancel text and the delete icon both call onViewClicked, which tells
 * them apart by view id. unbind nulls the same four fields.
 */
package com.melbelia.RiAoSnackUser.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class SearchGoodsActivity$$ViewBinder<T extends SearchGoodsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id, so a
        // renamed id shows up as an error naming the field.
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.txt_cancelOrOk, "field 'txtCancelOrOk' and method 'onViewClicked'");
        target.txtCancelOrOk = finder.castView(view, R.id.txt_cancelOrOk, "field 'txtCancelOrOk'");
        // The debouncing listener drops a second tap that arrives before the first is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'onViewClicked'");
        target.imgDel = finder.castView(view, R.id.img_del, "field 'imgDel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rcy_history, "field 'rcyHistory'");
        target.rcyHistory = finder.castView(view, R.id.rcy_history, "field 'rcyHistory'");
    }

    @Override
    public void unbind(T target) {
        target.etSearch = null;
        target.txtCancelOrOk = null;
        target.imgDel = null;
        target.rcyHistory = null;
    }
}
