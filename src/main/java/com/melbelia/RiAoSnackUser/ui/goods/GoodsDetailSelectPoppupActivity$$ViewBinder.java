/*
 * Generated ButterKnife binder that finds each bound view of the activity's layout by id and
 * stores it in the matching field, cast to that field's type. Seven of these views also get a
 * click listener: close, ok, add-to-cart, buy, minus, the quantity field and plus. Each listener
 * forwards to the activity's single onClick, which switches on the view id. unbind clears all
 * sixteen fields so the activity stops referencing the views.
 */
package com.melbelia.RiAoSnackUser.ui.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class GoodsDetailSelectPoppupActivity$$ViewBinder<T extends GoodsDetailSelectPoppupActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the source and uses the description string
   * to name the field. Every id listed here must therefore exist in the inflated layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // For a view that has both a field and a click handler, one lookup is cast into the field and
    // then given the listener.
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    // DebouncingOnClickListener ignores rapid repeat clicks. A quick double tap on a button such
    // as buy therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlGoods = finder.castView(finder.findRequiredView(source, R.id.rl_goods, "field 'rlGoods'"), R.id.rl_goods, "field 'rlGoods'");
    // vv1 is declared as a plain View, so the found view is stored without a cast.
    target.vv1 = finder.findRequiredView(source, R.id.vv_1, "field 'vv1'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onClick'");
    target.btnAddCart = finder.castView(view, R.id.btn_add_cart, "field 'btnAddCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBuy = finder.castView(finder.findRequiredView(source, R.id.ll_buy, "field 'llBuy'"), R.id.ll_buy, "field 'llBuy'");
    target.llBtn = finder.castView(finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'"), R.id.ll_btn, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.btn_low, "field 'btnLow' and method 'onClick'");
    target.btnLow = finder.castView(view, R.id.btn_low, "field 'btnLow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_num, "field 'etNum' and method 'onClick'");
    target.etNum = finder.castView(view, R.id.et_num, "field 'etNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcySpeccification = finder.castView(finder.findRequiredView(source, R.id.rcy_speccification, "field 'rcySpeccification'"), R.id.rcy_speccification, "field 'rcySpeccification'");
    target.imgGoods = finder.castView(finder.findRequiredView(source, R.id.img_goods, "field 'imgGoods'"), R.id.img_goods, "field 'imgGoods'");
    target.txtPrice = finder.castView(finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'"), R.id.txt_price, "field 'txtPrice'");
    target.txtGoodsNorm = finder.castView(finder.findRequiredView(source, R.id.txt_goodsNorm, "field 'txtGoodsNorm'"), R.id.txt_goodsNorm, "field 'txtGoodsNorm'");
    target.txtGoodsStock = finder.castView(finder.findRequiredView(source, R.id.txt_goodsStock, "field 'txtGoodsStock'"), R.id.txt_goodsStock, "field 'txtGoodsStock'");
  }

  /**
   * Nulls every field assigned in bind. The click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.imgClose = null;
    target.rlGoods = null;
    target.vv1 = null;
    target.btnOk = null;
    target.btnAddCart = null;
    target.btnBuy = null;
    target.llBuy = null;
    target.llBtn = null;
    target.btnLow = null;
    target.etNum = null;
    target.btnAdd = null;
    target.rcySpeccification = null;
    target.imgGoods = null;
    target.txtPrice = null;
    target.txtGoodsNorm = null;
    target.txtGoodsStock = null;
  }
}
