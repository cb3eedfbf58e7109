/*
 * Binds the after-sale apply screen's views into the activity's fields by resource id, and wires
 * the edit-goods button, the reason row and the submit button to the activity's onViewClicked.
 * bind fills every field once the layout is inflated, and unbind clears the same fields again. The
 * field names and resource ids here must stay in step with the activity's @Bind declarations and
 * its layout.
 */
package com.melbelia.RiAoSnackUser.ui.mine.afterSale;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

/**
 * Generic over T so that a subclass of the activity can be bound through the same binder.
 */
public class AfterSaleApplyActivity$$ViewBinder<T extends AfterSaleApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the layout, and the description string becomes
    // part of that error. Each required view must therefore exist, or binding stops at the first
    // one missing.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.btn_edit_goods, "field 'btnEditGoods' and method 'onViewClicked'");
    target.btnEditGoods = finder.castView(view, R.id.btn_edit_goods, "field 'btnEditGoods'");
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.img_goods, "field 'imgGoods'");
    target.imgGoods = finder.castView(view, R.id.img_goods, "field 'imgGoods'");
    view = finder.findRequiredView(source, R.id.txt_goodsName, "field 'txtGoodsName'");
    target.txtGoodsName = finder.castView(view, R.id.txt_goodsName, "field 'txtGoodsName'");
    view = finder.findRequiredView(source, R.id.txt_info, "field 'txtInfo'");
    target.txtInfo = finder.castView(view, R.id.txt_info, "field 'txtInfo'");
    view = finder.findRequiredView(source, R.id.txt_num, "field 'txtNum'");
    target.txtNum = finder.castView(view, R.id.txt_num, "field 'txtNum'");
    view = finder.findRequiredView(source, R.id.rcy_goods, "field 'rcyGoods'");
    target.rcyGoods = finder.castView(view, R.id.rcy_goods, "field 'rcyGoods'");
    view = finder.findRequiredView(source, R.id.txt_reason, "field 'txtReason'");
    target.txtReason = finder.castView(view, R.id.txt_reason, "field 'txtReason'");
    view = finder.findRequiredView(source, R.id.img_1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img_1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.rl_reason, "field 'rlReason' and method 'onViewClicked'");
    target.rlReason = finder.castView(view, R.id.rl_reason, "field 'rlReason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_refund_price, "field 'txtRefundPrice'");
    target.txtRefundPrice = finder.castView(view, R.id.txt_refund_price, "field 'txtRefundPrice'");
    view = finder.findRequiredView(source, R.id.aty_image_recycler, "field 'atyImageRecycler'");
    target.atyImageRecycler = finder.castView(view, R.id.aty_image_recycler, "field 'atyImageRecycler'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_goods, "field 'llGoods'");
    target.llGoods = finder.castView(view, R.id.ll_goods, "field 'llGoods'");
  }

  /**
   * Only the fields are nulled. The click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.btnEditGoods = null;
    target.imgGoods = null;
    target.txtGoodsName = null;
    target.txtInfo = null;
    target.txtNum = null;
    target.rcyGoods = null;
    target.txtReason = null;
    target.img1 = null;
    target.rlReason = null;
    target.txtRefundPrice = null;
    target.atyImageRecycler = null;
    target.btnSubmit = null;
    target.llGoods = null;
  }
}
