/*
 * Attaches the bind-phone screen's toolbar, phone field, code button and code field to the
 * activity's fields, and routes code-button taps to onViewClicked. Each lookup fails with the
 * quoted field description if the id is missing from the layout. unbind nulls all four fields.
 */
package com.melbelia.RiAoSnackUser.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
        target.btnCode = finder.castView(view, R.id.btn_code, "field 'btnCode'");
        // The debouncing listener ignores a repeat tap that arrives before the first is handled,
        // so a quick double press sends one code request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    }

    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.etPhone = null;
        target.btnCode = null;
        target.etCode = null;
    }
}
