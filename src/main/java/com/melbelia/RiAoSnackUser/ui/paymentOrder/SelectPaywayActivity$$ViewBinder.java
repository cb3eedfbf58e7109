/*
 * Connects the payment screen's layout to its fields and click handler. bind looks up each
 * required view by id in the given source, casts it into the matching field of the target, and
 * attaches a debouncing click listener to the balance row and the confirm button. unbind clears
 * the same seven fields.
 */
package com.melbelia.RiAoSnackUser.ui.paymentOrder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.widget.Toolbar;

@SuppressWarnings("unchecked")
public class SelectPaywayActivity$$ViewBinder<T extends SelectPaywayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source; the quoted description names
    // the field so that the error points at it.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.img_balance, "field 'imgBalance'");
    target.imgBalance = finder.castView(view, R.id.img_balance, "field 'imgBalance'");
    view = finder.findRequiredView(source, R.id.rl_balance, "field 'rlBalance' and method 'onViewClicked'");
    target.rlBalance = finder.castView(view, R.id.rl_balance, "field 'rlBalance'");
    // The balance row and the confirm button both route to the same onViewClicked, which tells
    // them apart by view id. The debouncing wrapper drops a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rcy_payway, "field 'rcyPayway'");
    target.rcyPayway = finder.castView(view, R.id.rcy_payway, "field 'rcyPayway'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_orderMoney, "field 'txtOrderMoney'");
    target.txtOrderMoney = finder.castView(view, R.id.txt_orderMoney, "field 'txtOrderMoney'");
    view = finder.findRequiredView(source, R.id.txt_balance, "field 'txtBalance'");
    target.txtBalance = finder.castView(view, R.id.txt_balance, "field 'txtBalance'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind remain attached to
    // the views.
    target.toolbarTitle = null;
    target.imgBalance = null;
    target.rlBalance = null;
    target.rcyPayway = null;
    target.btnOk = null;
    target.txtOrderMoney = null;
    target.txtBalance = null;
  }
}
