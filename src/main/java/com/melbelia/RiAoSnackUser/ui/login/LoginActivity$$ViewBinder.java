/*
 * Wires the views of the login layout into a LoginActivity instance and routes their clicks. bind
 * looks up each id in the given source and casts it into the matching field of the target. For ten
 * of the views it also attaches a listener that forwards the click to the single onViewClicked
 * method, which tells the views apart by id. unbind clears the fifteen view fields again, while
 * the click listeners stay on the views.
 */
package com.melbelia.RiAoSnackUser.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

/**
 * Typed on T extends LoginActivity so the binder can write the activity's package-private view
 * fields and call onViewClicked directly.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every view that needs both a field and a listener, so the cast
        // and the listener apply to the same lookup.
        View view;
        // findRequiredView fails with an error naming the quoted field and method when the id is
        // absent, so every id bound here must exist in the source being bound.
        view = finder.findRequiredView(source, R.id.txt_kefu, "field 'txtKefu' and method 'onViewClicked'");
        target.txtKefu = finder.castView(view, R.id.txt_kefu, "field 'txtKefu'");
        // DebouncingOnClickListener drops a click that arrives again before the next frame, so a
        // fast double tap on the login button starts one request rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final and captured, so each click calls onViewClicked on the instance
                // that was bound, with the clicked view as its argument.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_user, "field 'txtUser' and method 'onViewClicked'");
        target.txtUser = finder.castView(view, R.id.txt_user, "field 'txtUser'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_user1, "field 'txtUser1' and method 'onViewClicked'");
        target.txtUser1 = finder.castView(view, R.id.txt_user1, "field 'txtUser1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_kefu1, "field 'txtKefu1' and method 'onViewClicked'");
        target.txtKefu1 = finder.castView(view, R.id.txt_kefu1, "field 'txtKefu1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two input fields, and further down the four layout groups, are only looked up and
        // stored; they get no click listener.
        target.etAccount = finder.castView(finder.findRequiredView(source, R.id.et_account, "field 'etAccount'"), R.id.et_account, "field 'etAccount'");
        target.etPwd = finder.castView(finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'"), R.id.et_pwd, "field 'etPwd'");
        view = finder.findRequiredView(source, R.id.img_pwd, "field 'imgPwd' and method 'onViewClicked'");
        target.imgPwd = finder.castView(view, R.id.img_pwd, "field 'imgPwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_forgot, "field 'txtForgot' and method 'onViewClicked'");
        target.txtForgot = finder.castView(view, R.id.txt_forgot, "field 'txtForgot'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_reg, "field 'txtReg' and method 'onViewClicked'");
        target.txtReg = finder.castView(view, R.id.txt_reg, "field 'txtReg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
        target.llWechat = finder.castView(view, R.id.ll_wechat, "field 'llWechat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // After these four groups, img_close is looked up only to attach its listener, so it has
        // no field and nothing to clear in unbind.
        target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
        target.rlUser = finder.castView(finder.findRequiredView(source, R.id.rl_user, "field 'rlUser'"), R.id.rl_user, "field 'rlUser'");
        target.rlKefu = finder.castView(finder.findRequiredView(source, R.id.rl_kefu, "field 'rlKefu'"), R.id.rl_kefu, "field 'rlKefu'");
        target.rlRegForgot = finder.castView(finder.findRequiredView(source, R.id.rl_reg_forgot, "field 'rlRegForgot'"), R.id.rl_reg_forgot, "field 'rlRegForgot'");
        ((View) finder.findRequiredView(source, R.id.img_close, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls exactly the fifteen fields that bind assigned; img_close was never stored, so it does
     * not appear here.
     */
    @Override
    public void unbind(T target) {
        target.txtKefu = null;
        target.txtUser = null;
        target.txtUser1 = null;
        target.txtKefu1 = null;
        target.etAccount = null;
        target.etPwd = null;
        target.imgPwd = null;
        target.txtForgot = null;
        target.txtReg = null;
        target.btnLogin = null;
        target.llWechat = null;
        target.llBottom = null;
        target.rlUser = null;
        target.rlKefu = null;
        target.rlRegForgot = null;
    }
}
