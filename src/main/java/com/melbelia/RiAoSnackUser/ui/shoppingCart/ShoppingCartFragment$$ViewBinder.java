package com.melbelia.RiAoSnackUser.ui.shoppingCart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.widget.Toolbar;

public class ShoppingCartFragment$$ViewBinder<T extends ShoppingCartFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each clickable view, so its field and its click listener come from the same
        // lookup.
        View view;
        target.llShoppingCart = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_shoppingCart, "field 'llShoppingCart'"), R.id.ll_shoppingCart, "field 'llShoppingCart'");
        target.toolbarTitle = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.rcyCartGoods = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcy_cart_goods, "field 'rcyCartGoods'"), R.id.rcy_cart_goods, "field 'rcyCartGoods'");
        target.imgPaymentAll = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_paymentAll, "field 'imgPaymentAll'"), R.id.img_paymentAll, "field 'imgPaymentAll'");
        // The description string names both the field and the method, so a failed lookup reports
        // both.
        view = (View) finder.findRequiredView(source, R.id.ll_paymentAll, "field 'llPaymentAll' and method 'onViewClicked'");
        target.llPaymentAll = (LinearLayout) finder.castView(view, R.id.ll_paymentAll, "field 'llPaymentAll'");
        // DebouncingOnClickListener ignores rapid repeat clicks until the first has been handled,
        // so a double tap on 结算 or 删除 does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtCartMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_cartMoney, "field 'txtCartMoney'"), R.id.txt_cartMoney, "field 'txtCartMoney'");
        view = (View) finder.findRequiredView(source, R.id.btn_payment, "field 'btnPayment' and method 'onViewClicked'");
        target.btnPayment = (TextView) finder.castView(view, R.id.btn_payment, "field 'btnPayment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlPayment = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_payment, "field 'rlPayment'"), R.id.rl_payment, "field 'rlPayment'");
        target.imgDelAll = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_delAll, "field 'imgDelAll'"), R.id.img_delAll, "field 'imgDelAll'");
        view = (View) finder.findRequiredView(source, R.id.ll_delAll, "field 'llDelAll' and method 'onViewClicked'");
        target.llDelAll = (LinearLayout) finder.castView(view, R.id.ll_delAll, "field 'llDelAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
        target.btnDel = (TextView) finder.castView(view, R.id.btn_del, "field 'btnDel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlDel = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_del, "field 'rlDel'"), R.id.rl_del, "field 'rlDel'");
        target.llNodata = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_nodata, "field 'llNodata'"), R.id.ll_nodata, "field 'llNodata'");
    }

    /**
     * Sets every field assigned in bind back to null. ButterKnife.unbind calls this from
     * onDestroyView.
     */
    @Override
    public void unbind(T target) {
        target.llShoppingCart = null;
        target.toolbarTitle = null;
        target.rcyCartGoods = null;
        target.imgPaymentAll = null;
        target.llPaymentAll = null;
        target.txtCartMoney = null;
        target.btnPayment = null;
        target.rlPayment = null;
        target.imgDelAll = null;
        target.llDelAll = null;
        target.btnDel = null;
        target.rlDel = null;
        target.llNodata = null;
    }
}
