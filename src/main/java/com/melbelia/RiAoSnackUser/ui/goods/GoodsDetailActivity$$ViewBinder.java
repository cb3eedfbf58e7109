/*
 * Connects the goods detail screen's views to the matching fields of a GoodsDetailActivity, and
 * sends clicks on five of those views to its onViewClicked method. bind finds each view by id in
 * the given source, casts it to the field's type and stores it on the target. unbind later clears
 * the same fields. Both methods must cover the same nineteen fields, so adding a bound view means
 * adding a line to each.
 */
package com.melbelia.RiAoSnackUser.ui.goods;

import android.view.View;

import com.melbelia.RiAoSnackUser.R;

public class GoodsDetailActivity$$ViewBinder<T extends com.melbelia.RiAoSnackUser.ui.goods.GoodsDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout has no view with this id, and the quoted text names
    // the field in the error. castView then throws in the same way if the view is not of the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.banner_view, "field 'bannerView'");
    target.bannerView = finder.castView(view, R.id.banner_view, "field 'bannerView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.txt_brand, "field 'txtBrand'");
    target.txtBrand = finder.castView(view, R.id.txt_brand, "field 'txtBrand'");
    view = finder.findRequiredView(source, R.id.txt_1, "field 'txt1'");
    target.txt1 = finder.castView(view, R.id.txt_1, "field 'txt1'");
    // The description names both the field and the click method, so an error for this id points to
    // both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.rl_select_guige, "field 'rlSelectGuige' and method 'onViewClicked'");
    target.rlSelectGuige = finder.castView(view, R.id.rl_select_guige, "field 'rlSelectGuige'");
    // The debouncing listener drops further clicks until the click being handled is done, so a
    // fast double tap opens the next screen only once. The clicked view is passed on, and
    // onViewClicked tells the five views apart by id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_evaluate, "field 'rlEvaluate' and method 'onViewClicked'");
    target.rlEvaluate = finder.castView(view, R.id.rl_evaluate, "field 'rlEvaluate'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    // The back image shares the same handler, and onViewClicked closes the screen for this id.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onViewClicked'");
    target.btnAddCart = finder.castView(view, R.id.btn_add_cart, "field 'btnAddCart'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Buy is the last of the five clickable views. The remaining views are bound as fields only
    // and get no listener.
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txt_goodsName, "field 'txtGoodsName'");
    target.txtGoodsName = finder.castView(view, R.id.txt_goodsName, "field 'txtGoodsName'");
    view = finder.findRequiredView(source, R.id.txt_fright, "field 'txtFright'");
    target.txtFright = finder.castView(view, R.id.txt_fright, "field 'txtFright'");
    view = finder.findRequiredView(source, R.id.txt_stock, "field 'txtStock'");
    target.txtStock = finder.castView(view, R.id.txt_stock, "field 'txtStock'");
    view = finder.findRequiredView(source, R.id.txt_myStock, "field 'txtMyStock'");
    target.txtMyStock = finder.castView(view, R.id.txt_myStock, "field 'txtMyStock'");
    view = finder.findRequiredView(source, R.id.txt_yieldTime, "field 'txtYieldTime'");
    target.txtYieldTime = finder.castView(view, R.id.txt_yieldTime, "field 'txtYieldTime'");
    view = finder.findRequiredView(source, R.id.txt_endTime, "field 'txtEndTime'");
    target.txtEndTime = finder.castView(view, R.id.txt_endTime, "field 'txtEndTime'");
    view = finder.findRequiredView(source, R.id.txt_start_num, "field 'txtStartNum'");
    target.txtStartNum = finder.castView(view, R.id.txt_start_num, "field 'txtStartNum'");
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds the views. The click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.bannerView = null;
    target.scrollView = null;
    target.txtBrand = null;
    target.txt1 = null;
    target.rlSelectGuige = null;
    target.rlEvaluate = null;
    target.webView = null;
    target.imgBack = null;
    target.btnAddCart = null;
    target.btnBuy = null;
    target.rlTop = null;
    target.txtPrice = null;
    target.txtGoodsName = null;
    target.txtFright = null;
    target.txtStock = null;
    target.txtMyStock = null;
    target.txtYieldTime = null;
    target.txtEndTime = null;
    target.txtStartNum = null;
  }
}
