/*
 * Attaches each view field of OrderDetailActivity to the view with the matching id in its layout,
 * and routes thirteen clickable views to the activity's single onViewClicked method. ButterKnife
 * calls bind with a Finder and a source, the object the finder searches, and bind looks up every
 * id in turn. A missing required view or a view of the wrong type fails the whole bind, and the
 * quoted text names the field or method in that error. unbind later sets all the same fields back
 * to null, so the activity must not touch them after that.
 */
package com.melbelia.RiAoSnackUser.ui.mine.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

/**
 * Typed on the activity class or a subclass, so bind and unbind can write its package-private
 * fields directly; the activity's ButterKnife.bind(this) in onCreate reaches this binder.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView finds the view by id, and castView then converts it to the field's
        // declared type, here RecyclerView; both take the same description for their error
        // messages.
        target.rcyGoods = finder.castView(finder.findRequiredView(source, R.id.rcy_goods, "field 'rcyGoods'"), R.id.rcy_goods, "field 'rcyGoods'");
        target.txtStatus = finder.castView(finder.findRequiredView(source, R.id.txt_status, "field 'txtStatus'"), R.id.txt_status, "field 'txtStatus'");
        // The countdown text, which the activity rewrites every second while the order is in the
        // awaiting-payment status.
        target.txtLaveTime = finder.castView(finder.findRequiredView(source, R.id.txt_laveTime, "field 'txtLaveTime'"), R.id.txt_laveTime, "field 'txtLaveTime'");
        // Content and time are filled from the first shipping entry, or the content gets a
        // placeholder and the time is hidden.
        target.txtLogisticsContent = finder.castView(finder.findRequiredView(source, R.id.txt_logistics_content, "field 'txtLogisticsContent'"), R.id.txt_logistics_content, "field 'txtLogisticsContent'");
        target.txtLogisticsTime = finder.castView(finder.findRequiredView(source, R.id.txt_logistics_time, "field 'txtLogisticsTime'"), R.id.txt_logistics_time, "field 'txtLogisticsTime'");
        target.llLogistics = finder.castView(finder.findRequiredView(source, R.id.ll_logistics, "field 'llLogistics'"), R.id.ll_logistics, "field 'llLogistics'");
        target.imgRight = finder.castView(finder.findRequiredView(source, R.id.img_right, "field 'imgRight'"), R.id.img_right, "field 'imgRight'");
        // A view that is both a field and a click target is fetched once into a local, so the same
        // instance is stored and given the listener; the description mentions both uses.
        View view = finder.findRequiredView(source, R.id.rl_logistics, "field 'rlLogistics' and method 'onViewClicked'");
        target.rlLogistics = finder.castView(view, R.id.rl_logistics, "field 'rlLogistics'");
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap does not open the logistics screen twice; doClick receives the click that gets
        // through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The activity tells this row apart from the other twelve targets by v.getId(),
                // and for it opens the logistics screen with the last loaded company and tracking
                // number.
                target.onViewClicked(v);
            }
        });
        // No listener here; the activity fills this view with the area name followed by the
        // address detail.
        target.txtAddress = finder.castView(finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'"), R.id.txt_address, "field 'txtAddress'");
        // The activity shows this value with a ￥ prefix after ToolUtils.formatDecimal, as it does
        // for the real amount.
        target.txtAmount = finder.castView(finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'"), R.id.txt_amount, "field 'txtAmount'");
        target.txtDiscountAmount = finder.castView(finder.findRequiredView(source, R.id.txt_discountAmount, "field 'txtDiscountAmount'"), R.id.txt_discountAmount, "field 'txtDiscountAmount'");
        target.txtRealAmount = finder.castView(finder.findRequiredView(source, R.id.txt_realAmount, "field 'txtRealAmount'"), R.id.txt_realAmount, "field 'txtRealAmount'");
        // Clicking this row opens the bin detail screen with the current order id.
        View rlBin = finder.findRequiredView(source, R.id.rl_bin, "field 'rlBin' and method 'onViewClicked'");
        target.rlBin = finder.castView(rlBin, R.id.rl_bin, "field 'rlBin'");
        rlBin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Shows the order number; the copy control bound next works on that same value.
        target.txtSn = finder.castView(finder.findRequiredView(source, R.id.txt_sn, "field 'txtSn'"), R.id.txt_sn, "field 'txtSn'");
        // Clicks hand the order number to ToolUtils.copy, and a message appears only when that
        // call returns true.
        View txtCopy = finder.findRequiredView(source, R.id.txt_copy, "field 'txtCopy' and method 'onViewClicked'");
        target.txtCopy = finder.castView(txtCopy, R.id.txt_copy, "field 'txtCopy'");
        txtCopy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each time row comes as a text view paired with a layout that the activity hides when the
        // matching timestamp is empty.
        target.txtOrderTime = finder.castView(finder.findRequiredView(source, R.id.txt_orderTime, "field 'txtOrderTime'"), R.id.txt_orderTime, "field 'txtOrderTime'");
        target.txtPayTime = finder.castView(finder.findRequiredView(source, R.id.txt_payTime, "field 'txtPayTime'"), R.id.txt_payTime, "field 'txtPayTime'");
        target.llPayTime = finder.castView(finder.findRequiredView(source, R.id.ll_payTime, "field 'llPayTime'"), R.id.ll_payTime, "field 'llPayTime'");
        target.txtSendTime = finder.castView(finder.findRequiredView(source, R.id.txt_sendTime, "field 'txtSendTime'"), R.id.txt_sendTime, "field 'txtSendTime'");
        target.llSendTime = finder.castView(finder.findRequiredView(source, R.id.ll_sendTime, "field 'llSendTime'"), R.id.ll_sendTime, "field 'llSendTime'");
        target.txtReceiveTime = finder.castView(finder.findRequiredView(source, R.id.txt_receiveTime, "field 'txtReceiveTime'"), R.id.txt_receiveTime, "field 'txtReceiveTime'");
        target.llReceiveTime = finder.castView(finder.findRequiredView(source, R.id.ll_receiveTime, "field 'llReceiveTime'"), R.id.ll_receiveTime, "field 'llReceiveTime'");
        target.txtFinishTime = finder.castView(finder.findRequiredView(source, R.id.txt_finishTime, "field 'txtFinishTime'"), R.id.txt_finishTime, "field 'txtFinishTime'");
        target.llFinishTime = finder.castView(finder.findRequiredView(source, R.id.ll_finishTime, "field 'llFinishTime'"), R.id.ll_finishTime, "field 'llFinishTime'");
        // For this button the activity shows a confirm dialog and cancels the order only if the
        // user confirms.
        View btnCancelOrder = finder.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancelOrder' and method 'onViewClicked'");
        target.btnCancelOrder = finder.castView(btnCancelOrder, R.id.btn_cancel_order, "field 'btnCancelOrder'");
        btnCancelOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Payment opens the pay-way screen with the order id and the real amount from the last
        // loaded detail.
        View btnPayment = finder.findRequiredView(source, R.id.btn_payment, "field 'btnPayment' and method 'onViewClicked'");
        target.btnPayment = finder.castView(btnPayment, R.id.btn_payment, "field 'btnPayment'");
        btnPayment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Refund first fetches the order's items, and only with a non-empty list opens the
        // after-sale apply screen.
        View btnRefund = finder.findRequiredView(source, R.id.btn_refund, "field 'btnRefund' and method 'onViewClicked'");
        target.btnRefund = finder.castView(btnRefund, R.id.btn_refund, "field 'btnRefund'");
        btnRefund.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Remind sends one request and reports either success or the server's error text.
        View btnRemindShipment = finder.findRequiredView(source, R.id.btn_remindShipment, "field 'btnRemindShipment' and method 'onViewClicked'");
        target.btnRemindShipment = finder.castView(btnRemindShipment, R.id.btn_remindShipment, "field 'btnRemindShipment'");
        btnRemindShipment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Confirm receipt asks first, then on success reloads the detail, which changes which
        // bottom bar is visible.
        View btnConfirmReceipt = finder.findRequiredView(source, R.id.btn_confirmReceipt, "field 'btnConfirmReceipt' and method 'onViewClicked'");
        target.btnConfirmReceipt = finder.castView(btnConfirmReceipt, R.id.btn_confirmReceipt, "field 'btnConfirmReceipt'");
        btnConfirmReceipt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This and btnAfterSale1 share one branch in onViewClicked: fetch the items, then open the
        // after-sale type picker.
        View btnAfterSale = finder.findRequiredView(source, R.id.btn_afterSale, "field 'btnAfterSale' and method 'onViewClicked'");
        target.btnAfterSale = finder.castView(btnAfterSale, R.id.btn_afterSale, "field 'btnAfterSale'");
        btnAfterSale.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Evaluate opens the evaluation screen with only the order id.
        View btnEvaluate = finder.findRequiredView(source, R.id.btn_evaluate, "field 'btnEvaluate' and method 'onViewClicked'");
        target.btnEvaluate = finder.castView(btnEvaluate, R.id.btn_evaluate, "field 'btnEvaluate'");
        btnEvaluate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View btnAfterSale1 = finder.findRequiredView(source, R.id.btn_afterSale1, "field 'btnAfterSale1' and method 'onViewClicked'");
        target.btnAfterSale1 = finder.castView(btnAfterSale1, R.id.btn_afterSale1, "field 'btnAfterSale1'");
        btnAfterSale1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Viewing an evaluation passes the order id plus intentType "1".
        View btnViewEvaluate = finder.findRequiredView(source, R.id.btn_view_evaluate, "field 'btnViewEvaluate' and method 'onViewClicked'");
        target.btnViewEvaluate = finder.castView(btnViewEvaluate, R.id.btn_view_evaluate, "field 'btnViewEvaluate'");
        btnViewEvaluate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Delete asks for confirmation and closes the screen once the server accepts.
        View btnDelOrder = finder.findRequiredView(source, R.id.btn_del_order, "field 'btnDelOrder' and method 'onViewClicked'");
        target.btnDelOrder = finder.castView(btnDelOrder, R.id.btn_del_order, "field 'btnDelOrder'");
        btnDelOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // User and phone are copied straight from the detail response.
        target.txtUser = finder.castView(finder.findRequiredView(source, R.id.txt_user, "field 'txtUser'"), R.id.txt_user, "field 'txtUser'");
        target.txtPhone = finder.castView(finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'"), R.id.txt_phone, "field 'txtPhone'");
        target.txtFreight = finder.castView(finder.findRequiredView(source, R.id.txt_freight, "field 'txtFreight'"), R.id.txt_freight, "field 'txtFreight'");
        target.txtBuyerRemark = finder.castView(finder.findRequiredView(source, R.id.txt_buyerRemark, "field 'txtBuyerRemark'"), R.id.txt_buyerRemark, "field 'txtBuyerRemark'");
        target.llBuyerRemark = finder.castView(finder.findRequiredView(source, R.id.ll_buyerRemark, "field 'llBuyerRemark'"), R.id.ll_buyerRemark, "field 'llBuyerRemark'");
        // Six bottom bars, of which the activity shows at most one, picked by the order status.
        target.llBottom1 = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_1, "field 'llBottom1'"), R.id.ll_bottom_1, "field 'llBottom1'");
        target.llBottom2 = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_2, "field 'llBottom2'"), R.id.ll_bottom_2, "field 'llBottom2'");
        target.llBottom3 = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_3, "field 'llBottom3'"), R.id.ll_bottom_3, "field 'llBottom3'");
        target.llBottom4 = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_4, "field 'llBottom4'"), R.id.ll_bottom_4, "field 'llBottom4'");
        target.llBottom5 = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_5, "field 'llBottom5'"), R.id.ll_bottom_5, "field 'llBottom5'");
        target.llBottom6 = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_6, "field 'llBottom6'"), R.id.ll_bottom_6, "field 'llBottom6'");
    }

    /**
     * After this runs, every field that bind set is null again.
     */
    @Override
    public void unbind(T target) {
        target.rcyGoods = null;
        target.txtStatus = null;
        target.txtLaveTime = null;
        target.txtLogisticsContent = null;
        target.txtLogisticsTime = null;
        target.llLogistics = null;
        target.imgRight = null;
        target.rlLogistics = null;
        target.txtAddress = null;
        target.txtAmount = null;
        target.txtDiscountAmount = null;
        target.txtRealAmount = null;
        target.rlBin = null;
        target.txtSn = null;
        target.txtCopy = null;
        target.txtOrderTime = null;
        target.txtPayTime = null;
        target.llPayTime = null;
        target.txtSendTime = null;
        target.llSendTime = null;
        target.txtReceiveTime = null;
        target.llReceiveTime = null;
        target.txtFinishTime = null;
        target.llFinishTime = null;
        target.btnCancelOrder = null;
        target.btnPayment = null;
        target.btnRefund = null;
        target.btnRemindShipment = null;
        target.btnConfirmReceipt = null;
        target.btnAfterSale = null;
        target.btnEvaluate = null;
        target.btnAfterSale1 = null;
        target.btnViewEvaluate = null;
        target.btnDelOrder = null;
        target.txtUser = null;
        target.txtPhone = null;
        target.txtFreight = null;
        target.txtBuyerRemark = null;
        target.llBuyerRemark = null;
        target.llBottom1 = null;
        target.llBottom2 = null;
        target.llBottom3 = null;
        target.llBottom4 = null;
        target.llBottom5 = null;
        target.llBottom6 = null;
    }
}
