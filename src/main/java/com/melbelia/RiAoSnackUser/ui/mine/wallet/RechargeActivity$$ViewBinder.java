/*
 * Wires the recharge screen's layout views into a RechargeActivity and routes their clicks to it.
 * bind resolves each view id inside source through the ButterKnife Finder, casts it to the type of
 * the matching field and stores it on the target. Seven of those views also get a click listener
 * that forwards to the same target.onViewClicked(View), which tells them apart by id. unbind
 * clears every field it set so the activity stops holding view references.
 */
package com.melbelia.RiAoSnackUser.ui.mine.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

/**
 * The generic bound T lets the binder write straight into RechargeActivity's package-visible
 * fields, so any field renamed, made private or retyped in the activity has to change here too.
 */
public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with an exception naming the description string when the id is
        // absent from source, so every view listed here must exist in the layout; castView then
        // checks that the found view fits the field's declared type.
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
        target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
        // The description mentions both the field and the method because this one lookup supplies
        // the field value and the click target.
        view = finder.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'onViewClicked'");
        target.imgDel = finder.castView(view, R.id.img_del, "field 'imgDel'");
        // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick, which
        // keeps a double tap from starting two actions such as two recharge requests from btn_ok.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bank, "field 'llBank' and method 'onViewClicked'");
        target.llBank = finder.castView(view, R.id.ll_bank, "field 'llBank'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
        target.llWechat = finder.castView(view, R.id.ll_wechat, "field 'llWechat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.img_agreement, "field 'imgAgreement' and method 'onViewClicked'");
        target.imgAgreement = finder.castView(view, R.id.img_agreement, "field 'imgAgreement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_agreement, "field 'txtAgreement' and method 'onViewClicked'");
        target.txtAgreement = finder.castView(view, R.id.txt_agreement, "field 'txtAgreement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_fandian, "field 'txtFandian'");
        target.txtFandian = finder.castView(view, R.id.txt_fandian, "field 'txtFandian'");
        view = finder.findRequiredView(source, R.id.img_bank, "field 'imgBank'");
        target.imgBank = finder.castView(view, R.id.img_bank, "field 'imgBank'");
        view = finder.findRequiredView(source, R.id.img_wechat, "field 'imgWechat'");
        target.imgWechat = finder.castView(view, R.id.img_wechat, "field 'imgWechat'");
        view = finder.findRequiredView(source, R.id.img_alipay, "field 'imgAlipay'");
        target.imgAlipay = finder.castView(view, R.id.img_alipay, "field 'imgAlipay'");
        view = finder.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
        target.llAlipay = finder.castView(view, R.id.ll_alipay, "field 'llAlipay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.etMoney = null;
        target.imgDel = null;
        target.llBank = null;
        target.llWechat = null;
        target.btnOk = null;
        target.imgAgreement = null;
        target.txtAgreement = null;
        target.txtFandian = null;
        target.imgBank = null;
        target.imgWechat = null;
        target.imgAlipay = null;
        target.llAlipay = null;
    }
}
