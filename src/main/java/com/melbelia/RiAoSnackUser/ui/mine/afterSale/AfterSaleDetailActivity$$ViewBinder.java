package com.melbelia.RiAoSnackUser.ui.mine.afterSale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.widget.Toolbar;

/**
 * Binds every view field of AfterSaleDetailActivity and routes the seven action buttons to
 * onViewClicked.
 */
public class AfterSaleDetailActivity$$ViewBinder<T extends AfterSaleDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the layout lacks this id; the quoted text names the field in that
    // error.
    View toolbarTitle = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    // castView throws if the view found is not a Toolbar.
    target.toolbarTitle = (Toolbar) finder.castView(toolbarTitle, R.id.toolbar_title, "field 'toolbarTitle'");
    View rcyGoods = (View) finder.findRequiredView(source, R.id.rcy_goods, "field 'rcyGoods'");
    target.rcyGoods = (RecyclerView) finder.castView(rcyGoods, R.id.rcy_goods, "field 'rcyGoods'");
    // The description names both the field and the click method, since this view feeds both.
    View btnEditApply = (View) finder.findRequiredView(source, R.id.btn_edit_apply, "field 'btnEditApply' and method 'onViewClicked'");
    target.btnEditApply = (Button) finder.castView(btnEditApply, R.id.btn_edit_apply, "field 'btnEditApply'");
    ((View) btnEditApply).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four cancel buttons each get their own listener but all reach the same onViewClicked
    // branch.
    View btnCancelApply = (View) finder.findRequiredView(source, R.id.btn_cancel_apply, "field 'btnCancelApply' and method 'onViewClicked'");
    target.btnCancelApply = (Button) finder.castView(btnCancelApply, R.id.btn_cancel_apply, "field 'btnCancelApply'");
    ((View) btnCancelApply).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View btnCancelApply1 = (View) finder.findRequiredView(source, R.id.btn_cancel_apply1, "field 'btnCancelApply1' and method 'onViewClicked'");
    target.btnCancelApply1 = (Button) finder.castView(btnCancelApply1, R.id.btn_cancel_apply1, "field 'btnCancelApply1'");
    ((View) btnCancelApply1).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View btnAgainApply = (View) finder.findRequiredView(source, R.id.btn_again_apply, "field 'btnAgainApply' and method 'onViewClicked'");
    target.btnAgainApply = (Button) finder.castView(btnAgainApply, R.id.btn_again_apply, "field 'btnAgainApply'");
    ((View) btnAgainApply).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View btnCancelApply2 = (View) finder.findRequiredView(source, R.id.btn_cancel_apply2, "field 'btnCancelApply2' and method 'onViewClicked'");
    target.btnCancelApply2 = (Button) finder.castView(btnCancelApply2, R.id.btn_cancel_apply2, "field 'btnCancelApply2'");
    ((View) btnCancelApply2).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View btnCancelApply3 = (View) finder.findRequiredView(source, R.id.btn_cancel_apply3, "field 'btnCancelApply3' and method 'onViewClicked'");
    target.btnCancelApply3 = (Button) finder.castView(btnCancelApply3, R.id.btn_cancel_apply3, "field 'btnCancelApply3'");
    ((View) btnCancelApply3).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View btnHaveSent = (View) finder.findRequiredView(source, R.id.btn_have_sent, "field 'btnHaveSent' and method 'onViewClicked'");
    target.btnHaveSent = (Button) finder.castView(btnHaveSent, R.id.btn_have_sent, "field 'btnHaveSent'");
    ((View) btnHaveSent).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text and layout views are bound without listeners; only the buttons take clicks.
    View txtAfterStatus = (View) finder.findRequiredView(source, R.id.txt_after_status, "field 'txtAfterStatus'");
    target.txtAfterStatus = (TextView) finder.castView(txtAfterStatus, R.id.txt_after_status, "field 'txtAfterStatus'");
    View txtTime = (View) finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = (TextView) finder.castView(txtTime, R.id.txt_time, "field 'txtTime'");
    View txtRefundPrice = (View) finder.findRequiredView(source, R.id.txt_refundPrice, "field 'txtRefundPrice'");
    target.txtRefundPrice = (TextView) finder.castView(txtRefundPrice, R.id.txt_refundPrice, "field 'txtRefundPrice'");
    View txtRefundPrice1 = (View) finder.findRequiredView(source, R.id.txt_refundPrice1, "field 'txtRefundPrice1'");
    target.txtRefundPrice1 = (TextView) finder.castView(txtRefundPrice1, R.id.txt_refundPrice1, "field 'txtRefundPrice1'");
    View txtReason = (View) finder.findRequiredView(source, R.id.txt_reason, "field 'txtReason'");
    target.txtReason = (TextView) finder.castView(txtReason, R.id.txt_reason, "field 'txtReason'");
    View txtAfterReason = (View) finder.findRequiredView(source, R.id.txt_afterReason, "field 'txtAfterReason'");
    target.txtAfterReason = (TextView) finder.castView(txtAfterReason, R.id.txt_afterReason, "field 'txtAfterReason'");
    View txtRefundPrice2 = (View) finder.findRequiredView(source, R.id.txt_refundPrice2, "field 'txtRefundPrice2'");
    target.txtRefundPrice2 = (TextView) finder.castView(txtRefundPrice2, R.id.txt_refundPrice2, "field 'txtRefundPrice2'");
    View txtAfterNum = (View) finder.findRequiredView(source, R.id.txt_after_num, "field 'txtAfterNum'");
    target.txtAfterNum = (TextView) finder.castView(txtAfterNum, R.id.txt_after_num, "field 'txtAfterNum'");
    View txtApplyTime = (View) finder.findRequiredView(source, R.id.txt_applyTime, "field 'txtApplyTime'");
    target.txtApplyTime = (TextView) finder.castView(txtApplyTime, R.id.txt_applyTime, "field 'txtApplyTime'");
    View txtAfterSn = (View) finder.findRequiredView(source, R.id.txt_afterSn, "field 'txtAfterSn'");
    target.txtAfterSn = (TextView) finder.castView(txtAfterSn, R.id.txt_afterSn, "field 'txtAfterSn'");
    View llBottom1 = (View) finder.findRequiredView(source, R.id.ll_bottom_1, "field 'llBottom1'");
    target.llBottom1 = (LinearLayout) finder.castView(llBottom1, R.id.ll_bottom_1, "field 'llBottom1'");
    View llBottom2 = (View) finder.findRequiredView(source, R.id.ll_bottom_2, "field 'llBottom2'");
    target.llBottom2 = (LinearLayout) finder.castView(llBottom2, R.id.ll_bottom_2, "field 'llBottom2'");
    View llBottom3 = (View) finder.findRequiredView(source, R.id.ll_bottom_3, "field 'llBottom3'");
    target.llBottom3 = (LinearLayout) finder.castView(llBottom3, R.id.ll_bottom_3, "field 'llBottom3'");
    View llBottom4 = (View) finder.findRequiredView(source, R.id.ll_bottom_4, "field 'llBottom4'");
    target.llBottom4 = (LinearLayout) finder.castView(llBottom4, R.id.ll_bottom_4, "field 'llBottom4'");
    // llBottom is bound like the other rows even though its visibility is never changed in the
    // activity.
    View llBottom = (View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) finder.castView(llBottom, R.id.ll_bottom, "field 'llBottom'");
    View llReson = (View) finder.findRequiredView(source, R.id.ll_reson, "field 'llReson'");
    target.llReson = (LinearLayout) finder.castView(llReson, R.id.ll_reson, "field 'llReson'");
    View llMoney = (View) finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
    target.llMoney = (LinearLayout) finder.castView(llMoney, R.id.ll_money, "field 'llMoney'");
  }

  /**
   * Clears only the field references; the click listeners stay on the views. Activity code must
   * not touch these fields after this runs, or it meets null.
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
