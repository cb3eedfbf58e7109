/*
 * Connects MyWalletActivity's view fields to the views of its layout and attaches its click
 * handler, in the ButterKnife ViewBinder form that ButterKnife.bind(this) in the activity's
 * onCreate uses. bind looks up each view by resource id in source, casts it to the field's
 * declared type and stores it on target. unbind later sets the same thirteen fields back to null.
 */
package com.melbelia.RiAoSnackUser.ui.mine.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required: findRequiredView raises an error naming the quoted field when the
    // id is missing from the layout. A layout that drops one of these ids therefore stops binding
    // at once instead of leaving a null field behind.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.rcy_balance_detail, "field 'rcyBalanceDetail'");
    target.rcyBalanceDetail = finder.castView(view, R.id.rcy_balance_detail, "field 'rcyBalanceDetail'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.txt_no_more, "field 'txtNoMore'");
    target.txtNoMore = finder.castView(view, R.id.txt_no_more, "field 'txtNoMore'");
    view = finder.findRequiredView(source, R.id.nestedScoll, "field 'nestedScoll'");
    target.nestedScoll = finder.castView(view, R.id.nestedScoll, "field 'nestedScoll'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.txt_allBalance, "field 'txtAllBalance'");
    target.txtAllBalance = finder.castView(view, R.id.txt_allBalance, "field 'txtAllBalance'");
    view = finder.findRequiredView(source, R.id.txt_balance, "field 'txtBalance'");
    target.txtBalance = finder.castView(view, R.id.txt_balance, "field 'txtBalance'");
    view = finder.findRequiredView(source, R.id.txt_rebateBalance, "field 'txtRebateBalance'");
    target.txtRebateBalance = finder.castView(view, R.id.txt_rebateBalance, "field 'txtRebateBalance'");
    // The description names the field and onViewClicked because this view also gets a listener.
    // The one lookup result feeds both the field and the listener below.
    view = finder.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = finder.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'");
    // Withdraw, recharge and the empty view all forward to the same onViewClicked, which tells
    // them apart by view id. DebouncingOnClickListener ignores repeat clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = finder.castView(view, R.id.btn_recharge, "field 'btnRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_none, "field 'llNone' and method 'onViewClicked'");
    target.llNone = finder.castView(view, R.id.ll_none, "field 'llNone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llRcy is only bound as a field and gets no listener.
    view = finder.findRequiredView(source, R.id.ll_rcy, "field 'llRcy'");
    target.llRcy = finder.castView(view, R.id.ll_rcy, "field 'llRcy'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds these views after unbinding.
   * The click listeners set on the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.rcyBalanceDetail = null;
    target.rlTop = null;
    target.txtNoMore = null;
    target.nestedScoll = null;
    target.swipeRefresh = null;
    target.txtAllBalance = null;
    target.txtBalance = null;
    target.txtRebateBalance = null;
    target.btnWithdraw = null;
    target.btnRecharge = null;
    target.llNone = null;
    target.llRcy = null;
  }
}
