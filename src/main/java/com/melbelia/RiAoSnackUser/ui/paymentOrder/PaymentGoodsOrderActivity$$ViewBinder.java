/*
 * Wires the views of PaymentGoodsOrderActivity: bind looks up eighteen views in source and casts
 * each to its field type. The address row and the submit button also get click listeners, and both
 * forward to target.onViewClicked. unbind nulls every field, so the target no longer holds the
 * views.
 */
package com.melbelia.RiAoSnackUser.ui.paymentOrder;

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
import com.melbelia.RiAoSnackUser.widget.RoundAngleImageView;
import com.melbelia.RiAoSnackUser.widget.Toolbar;

public class PaymentGoodsOrderActivity$$ViewBinder<T extends com.melbelia.RiAoSnackUser.ui.paymentOrder.PaymentGoodsOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, so each listener must be set right after its own
    // lookup, before view is reassigned.
    View view;
    // Each required lookup throws if the id is missing from source and names the field in the
    // message; a view of the wrong widget type fails in castView.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.<Toolbar>castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.txt_user, "field 'txtUser'");
    target.txtUser = finder.<TextView>castView(view, R.id.txt_user, "field 'txtUser'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
    target.txtAddress = finder.<TextView>castView(view, R.id.txt_address, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.img_1, "field 'img1'");
    target.img1 = finder.<ImageView>castView(view, R.id.img_1, "field 'img1'");
    // The description names the method as well, because this view also gets a click listener.
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = finder.<RelativeLayout>castView(view, R.id.rl_address, "field 'rlAddress'");
    // Clicks are debounced, so a rapid second tap on the address row is not forwarded twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast is to the custom RoundAngleImageView, so the layout must use that widget at
    // img_goods.
    view = finder.findRequiredView(source, R.id.img_goods, "field 'imgGoods'");
    target.imgGoods = finder.<RoundAngleImageView>castView(view, R.id.img_goods, "field 'imgGoods'");
    view = finder.findRequiredView(source, R.id.txt_goodsName, "field 'txtGoodsName'");
    target.txtGoodsName = finder.<TextView>castView(view, R.id.txt_goodsName, "field 'txtGoodsName'");
    view = finder.findRequiredView(source, R.id.txt_info, "field 'txtInfo'");
    target.txtInfo = finder.<TextView>castView(view, R.id.txt_info, "field 'txtInfo'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.<TextView>castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txt_num, "field 'txtNum'");
    target.txtNum = finder.<TextView>castView(view, R.id.txt_num, "field 'txtNum'");
    view = finder.findRequiredView(source, R.id.txt_allAmount, "field 'txtAllAmount'");
    target.txtAllAmount = finder.<TextView>castView(view, R.id.txt_allAmount, "field 'txtAllAmount'");
    view = finder.findRequiredView(source, R.id.txt_freight, "field 'txtFreight'");
    target.txtFreight = finder.<TextView>castView(view, R.id.txt_freight, "field 'txtFreight'");
    view = finder.findRequiredView(source, R.id.txt_realAmount, "field 'txtRealAmount'");
    target.txtRealAmount = finder.<TextView>castView(view, R.id.txt_realAmount, "field 'txtRealAmount'");
    // txt_realAmount and txt_realAmount1 are bound separately; the activity writes the same
    // payable amount to both.
    view = finder.findRequiredView(source, R.id.txt_realAmount1, "field 'txtRealAmount1'");
    target.txtRealAmount1 = finder.<TextView>castView(view, R.id.txt_realAmount1, "field 'txtRealAmount1'");
    view = finder.findRequiredView(source, R.id.btn_submit_order, "field 'btnSubmitOrder' and method 'onViewClicked'");
    target.btnSubmitOrder = finder.<Button>castView(view, R.id.btn_submit_order, "field 'btnSubmitOrder'");
    // Debouncing keeps a quick double tap from reaching onViewClicked twice, which would repeat
    // the submit request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The no-address text and the have-address panel are bound as a pair; the activity shows one
    // and hides the other.
    view = finder.findRequiredView(source, R.id.txt_no_address, "field 'txtNoAddress'");
    target.txtNoAddress = finder.<TextView>castView(view, R.id.txt_no_address, "field 'txtNoAddress'");
    view = finder.findRequiredView(source, R.id.ll_have_address, "field 'llHaveAddress'");
    target.llHaveAddress = finder.<LinearLayout>castView(view, R.id.ll_have_address, "field 'llHaveAddress'");
    // The remark field is an EditText whose text is read when the order is submitted.
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.<EditText>castView(view, R.id.et_remark, "field 'etRemark'");
  }

  @Override
  public void unbind(T target) {
    // Fields are nulled in the same order bind set them, and the listeners set in bind stay
    // attached to the views.
    target.toolbarTitle = null;
    target.txtUser = null;
    target.txtAddress = null;
    target.img1 = null;
    target.rlAddress = null;
    target.imgGoods = null;
    target.txtGoodsName = null;
    target.txtInfo = null;
    target.txtPrice = null;
    target.txtNum = null;
    target.txtAllAmount = null;
    target.txtFreight = null;
    target.txtRealAmount = null;
    target.txtRealAmount1 = null;
    target.btnSubmitOrder = null;
    target.txtNoAddress = null;
    target.llHaveAddress = null;
    target.etRemark = null;
  }
}
