/*
 * Connects the withdrawal screen's layout views to WithdrawActivity's fields and routes their
 * clicks, as the ViewBinder ButterKnife uses for that activity. bind looks up thirteen views by id
 * in source and casts each into the matching field of target. Six of those views also get a click
 * listener that forwards to target.onViewClicked. unbind later nulls the same thirteen fields, and
 * bind must run before the activity touches any of them.
 */
package com.melbelia.RiAoSnackUser.ui.mine.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.widget.Toolbar;

/**
 * Generic over T, so the binder also serves subclasses of WithdrawActivity; fields are assigned
 * directly, so they cannot be private in the activity.
 */
public class WithdrawActivity$$ViewBinder<T extends com.melbelia.RiAoSnackUser.ui.mine.wallet.WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs each lookup in turn; findRequiredView fails with the quoted description when an id is
   * absent from the layout, so a removed view breaks binding at once rather than leaving a null
   * field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener captures target, not view, so
    // reassigning it does not affect the callbacks.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.txt_select_type, "field 'txtSelectType'");
    target.txtSelectType = finder.castView(view, R.id.txt_select_type, "field 'txtSelectType'");
    view = finder.findRequiredView(source, R.id.ll_bank_info, "field 'llBankInfo'");
    target.llBankInfo = finder.castView(view, R.id.ll_bank_info, "field 'llBankInfo'");
    view = finder.findRequiredView(source, R.id.rl_select_type, "field 'rlSelectType' and method 'onViewClicked'");
    target.rlSelectType = finder.castView(view, R.id.rl_select_type, "field 'rlSelectType'");
    // The debouncing listener ignores further clicks until its reset has been posted back on the
    // main thread, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    // Same forwarding as above; onViewClicked tells the six click sources apart by view.getId().
    view = finder.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'onViewClicked'");
    target.imgDel = finder.castView(view, R.id.img_del, "field 'imgDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_all, "field 'txtAll' and method 'onViewClicked'");
    target.txtAll = finder.castView(view, R.id.txt_all, "field 'txtAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = finder.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_agreement, "field 'imgAgreement' and method 'onViewClicked'");
    target.imgAgreement = finder.castView(view, R.id.img_agreement, "field 'imgAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_agreement, "field 'txtAgreement' and method 'onViewClicked'");
    target.txtAgreement = finder.castView(view, R.id.txt_agreement, "field 'txtAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // These three only display the chosen account and the balance, so they get no listener.
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_info, "field 'txtInfo'");
    target.txtInfo = finder.castView(view, R.id.txt_info, "field 'txtInfo'");
    view = finder.findRequiredView(source, R.id.txt_balance, "field 'txtBalance'");
    target.txtBalance = finder.castView(view, R.id.txt_balance, "field 'txtBalance'");
  }

  /**
   * Nulls only the field references; the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.txtSelectType = null;
    target.llBankInfo = null;
    target.rlSelectType = null;
    target.etMoney = null;
    target.imgDel = null;
    target.txtAll = null;
    target.btnWithdraw = null;
    target.imgAgreement = null;
    target.txtAgreement = null;
    target.txtName = null;
    target.txtInfo = null;
    target.txtBalance = null;
  }
}
