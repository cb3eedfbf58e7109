/*
 * Connects PaymentOrderActivity's view fields to its layout and wires its two clickable views.
 * bind looks up each view by resource id in the given source, casts it to the field's declared
 * type and assigns it to the target, so all fourteen fields are set before the activity uses them;
 * unbind clears them again. The address row and the submit button both forward clicks to the one
 * onViewClicked method, which tells them apart by view id.
 */
package com.melbelia.RiAoSnackUser.ui.paymentOrder;

import android.support.v7.widget.RecyclerView;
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

public class PaymentOrderActivity$$ViewBinder<T extends com.melbelia.RiAoSnackUser.ui.paymentOrder.PaymentOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // source, so a layout missing any of these views stops binding there instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.rcy_goods, "field 'rcyGoods'");
    // castView casts the found view to the field's type; the id and the quoted description go into
    // the error message if the view is of another type.
    target.rcyGoods = finder.castView(view, R.id.rcy_goods, "field 'rcyGoods'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.txt_no_address, "field 'txtNoAddress'");
    target.txtNoAddress = finder.castView(view, R.id.txt_no_address, "field 'txtNoAddress'");
    view = finder.findRequiredView(source, R.id.txt_user, "field 'txtUser'");
    target.txtUser = finder.castView(view, R.id.txt_user, "field 'txtUser'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txt_address, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.ll_have_address, "field 'llHaveAddress'");
    target.llHaveAddress = finder.castView(view, R.id.ll_have_address, "field 'llHaveAddress'");
    view = finder.findRequiredView(source, R.id.img_1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img_1, "field 'img1'");
    // The description names both the field and the click method because this one view serves as
    // both.
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    // DebouncingOnClickListener drops a click that follows another debounced click before the main
    // thread has handled the first, which keeps a quick double tap from opening the address picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_allAmount, "field 'txtAllAmount'");
    target.txtAllAmount = finder.castView(view, R.id.txt_allAmount, "field 'txtAllAmount'");
    view = finder.findRequiredView(source, R.id.txt_freight, "field 'txtFreight'");
    target.txtFreight = finder.castView(view, R.id.txt_freight, "field 'txtFreight'");
    view = finder.findRequiredView(source, R.id.txt_realAmount, "field 'txtRealAmount'");
    target.txtRealAmount = finder.castView(view, R.id.txt_realAmount, "field 'txtRealAmount'");
    view = finder.findRequiredView(source, R.id.txt_realAmount1, "field 'txtRealAmount1'");
    target.txtRealAmount1 = finder.castView(view, R.id.txt_realAmount1, "field 'txtRealAmount1'");
    view = finder.findRequiredView(source, R.id.btn_submit_order, "field 'btnSubmitOrder' and method 'onViewClicked'");
    target.btnSubmitOrder = finder.castView(view, R.id.btn_submit_order, "field 'btnSubmitOrder'");
    // Same debounced forwarding as the address row, so a quick double tap on submit triggers one
    // order request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the activity no longer holds these views; the click
    // listeners set in bind stay on the views themselves.
    target.rcyGoods = null;
    target.toolbarTitle = null;
    target.txtNoAddress = null;
    target.txtUser = null;
    target.txtAddress = null;
    target.llHaveAddress = null;
    target.img1 = null;
    target.rlAddress = null;
    target.txtAllAmount = null;
    target.txtFreight = null;
    target.txtRealAmount = null;
    target.txtRealAmount1 = null;
    target.btnSubmitOrder = null;
    target.etRemark = null;
  }
}
