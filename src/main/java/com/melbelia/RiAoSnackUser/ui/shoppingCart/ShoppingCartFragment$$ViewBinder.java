/*
 * Connects ShoppingCartFragment's view fields to the views in the layout it is bound to, and sends
 * clicks on four of those views to the fragment's onViewClicked. bind looks up each id in the
 * source through the ButterKnife finder, casts the view to the field's type and stores it on the
 * target. The four clickable views also get a DebouncingOnClickListener that passes the clicked
 * view on. unbind clears the same thirteen fields, so the fragment holds no view references after
 * its view is gone.
 */
package com.melbelia.RiAoSnackUser.ui.shoppingCart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class ShoppingCartFragment$$ViewBinder<T extends ShoppingCartFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that needs both a field and a click listener, so the listener goes
        // on the same view object that was cast into the field.
        View view;
        // findRequiredView throws, using the description string, when the id is not in the source
        // view, so every id bound here must exist in the layout passed to ButterKnife.bind.
        target.llShoppingCart = finder.castView(finder.findRequiredView(source, R.id.ll_shoppingCart, "field 'llShoppingCart'"), R.id.ll_shoppingCart, "field 'llShoppingCart'");
        target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.rcyCartGoods = finder.castView(finder.findRequiredView(source, R.id.rcy_cart_goods, "field 'rcyCartGoods'"), R.id.rcy_cart_goods, "field 'rcyCartGoods'");
        target.imgPaymentAll = finder.castView(finder.findRequiredView(source, R.id.img_paymentAll, "field 'imgPaymentAll'"), R.id.img_paymentAll, "field 'imgPaymentAll'");
        view = finder.findRequiredView(source, R.id.ll_paymentAll, "field 'llPaymentAll' and method 'onViewClicked'");
        target.llPaymentAll = finder.castView(view, R.id.ll_paymentAll, "field 'llPaymentAll'");
        // ButterKnife's DebouncingOnClickListener lets only one click through until the main
        // thread posts again, so a quick double tap gives one call. All four listeners call the
        // same method, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtCartMoney = finder.castView(finder.findRequiredView(source, R.id.txt_cartMoney, "field 'txtCartMoney'"), R.id.txt_cartMoney, "field 'txtCartMoney'");
        view = finder.findRequiredView(source, R.id.btn_payment, "field 'btnPayment' and method 'onViewClicked'");
        target.btnPayment = finder.castView(view, R.id.btn_payment, "field 'btnPayment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlPayment = finder.castView(finder.findRequiredView(source, R.id.rl_payment, "field 'rlPayment'"), R.id.rl_payment, "field 'rlPayment'");
        target.imgDelAll = finder.castView(finder.findRequiredView(source, R.id.img_delAll, "field 'imgDelAll'"), R.id.img_delAll, "field 'imgDelAll'");
        view = finder.findRequiredView(source, R.id.ll_delAll, "field 'llDelAll' and method 'onViewClicked'");
        target.llDelAll = finder.castView(view, R.id.ll_delAll, "field 'llDelAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
        target.btnDel = finder.castView(view, R.id.btn_del, "field 'btnDel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlDel = finder.castView(finder.findRequiredView(source, R.id.rl_del, "field 'rlDel'"), R.id.rl_del, "field 'rlDel'");
        target.llNodata = finder.castView(finder.findRequiredView(source, R.id.ll_nodata, "field 'llNodata'"), R.id.ll_nodata, "field 'llNodata'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind set. The click listeners stay on the views, but the
        // views are dropped along with these references.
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
