package com.melbelia.RiAoSnackUser.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.txt_kefu, "field 'txtKefu' and method 'onViewClicked'");
        target.txtKefu = (TextView) finder.castView(view, R.id.txt_kefu, "field 'txtKefu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txt_user, "field 'txtUser' and method 'onViewClicked'");
        target.txtUser = (TextView) finder.castView(view, R.id.txt_user, "field 'txtUser'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txt_user1, "field 'txtUser1' and method 'onViewClicked'");
        target.txtUser1 = (TextView) finder.castView(view, R.id.txt_user1, "field 'txtUser1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txt_kefu1, "field 'txtKefu1' and method 'onViewClicked'");
        target.txtKefu1 = (TextView) finder.castView(view, R.id.txt_kefu1, "field 'txtKefu1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etAccount = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_account, "field 'etAccount'"), R.id.et_account, "field 'etAccount'");
        target.etPwd = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'"), R.id.et_pwd, "field 'etPwd'");
        view = (View) finder.findRequiredView(source, R.id.img_pwd, "field 'imgPwd' and method 'onViewClicked'");
        target.imgPwd = (ImageView) finder.castView(view, R.id.img_pwd, "field 'imgPwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txt_forgot, "field 'txtForgot' and method 'onViewClicked'");
        target.txtForgot = (TextView) finder.castView(view, R.id.txt_forgot, "field 'txtForgot'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txt_reg, "field 'txtReg' and method 'onViewClicked'");
        target.txtReg = (TextView) finder.castView(view, R.id.txt_reg, "field 'txtReg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = (Button) finder.castView(view, R.id.btn_login, "field 'btnLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
        target.llWechat = (LinearLayout) finder.castView(view, R.id.ll_wechat, "field 'llWechat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
        target.rlUser = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_user, "field 'rlUser'"), R.id.rl_user, "field 'rlUser'");
        target.rlKefu = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_kefu, "field 'rlKefu'"), R.id.rl_kefu, "field 'rlKefu'");
        target.rlRegForgot = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_reg_forgot, "field 'rlRegForgot'"), R.id.rl_reg_forgot, "field 'rlRegForgot'");
        ((View) finder.findRequiredView(source, R.id.img_close, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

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
