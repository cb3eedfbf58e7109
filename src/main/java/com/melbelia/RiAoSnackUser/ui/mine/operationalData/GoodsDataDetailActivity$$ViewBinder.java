/*
 * Wires GoodsDataDetailActivity's eight view fields to views in the inflated source and clears
 * them again. bind looks up each id with findRequiredView, which throws an exception naming the
 * field if the id is absent. castView then converts that view to the field's declared type. unbind
 * sets every field back to null so the activity no longer holds the views.
 */
package com.melbelia.RiAoSnackUser.ui.mine.operationalData;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.widget.Toolbar;

public class GoodsDataDetailActivity$$ViewBinder<T extends GoodsDataDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view by id and then casts it. The quoted text appears only in the
    // error message when the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.txt_goodsName, "field 'txtGoodsName'");
    target.txtGoodsName = finder.castView(view, R.id.txt_goodsName, "field 'txtGoodsName'");
    view = finder.findRequiredView(source, R.id.txt_storeNum, "field 'txtStoreNum'");
    target.txtStoreNum = finder.castView(view, R.id.txt_storeNum, "field 'txtStoreNum'");
    view = finder.findRequiredView(source, R.id.txt_storeMoney, "field 'txtStoreMoney'");
    target.txtStoreMoney = finder.castView(view, R.id.txt_storeMoney, "field 'txtStoreMoney'");
    view = finder.findRequiredView(source, R.id.txt_saleNum, "field 'txtSaleNum'");
    target.txtSaleNum = finder.castView(view, R.id.txt_saleNum, "field 'txtSaleNum'");
    view = finder.findRequiredView(source, R.id.txt_saleMoney, "field 'txtSaleMoney'");
    target.txtSaleMoney = finder.castView(view, R.id.txt_saleMoney, "field 'txtSaleMoney'");
    view = finder.findRequiredView(source, R.id.txt_gainMoney, "field 'txtGainMoney'");
    target.txtGainMoney = finder.castView(view, R.id.txt_gainMoney, "field 'txtGainMoney'");
    view = finder.findRequiredView(source, R.id.txt_stock, "field 'txtStock'");
    target.txtStock = finder.castView(view, R.id.txt_stock, "field 'txtStock'");
  }

  @Override
  public void unbind(T target) {
    // These are the same fields as in bind, in the same order, so any field added to bind must
    // also be nulled here.
    target.toolbarTitle = null;
    target.txtGoodsName = null;
    target.txtStoreNum = null;
    target.txtStoreMoney = null;
    target.txtSaleNum = null;
    target.txtSaleMoney = null;
    target.txtGainMoney = null;
    target.txtStock = null;
  }
}
