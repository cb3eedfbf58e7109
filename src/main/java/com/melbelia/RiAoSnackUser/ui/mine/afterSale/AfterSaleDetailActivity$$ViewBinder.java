/*
 * Binds the after-sale detail screen's views into the fields of an AfterSaleDetailActivity and
 * wires its seven action buttons to that activity's onViewClicked. bind looks up each view by
 * resource ID in the given source, casts it to the field's declared type and stores it on the
 * target. unbind later clears the same fields. bind has to run after the layout is inflated,
 * because every lookup is required, and unbind mirrors it field for field so no view stays
 * referenced from the activity after teardown.
 */
package com.melbelia.RiAoSnackUser.ui.mine.afterSale;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

/**
 * Generic over T so the same binder serves the activity or any subclass of it, with typed access
 * to the package-visible fields it fills.
 */
public class AfterSaleDetailActivity$$ViewBinder<T extends AfterSaleDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view is fetched with findRequiredView, which throws instead of returning null when the
    // ID is absent from source. A layout missing any of these IDs therefore fails here rather than
    // at first use, and the quoted string only labels the field in that error message.
    View toolbarTitle = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    // castView casts to the field's declared type, so a view declared in XML with an incompatible
    // class is reported against this field name at bind time.
    target.toolbarTitle = finder.castView(toolbarTitle, R.id.toolbar_title, "field 'toolbarTitle'");
    View rcyGoods = finder.findRequiredView(source, R.id.rcy_goods, "field 'rcyGoods'");
    target.rcyGoods = finder.castView(rcyGoods, R.id.rcy_goods, "field 'rcyGoods'");
    // The description names both the field and onViewClicked because this one lookup serves both
    // the field assignment and the click wiring just below.
    View btnEditApply = finder.findRequiredView(source, R.id.btn_edit_apply, "field 'btnEditApply' and method 'onViewClicked'");
    target.btnEditApply = finder.castView(btnEditApply, R.id.btn_edit_apply, "field 'btnEditApply'");
    // All seven buttons call the same onViewClicked, which tells them apart by view ID. The
    // debouncing wrapper drops a click that follows another before clicks are re-enabled on the
    // main thread, so a quick double tap runs the handler once.
    btnEditApply.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so the anonymous listener can capture it; the listener keeps the
        // activity reachable for as long as the button holds it.
        target.onViewClicked(v);
      }
    });
    View btnCancelApply = finder.findRequiredView(source, R.id.btn_cancel_apply, "field 'btnCancelApply' and method 'onViewClicked'");
    target.btnCancelApply = finder.castView(btnCancelApply, R.id.btn_cancel_apply, "field 'btnCancelApply'");
    btnCancelApply.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View btnCancelApply1 = finder.findRequiredView(source, R.id.btn_cancel_apply1, "field 'btnCancelApply1' and method 'onViewClicked'");
    target.btnCancelApply1 = finder.castView(btnCancelApply1, R.id.btn_cancel_apply1, "field 'btnCancelApply1'");
    btnCancelApply1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View btnAgainApply = finder.findRequiredView(source, R.id.btn_again_apply, "field 'btnAgainApply' and method 'onViewClicked'");
    target.btnAgainApply = finder.castView(btnAgainApply, R.id.btn_again_apply, "field 'btnAgainApply'");
    btnAgainApply.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View btnCancelApply2 = finder.findRequiredView(source, R.id.btn_cancel_apply2, "field 'btnCancelApply2' and method 'onViewClicked'");
    target.btnCancelApply2 = finder.castView(btnCancelApply2, R.id.btn_cancel_apply2, "field 'btnCancelApply2'");
    btnCancelApply2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View btnCancelApply3 = finder.findRequiredView(source, R.id.btn_cancel_apply3, "field 'btnCancelApply3' and method 'onViewClicked'");
    target.btnCancelApply3 = finder.castView(btnCancelApply3, R.id.btn_cancel_apply3, "field 'btnCancelApply3'");
    btnCancelApply3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View btnHaveSent = finder.findRequiredView(source, R.id.btn_have_sent, "field 'btnHaveSent' and method 'onViewClicked'");
    target.btnHaveSent = finder.castView(btnHaveSent, R.id.btn_have_sent, "field 'btnHaveSent'");
    btnHaveSent.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining text views and layouts are bound without listeners. The activity fills the
    // texts and toggles the layouts' visibility from each loaded after-sale record.
    View txtAfterStatus = finder.findRequiredView(source, R.id.txt_after_status, "field 'txtAfterStatus'");
    target.txtAfterStatus = finder.castView(txtAfterStatus, R.id.txt_after_status, "field 'txtAfterStatus'");
    View txtTime = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(txtTime, R.id.txt_time, "field 'txtTime'");
    View txtRefundPrice = finder.findRequiredView(source, R.id.txt_refundPrice, "field 'txtRefundPrice'");
    target.txtRefundPrice = finder.castView(txtRefundPrice, R.id.txt_refundPrice, "field 'txtRefundPrice'");
    View txtRefundPrice1 = finder.findRequiredView(source, R.id.txt_refundPrice1, "field 'txtRefundPrice1'");
    target.txtRefundPrice1 = finder.castView(txtRefundPrice1, R.id.txt_refundPrice1, "field 'txtRefundPrice1'");
    View txtReason = finder.findRequiredView(source, R.id.txt_reason, "field 'txtReason'");
    target.txtReason = finder.castView(txtReason, R.id.txt_reason, "field 'txtReason'");
    View txtAfterReason = finder.findRequiredView(source, R.id.txt_afterReason, "field 'txtAfterReason'");
    target.txtAfterReason = finder.castView(txtAfterReason, R.id.txt_afterReason, "field 'txtAfterReason'");
    View txtRefundPrice2 = finder.findRequiredView(source, R.id.txt_refundPrice2, "field 'txtRefundPrice2'");
    target.txtRefundPrice2 = finder.castView(txtRefundPrice2, R.id.txt_refundPrice2, "field 'txtRefundPrice2'");
    View txtAfterNum = finder.findRequiredView(source, R.id.txt_after_num, "field 'txtAfterNum'");
    target.txtAfterNum = finder.castView(txtAfterNum, R.id.txt_after_num, "field 'txtAfterNum'");
    View txtApplyTime = finder.findRequiredView(source, R.id.txt_applyTime, "field 'txtApplyTime'");
    target.txtApplyTime = finder.castView(txtApplyTime, R.id.txt_applyTime, "field 'txtApplyTime'");
    View txtAfterSn = finder.findRequiredView(source, R.id.txt_afterSn, "field 'txtAfterSn'");
    target.txtAfterSn = finder.castView(txtAfterSn, R.id.txt_afterSn, "field 'txtAfterSn'");
    // llBottom1 to llBottom4 are alternative bottom action bars. The activity shows each one for a
    // different status code, so at most one of them is visible at a time.
    View llBottom1 = finder.findRequiredView(source, R.id.ll_bottom_1, "field 'llBottom1'");
    target.llBottom1 = finder.castView(llBottom1, R.id.ll_bottom_1, "field 'llBottom1'");
    View llBottom2 = finder.findRequiredView(source, R.id.ll_bottom_2, "field 'llBottom2'");
    target.llBottom2 = finder.castView(llBottom2, R.id.ll_bottom_2, "field 'llBottom2'");
    View llBottom3 = finder.findRequiredView(source, R.id.ll_bottom_3, "field 'llBottom3'");
    target.llBottom3 = finder.castView(llBottom3, R.id.ll_bottom_3, "field 'llBottom3'");
    View llBottom4 = finder.findRequiredView(source, R.id.ll_bottom_4, "field 'llBottom4'");
    target.llBottom4 = finder.castView(llBottom4, R.id.ll_bottom_4, "field 'llBottom4'");
    View llBottom = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(llBottom, R.id.ll_bottom, "field 'llBottom'");
    View llReson = finder.findRequiredView(source, R.id.ll_reson, "field 'llReson'");
    target.llReson = finder.castView(llReson, R.id.ll_reson, "field 'llReson'");
    View llMoney = finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
    target.llMoney = finder.castView(llMoney, R.id.ll_money, "field 'llMoney'");
  }

  /**
   * Nulls exactly the fields bind set, in the same order, so the activity holds no views after
   * teardown. Click listeners attached in bind are not removed here and stay on the buttons.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.rcyGoods = null;
    target.btnEditApply = null;
    target.btnCancelApply = null;
    target.btnCancelApply1 = null;
    target.btnAgainApply = null;
    target.btnCancelApply2 = null;
    target.btnCancelApply3 = null;
    target.btnHaveSent = null;
    target.txtAfterStatus = null;
    target.txtTime = null;
    target.txtRefundPrice = null;
    target.txtRefundPrice1 = null;
    target.txtReason = null;
    target.txtAfterReason = null;
    target.txtRefundPrice2 = null;
    target.txtAfterNum = null;
    target.txtApplyTime = null;
    target.txtAfterSn = null;
    target.llBottom1 = null;
    target.llBottom2 = null;
    target.llBottom3 = null;
    target.llBottom4 = null;
    target.llBottom = null;
    target.llReson = null;
    target.llMoney = null;
  }
}
