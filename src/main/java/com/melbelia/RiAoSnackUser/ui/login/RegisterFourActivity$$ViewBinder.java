/*
 * Connects the registration layout to the activity's fields. bind looks up nine views by id, casts
 * each one to its field's type and stores it on the target, then hooks three of them to the
 * target's single click handler. unbind clears the same nine fields. bind must run after the
 * layout is inflated, and unbind releases the view references once they are no longer needed.
 */
package com.melbelia.RiAoSnackUser.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class RegisterFourActivity$$ViewBinder<T extends com.melbelia.RiAoSnackUser.ui.login.RegisterFourActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView fails with an error naming the quoted field when the id is missing from
        // source, so every one of these views must exist in the layout.
        target.etNickName = finder.castView(finder.findRequiredView(source, R.id.et_nick_name, "field 'etNickName'"), R.id.et_nick_name, "field 'etNickName'");
        target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
        target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
        target.etSize = finder.castView(finder.findRequiredView(source, R.id.et_size, "field 'etSize'"), R.id.et_size, "field 'etSize'");
        // One local holds each clickable view, so the same lookup can be cast into a field and
        // also given a listener.
        View view;
        view = finder.findRequiredView(source, R.id.txt_city, "field 'txtCity' and method 'onViewClicked'");
        target.txtCity = finder.castView(view, R.id.txt_city, "field 'txtCity'");
        // The debouncing listener ignores a click that arrives right after another one. All three
        // clickable views forward to the same onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.etAddress = finder.castView(finder.findRequiredView(source, R.id.et_address, "field 'etAddress'"), R.id.et_address, "field 'etAddress'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.img_license, "field 'imgLicense' and method 'onViewClicked'");
        target.imgLicense = finder.castView(view, R.id.img_license, "field 'imgLicense'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.txtSize = finder.castView(finder.findRequiredView(source, R.id.txt_size, "field 'txtSize'"), R.id.txt_size, "field 'txtSize'");
    }

    /**
     * Nulls exactly the fields that bind set, so the target keeps no references to views after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.etNickName = null;
        target.etName = null;
        target.etPhone = null;
        target.etSize = null;
        target.txtCity = null;
        target.etAddress = null;
        target.btnSubmit = null;
        target.imgLicense = null;
        target.txtSize = null;
    }
}
