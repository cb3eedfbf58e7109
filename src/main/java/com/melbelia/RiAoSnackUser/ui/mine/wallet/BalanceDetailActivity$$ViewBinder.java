/*
 * Binds the balance-detail screen's labels, toolbar and award row to the activity's fields by id.
 * bind resolves and casts each view in turn and attaches no listeners. unbind, called after bind,
 * nulls the same nine fields.
 */
package com.melbelia.RiAoSnackUser.ui.mine.wallet;

import android.view.View;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;

public class BalanceDetailActivity$$ViewBinder<T extends BalanceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout and names the field from the
    // quoted description.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    // toolbarTitle is cast to the app's own Toolbar widget type, so the layout must use that
    // widget for this id.
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.txt_content, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txt_amount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.txt_incomeType, "field 'txtIncomeType'");
    target.txtIncomeType = finder.castView(view, R.id.txt_incomeType, "field 'txtIncomeType'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_sn, "field 'txtSn'");
    target.txtSn = finder.castView(view, R.id.txt_sn, "field 'txtSn'");
    view = finder.findRequiredView(source, R.id.txt_awardAmount, "field 'txtAwardAmount'");
    target.txtAwardAmount = finder.castView(view, R.id.txt_awardAmount, "field 'txtAwardAmount'");
    view = finder.findRequiredView(source, R.id.txt_balance, "field 'txtBalance'");
    target.txtBalance = finder.castView(view, R.id.txt_balance, "field 'txtBalance'");
    // The award row is bound as a container so the activity can hide the whole row, not just its
    // value.
    view = finder.findRequiredView(source, R.id.rl_awardAmount, "field 'rlAwardAmount'");
    target.rlAwardAmount = finder.castView(view, R.id.rl_awardAmount, "field 'rlAwardAmount'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.txtContent = null;
    target.txtAmount = null;
    target.txtIncomeType = null;
    target.txtTime = null;
    target.txtSn = null;
    target.txtAwardAmount = null;
    target.txtBalance = null;
    target.rlAwardAmount = null;
  }
}
